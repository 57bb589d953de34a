/*
 * Fetches the house screening parameters for a city and house type and passes the parsed
 * HouseScreenBean to the listener.
 */
package com.lorronia.fangfaner.screen

import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback.HouseScreenCallback
import com.lorronia.fangfaner.entity.HouseScreenBean

class HouseScreenRequest {
    var listener: HouseScreenCallback? = null
    var cityId = 0 //城市ID
    var houseType = 0 //房屋类型
    fun requestScreen() {
       // The values are read at call time, so set cityId and houseType before calling; each goes
       // out as a string.
       HttpApi.getInstance().esfQueryParameter.params("HType", houseType.toString() + "")
           .params("CityID", cityId.toString() + "")
           .execute(object : AppCallBack<String?>(){
               override fun onSuccess(t: String?) {
                   super.onSuccess(t)
                   var houseScreenBean = GsonUtils.toBean<HouseScreenBean>(t, HouseScreenBean::class.java)
                   // Only a successful response reaches the listener here.
                   listener?.onHouseScreen(houseScreenBean)
               }
           })
    }
}
