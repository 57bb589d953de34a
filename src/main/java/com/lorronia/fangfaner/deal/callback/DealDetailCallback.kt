/*
 * Receives a fully loaded deal detail result through a single callback.
 */
package com.lorronia.fangfaner.deal.callback

import com.lorronia.fangfaner.querydeal.entity.DealDetailBean

interface DealDetailCallback {

    fun onDetailLoaded(result: DealDetailBean)

}
