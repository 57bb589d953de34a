/*
 * Receives search results; the parameter is nullable, though NewHouseSearchPresenter passes only
 * non-null beans.
 */
package com.lorronia.fangfaner.callback2

import com.lorronia.fangfaner.newhouse.entity.NewHouseSearchBean

interface SearchCallBack{
    fun onSearchResult(searchBean: NewHouseSearchBean?)
}
