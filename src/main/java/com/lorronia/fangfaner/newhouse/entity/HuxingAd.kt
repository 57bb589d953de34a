package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName

//户型活动广告
data class HuxingAd (
    @SerializedName("ActivityImg")
    var activityImg: String= "",//活动图url
    @SerializedName("ActivityLink")
    var activityLink: String= "",//活动链接
    @SerializedName("ActivityName")
    var activityName: String= "",//活动标题
    @SerializedName("Contents")
    var contents: String= "",//文字内容
    @SerializedName("ID")
    var id: Int= 0//活动Id
)
