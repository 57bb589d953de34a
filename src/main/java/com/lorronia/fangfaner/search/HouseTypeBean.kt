/*
 * Mutable house-type option whose selected flag drives the text colour in HouseTypeAdapter.
 */
package com.lorronia.fangfaner.search

data class HouseTypeBean(var houseTypeName:String = "",var houseTypeId:Int = 2,var selected:Boolean = false) {
    override fun toString(): String {
        return "BLRecycleViewBean(houseTypeName=$houseTypeName, houseTypeId=$houseTypeId, isSelecte=$selected)"
    }

}
