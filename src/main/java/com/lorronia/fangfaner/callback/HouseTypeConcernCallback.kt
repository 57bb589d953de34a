/*
 * Reports the result of adding a new-house layout to favourites (NHHouseTypeConcernBean) or
 * removing it (ConcernCancelBean).
 */
package com.lorronia.fangfaner.callback

import com.lorronia.fangfaner.entity.ConcernCancelBean
import com.lorronia.fangfaner.entity.NHHouseTypeConcernBean

/**
 * 新房户型添加、删除收藏
 */
interface HouseTypeConcernCallback {

    fun onHouseTypeConcern(bean: NHHouseTypeConcernBean)

    fun onConcernCancel(bean: ConcernCancelBean)
}
