/*
 * Reports the three selected column values as ints on submit, or a reset.
 */
package com.lorronia.fangfaner.callback

/**
 * 提交、重置回调，返回各列选中的值
 */
interface TripleValueCallback {
    fun onValuesSelected(price: Int, clinch: Int, type: Int)

    fun onReset()
}
