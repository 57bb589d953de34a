/*
 * Shop variant of the rent/buy screen, defaulting to code 101 and labelling the tabs for renting
 * or buying shops.
 */
package com.lorronia.fangfaner.store.activity

import android.os.Bundle

class StoreActivity : BaseStoreOfficeActivity() {
    override fun initVariables(savedInstanceState: Bundle?) {
        super.initVariables(savedInstanceState)
        setTabTitles("租商铺","买商铺")
    }
    override fun getDefaultType(): Int {
        return intent.getIntExtra("HType",101)
    }
}
