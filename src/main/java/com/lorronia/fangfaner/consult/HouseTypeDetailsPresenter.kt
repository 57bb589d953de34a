/*
 * Fetches the details of one house type by houseTypeId and passes the parsed result to htCallBack.
 * The optional dialog is handed to AppCallBack for the request.
 */
package com.lorronia.fangfaner.consult

import android.app.Dialog
import com.drarodor.androidbaselibrary.http.AppCallBack
import com.drarodor.androidbaselibrary.untils.GsonUtils
import com.lorronia.fangfaner.api.HttpApi
import com.lorronia.fangfaner.callback2.NHTypeDetailsView
import com.lorronia.fangfaner.newhouse.entity.NHTypeDetailsInfo

class HouseTypeDetailsPresenter {
    /**
     * Must be assigned before a response to loadDetails arrives.
     */
    lateinit var htCallBack: NHTypeDetailsView
    /**
     * Sent to getHouseTypeDetail as it is, so it stays 0 unless assigned before loadDetails.
     */
    var houseTypeId = 0

    fun loadDetails(tipDialog: Dialog?){
        HttpApi.getInstance().getHouseTypeDetail(houseTypeId)
            .execute(object : AppCallBack<String?>(tipDialog) {
                override fun onSuccess(s: String?) {
                    super.onSuccess(s)
                    val typeDetailsInfo =
                        GsonUtils.toBean(s, NHTypeDetailsInfo::class.java)
                    // If parsing gives null, nothing is shown and htCallBack is not called.
                    typeDetailsInfo?.let {
                        htCallBack.showTypeDetails(it)
                    }
                }
            })
    }
}
