/*
 * Reports either a loaded page of the deal list or a failure that carries no details.
 */
package com.lorronia.fangfaner.deal.callback

import com.lorronia.fangfaner.querydeal.entity.DealListBean

interface DealListCallback {

    fun onListLoaded(result: DealListBean)

    fun onError()
}
