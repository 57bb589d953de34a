/*
 * Hands a loaded deal search result list to the caller.
 */
package com.lorronia.fangfaner.deal.callback

import com.lorronia.fangfaner.querydeal.entity.DealSearchListBean

interface DealSearchCallback {

    fun onSearchLoaded(result: DealSearchListBean)

}
