/*
 * Factory variant of the rent/buy screen, defaulting to code 105 and labelling the tabs for
 * renting or buying factories.
 */
package com.lorronia.fangfaner.store.activity

import android.os.Bundle

class FactoryActivity : BaseStoreOfficeActivity() {
    override fun initVariables(savedInstanceState: Bundle?) {
        super.initVariables(savedInstanceState)
        setTabTitles("租厂房","买厂房")
    }
    override fun getDefaultType(): Int {
        return intent.getIntExtra("HType",105)
    }
}
