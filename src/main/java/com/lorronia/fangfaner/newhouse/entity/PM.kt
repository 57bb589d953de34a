/*
 * Paging data parsed by Gson from capitalised keys such as PageIndex; each field is 0 when the key
 * is absent.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName

data class PM(
    @SerializedName("PageCount")
    var pageCount: Int = 0,
    @SerializedName("PageIndex")
    var pageIndex: Int = 0,
    @SerializedName("PageSize")
    var pageSize: Int = 0,
    @SerializedName("TotalCount")
    var totalCount: Int = 0
)
