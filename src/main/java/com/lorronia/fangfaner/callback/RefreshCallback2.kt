/*
 * Single-method listener that asks the receiver to reload its data.
 */
package com.lorronia.fangfaner.callback

/**
 * 刷新数据
 */
interface RefreshCallback2 {

    fun onRefresh()
}
