/*
 * Delivers a RecommendMSGBean with recommendation messages, or an empty-result signal.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.RecommendMSGBean

/**
 * 推荐楼盘下的消息
 */
interface RecommendMsgCallback {

    fun onRecommendMsg(bean: RecommendMSGBean)

    fun onRecommendEmpty()
}
