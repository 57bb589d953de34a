/*
 * Holds an agent's profile read from JSON by Gson, and implements Serializable so instances can go
 * through Java serialization.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgentInfo(
        @SerializedName("E_Guid")
        var e_Guid: String = "",
        @SerializedName("E_HeadImg")
        var e_HeadImg: String = "",
        @SerializedName("E_Name")
        var e_Name: String = "",
        @SerializedName("Mobile")
        var mobile: String = "",

        @SerializedName("MobileMark")
        var mobileMark: String = "",
        @SerializedName("E_Id")
        var e_Id: Int = 0,
        var ServiceTimes: Int = 0,
        @SerializedName("ServiceTimesMark")
        var serviceTimesMark: String = "",
        @SerializedName("IsAgent")
        var isAgent : Int = 0
):Serializable
