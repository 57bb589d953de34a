/*
 * Reports the result of adding a property to favourites (PropertiesConcernBackBean) or removing it
 * (ConcernCancelBean).
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.ConcernCancelBean
import com.lorronia.fangfaner.entity.PropertiesConcernBackBean

/**
 * 物业收藏、删除收藏
 */
interface PropertiesConcernCallback {

    fun onPropertiesConcern(bean: PropertiesConcernBackBean)

    fun onConcernCancel(bean: ConcernCancelBean)
}
