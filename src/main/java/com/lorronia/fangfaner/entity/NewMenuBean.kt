/*
 * Gson maps a menu response here; its Data block holds a column count and nested menu lists.
 */
package com.lorronia.fangfaner.entity

import com.google.gson.annotations.SerializedName

data class NewMenuBean(
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Data")
    var data: Data = Data(),
    @SerializedName("Errors")
    var errors: Any = Any(),
    @SerializedName("Success")
    var success: Boolean = false
) {
    /**
     * NavMenu is a list of rows, each itself a list of menu beans.
     */
    data class Data(
        @SerializedName("NavCol")
        var navCol: Int = 0,
        @SerializedName("NavMenu")
        var navMenu: List<List<NavMenuBackBean.DataBean.NavMenuBean>> = arrayListOf()
    )
}
