/*
 * Gson maps a hot keyword response here; unlike data, the code, errors and success fields carry no
 * key annotation.
 */
package com.lorronia.fangfaner.entity

import com.google.gson.annotations.SerializedName

data class SelectHotKeyWordsBean(
    var code: Int = 0,
    @SerializedName("Data")
    var data: List<HotKeyData> = listOf(),
    var errors: String = "",
    var success: Boolean = false
){
    /**
     * One keyword entry: id, name, type and config flag.
     */
    data class HotKeyData(
        var infoId: Int = 0,
        var infoName: String = "",
        var infoType: Int = 0,
        var isConfig: Boolean = false
    )
}
