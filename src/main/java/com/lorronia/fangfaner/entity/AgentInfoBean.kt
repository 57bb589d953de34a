/*
 * Gson model of an agent-info response: Code, Success and Errors wrap a nested Data record of
 * agent and E_ fields.
 */
package com.lorronia.fangfaner.entity

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor, and
 * JSON keys absent from a response keep these default values.
 */
data class AgentInfoBean(
    @SerializedName("Data")
    var `data`: Data = Data(),
    @SerializedName("Code")
    var code: Int = 0,
    @SerializedName("Errors")
    var errors: Any = Any(),
    @SerializedName("Success")
    var success: Boolean = false
) {
    data class Data(
        @SerializedName("AgentID")
        var agentID: Int = 0,
        @SerializedName("AgentName")
        var agentName: String = "",
        @SerializedName("Mobile")
        var mobile: String = "",
        @SerializedName("E_Guid")
        var E_Guid: String = "",
        @SerializedName("E_HeadImg")
        var E_HeadImg: String = "",
        @SerializedName("E_Name")
        var E_Name: String = "",
        @SerializedName("E_Id")
        var E_Id: Int = 0
    )
}
