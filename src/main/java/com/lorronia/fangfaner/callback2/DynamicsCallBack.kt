/*
 * Single hook through which a loaded new-house dynamics bean reaches its listener.
 */
package com.lorronia.fangfaner.callback2

import com.lorronia.fangfaner.newhouse.entity.NHDynamicsBean

/**
 * 新房动态结果回调
 */
interface DynamicsCallBack{
    fun onDynamicsLoaded(bean: NHDynamicsBean)
}
