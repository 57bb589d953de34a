/*
 * Unlike the other presenters, this class does not extend BasePresenter. requestMapHouse sends the
 * given request to searchHousesOnMap and forwards the parsed MapHouseBean to onMapHouseDetail. Set
 * mapRequestCallBack first.
 */
package com.lorronia.fangfaner.presenter

import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.MapHouseActionCallback
import com.lorronia.fangfaner.entity.MapHouseBean
import com.lorronia.fangfaner.entity.MapHouseRequestBean

class MapHousePresenter {
    lateinit var mapRequestCallBack : MapHouseActionCallback


    fun requestMapHouse(mapHouseRequest: MapHouseRequestBean){
        HttpApi.getInstance().searchHousesOnMap(mapHouseRequest).execute(object : AppCallBack<String>() {
            // The result is handled in onSuccessOk, not onSuccess. The bean is passed without a
            // null check, so the receiver may get null.
            override fun onSuccessOk(s: String?) {
               val mapHouseBean =  GsonUtils.toBean(s, MapHouseBean::class.java)
                if(mapRequestCallBack!=null){
                    mapRequestCallBack.onMapHouseDetail(mapHouseBean)
                }
            }
        })
    }

}
