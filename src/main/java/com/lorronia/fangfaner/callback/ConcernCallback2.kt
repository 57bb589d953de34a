/*
 * Delivers a ConcernBean with the user's saved items, or an empty-result signal.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.ConcernBean

/**
 * 用户收藏列表
 */
interface ConcernCallback2 {

    fun onConcern(bean: ConcernBean)

    fun onConcernEmpty()
}
