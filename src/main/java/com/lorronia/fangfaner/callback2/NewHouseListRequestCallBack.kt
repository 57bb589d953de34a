/*
 * Reports a filtered list request together with its request code and an optional chosen text.
 */
package com.lorronia.fangfaner.callback2

import com.lorronia.fangfaner.newhouse.entity.NewHouseListRequest

interface NewHouseListRequestCallBack{
    fun onListFiltered(listRequest: NewHouseListRequest,requestCode:Int,chooseText:String?)
}
