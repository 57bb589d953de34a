/*
 * Maps a paged new-house search reply, which Gson fills from JSON through the SerializedName keys.
 * The reply carries a status code and flag, an error value of any shape, a list of matching
 * entries and paging figures. Inside this class, the bare names Data and PM refer to the nested
 * types below, not to the same-named types in this package.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName

data class NewHouseSearchBean(
    @SerializedName("Code")
    val code: Int,
    @SerializedName("Data")
    val data: List<Data>,
    @SerializedName("Errors")
    val errors: Any,
    @SerializedName("PM")
    val pM: PM,
    @SerializedName("Success")
    val success: Boolean
) {
    /**
     * Holds one search match, with its name and pinyin name, sale state as text and as an int,
     * average price as text, and map coordinates.
     */
    data class Data(
        @SerializedName("Id")
        val id: Int,
        @SerializedName("Name")
        val name: String,
        @SerializedName("Name_PY")
        val namePY: String,
        @SerializedName("SearchType")
        val searchType: Int,
        @SerializedName("Count")
        val count: Int,
        @SerializedName("Address")
        val address: String,
        @SerializedName("SaleState")
        val saleState: String,
        @SerializedName("ProjectType")
        val projectType: String,
        @SerializedName("AvgPrice")
        val avgPrice: String,
        @SerializedName("SaleStateEnum")
        val saleStateEnum: Int,
        @SerializedName("FatherNode")
        val fatherNode: Int,
        @SerializedName("Latitude")
        val latitude: Double,
        @SerializedName("Longitude")
        val longitude: Double
    )

    /**
     * Paging figures for the reply: page count, current page index, page size and total number of
     * matches.
     */
    data class PM(
        @SerializedName("PageCount")
        val pageCount: Int,
        @SerializedName("PageIndex")
        val pageIndex: Int,
        @SerializedName("PageSize")
        val pageSize: Int,
        @SerializedName("TotalCount")
        val totalCount: Int
    )
}
