package com.lorronia.fangfaner.newhouse.entity

//户型活动广告
data class HuxingAd (
    var ActivityImg: String= "",//活动图url
    var ActivityLink: String= "",//活动链接
    var ActivityName: String= "",//活动标题
    var Contents: String= "",//文字内容
    var ID: Int= 0//活动Id
)
