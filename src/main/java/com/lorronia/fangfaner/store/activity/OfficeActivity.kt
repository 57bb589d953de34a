/*
 * Office variant of the rent/buy screen, defaulting to code 103 and labelling the tabs for renting
 * or buying offices.
 */
package com.lorronia.fangfaner.store.activity

import android.os.Bundle

class OfficeActivity : BaseStoreOfficeActivity() {
    override fun initVariables(savedInstanceState: Bundle?) {
        super.initVariables(savedInstanceState)
        setTabTitles("租写字楼","买写字楼")
    }
    override fun getDefaultType(): Int {
        return intent.getIntExtra("HType",103)
    }
}
