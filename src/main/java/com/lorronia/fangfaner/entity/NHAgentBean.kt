/*
 * Models a JSON response parsed by Gson. It has a status code, a success flag, an untyped errors
 * field and a list of agent records. Every parameter in both classes has a default, so Kotlin
 * generates a no-arg constructor, and keys missing from the JSON keep their default values.
 */
package com.lorronia.fangfaner.entity

import com.google.gson.annotations.SerializedName

/**
 * The errors field is typed Any, so its parsed shape depends on the JSON, and callers must check
 * its runtime type before they use it.
 */
data class NHAgentBean(
        @SerializedName("Code")
        val code: Int = 0,
        @SerializedName("Data")
        val `data`: List<Data> = listOf(),
        @SerializedName("Errors")
        val errors: Any = Any(),
        @SerializedName("Success")
        val success: Boolean = false
) {
        /**
         * Each record is one agent. Keys with the E_ prefix map to camel-case properties. The
         * isNewHouseIM property stays an Int, while isDel is a Boolean.
         */
        data class Data(
                @SerializedName("CityId")
                val cityId: Int = 0,
                @SerializedName("CityName")
                val cityName: String = "",
                @SerializedName("E_Guid")
                val eGuid: String = "",
                @SerializedName("E_HeadImg")
                val eHeadImg: String = "",
                @SerializedName("E_Id")
                val eId: Int = 0,
                @SerializedName("E_Name")
                val eName: String = "",
                @SerializedName("IsDel")
                val isDel: Boolean = false,
                @SerializedName("IsNewHouseIM")
                val isNewHouseIM: Int = 0,
                @SerializedName("Mobile")
                val mobile: String = ""
        )
}
