/*
 * Single-method listener that receives a ConstraintDetailBean result.
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.ConstraintDetailBean

interface ConstraintDetailCallback {
    fun onConstraintDetail(bean: ConstraintDetailBean)
}
