/*
 * Collects the results of the new-house detail page's requests: loaded details, an inserted
 * opening, sent messages and their error text, collect and cancel-collect results, and added
 * feedback. NewHouseDetailsPresenter calls onDetailsLoaded and InsertOpeningPresenter calls
 * onOpeningInserted.
 */
package com.lorronia.fangfaner.callback2

import com.drarodor.androidbaselibrary.base.BaseApiResult
import com.lorronia.fangfaner.entity.AddfeedBackBean
import com.lorronia.fangfaner.entity.ApiSendMsgBean
import com.lorronia.fangfaner.entity.InsertOpeningCallBackBean
import com.lorronia.fangfaner.newhouse.entity.NHDetailsBean

interface NewHouseDetailsCallBack {
    fun onDetailsLoaded(bean:NHDetailsBean)
    fun onOpeningInserted(bean: InsertOpeningCallBackBean)
    fun onMsgError(msg:String)
    fun onMsgSent(bean: ApiSendMsgBean)
    fun onDiscountMsgSent(bean: ApiSendMsgBean)
    fun onCancelCollectSuccess(result: BaseApiResult<Any>)
    fun onCollectSuccess(result: BaseApiResult<Any>)
    fun onFeedbackAdded(feedbackBean:AddfeedBackBean)
}
