/*
 * Gives hooks to show and hide loading, plus results for feedback types and for submitting
 * feedback.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.AddfeedBackBean
import com.lorronia.fangfaner.entity.FeedBackTypeBackBean

/**
 * 意见反馈
 */
interface FeedBackCallback {

    fun showLoading()

    fun hideLoading()

    fun onFeedBackType(bean: FeedBackTypeBackBean)

    fun onAddFeedBack(bean: AddfeedBackBean)
}
