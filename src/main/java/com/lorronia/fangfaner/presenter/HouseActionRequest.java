/*
 * Sends a follow or unfollow request for one house id and type, and passes a successful reply to
 * one of four optional listeners chosen by the type string. Callers set houseId, type, the dialog
 * and the listeners through the chained setters, then call sendCollect or sendCancelCollect. Each
 * send reads houseId, type and dialog when it is called. The reply callback reads type and the
 * listeners again when the reply arrives, so changing them in between changes where the result
 * goes. Errors and server messages are shown as centered short toasts.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseApiResult;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ApiResultCallback;
import com.lorronia.fangfaner.callback2.NHTypeDetailsView;
import com.lorronia.fangfaner.callback2.NewHouseDetailsCallBack;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.exception.ApiException;

public class HouseActionRequest
{
    /**
     * Sent as given with type in both requests; nothing here checks it, so set it before either
     * send call.
     */
    private String                houseId;
    /**
     * Chooses the listener for a 2000 reply: "1" goes to listener, "5" to sourceListener, "6" to
     * detailListener, and "4" or any other value to resultCallback. StringUtils.equals compares
     * text, so a null type matches none of the literals and falls to resultCallback.
     */
    private String                type;
    /**
     * Handed to the AppCallBack of each request when the send call is made.
     */
    private Dialog                dialog;
    private ApiResultCallback     listener;
    private ResultCallback        resultCallback;
    private NewHouseDetailsCallBack sourceListener;
    private NHTypeDetailsView detailListener;

    public HouseActionRequest setDetailListener(NHTypeDetailsView detailListener)
    {
        this.detailListener = detailListener;
        return this;
    }

    public HouseActionRequest setType(String type)
    {
        this.type = type;
        return this;
    }

    public HouseActionRequest setSourceListener(NewHouseDetailsCallBack sourceListener)
    {
        this.sourceListener = sourceListener;
        return this;
    }

    /**
     * Unfollows the house. The final toast shows the server message for any reply that parses,
     * whatever its code, so a refused unfollow still shows its reason.
     */
    public void sendCancelCollect()
    {
        HttpApi.getInstance().deleteCollectInfos(houseId,type).execute(new AppCallBack<String>(dialog)
        {
            @Override
            public void onError(ApiException e)
            {
                // The base error handling runs first; then the exception message is shown as a
                // centered toast.
                super.onError(e);
                AppCommonUtils.setToastCenter();
                ToastUtils.showShort(e.getMessage());
            }

            @Override
            public void onSuccess(String data)
            {
                super.onSuccess(data);
                // Parsed as the same BaseApiResult type that sendCollect uses, so both requests
                // share the 2000 success code.
                BaseApiResult resultBean = GsonUtils.toBean(data, BaseApiResult.class);
                if (resultBean == null) return;
                // An unparseable reply is ignored. Codes other than 2000 skip every
                // listener but still reach the toast below.
                if (resultBean.getCode() == 2000)
                {
                    // On success the unfollow side is called: onCancelCollectAgentSuccess for
                    // type 4, else onCancelCollectSuccess on the type 1, 5 or 6 listener, or on
                    // resultCallback for other types.
                    if (StringUtils.equals(type,"4")){
                        if (resultCallback!=null)resultCallback.onCancelCollectAgentSuccess(resultBean);
                    }else if (StringUtils.equals(type,"1")){
                        if(listener!=null)listener.onCancelCollectSuccess(resultBean);
                    }else if (StringUtils.equals(type,"5")){
                        if(sourceListener!=null)sourceListener.onCancelCollectSuccess(resultBean);
                    }else if (StringUtils.equals(type,"6")){
                        if(detailListener!=null)detailListener.onCancelCollectSuccess(resultBean);
                    }else {
                        if (resultCallback != null)
                            resultCallback.onCancelCollectSuccess(resultBean);
                    }
                }

                AppCommonUtils.setToastCenter();
                ToastUtils.showShort(resultBean.getMsg());
            }
        });
    }


    public HouseActionRequest setListener(ApiResultCallback listener)
    {
        this.listener = listener;
        return this;
    }

    public HouseActionRequest setResultCallback(ResultCallback resultCallback)
    {
        this.resultCallback = resultCallback;
        return this;
    }

    public HouseActionRequest setDialog(Dialog dialog)
    {
        this.dialog = dialog;
        return this;
    }

    public HouseActionRequest setHouseId(String houseId)
    {
        this.houseId = houseId;
        return this;
    }

    /**
     * Follows the house. Unlike sendCancelCollect, the final toast is skipped for type "5".
     */
    public void sendCollect()
    {
        // Calls collectInfo, with the same dialog and error handling as sendCancelCollect.
        HttpApi.getInstance().collectInfo(houseId,type).execute(new AppCallBack<String>(dialog)
        {
            @Override
            public void onError(ApiException e)
            {
                super.onError(e);
                AppCommonUtils.setToastCenter();
                ToastUtils.showShort(e.getMessage());

            }

            @Override
            public void onSuccess(String data)
            {
                super.onSuccess(data);
                BaseApiResult resultBean = GsonUtils.toBean(data, BaseApiResult.class);
                // A reply that does not parse returns before any listener call or toast.
                if (resultBean == null) return;
                if (resultBean.getCode() == 2000)
                {
                    // On 2000 the follow side of each listener is called: onCollectAgentSuccess
                    // for type 4, else onCollectSuccess on the type 1, 5 or 6 listener, or on
                    // resultCallback for other types.
                    if (StringUtils.equals(type,"4")){
                        if (resultCallback!=null)resultCallback.onCollectAgentSuccess(resultBean);
                    }else if (StringUtils.equals(type,"1")){
                        if(listener!=null)listener.onCollectSuccess(resultBean);
                    }else if (StringUtils.equals(type,"5")){
                        if(sourceListener!=null)sourceListener.onCollectSuccess(resultBean);
                    }else if (StringUtils.equals(type,"6")){
                        if(detailListener!=null)detailListener.onCollectSuccess(resultBean);
                    }else {
                            if (resultCallback != null) resultCallback.onCollectSuccess(resultBean);
                    }
                }
                // Type "5" gets no toast on any reply code. For example, type "5" with code 2000
                // only calls sourceListener.onCollectSuccess, while type "1" with code 2000 calls
                // listener.onCollectSuccess and then shows the message.
                if (!StringUtils.equals(type,"5"))  {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort(resultBean.getMsg());
                }
            }
        });
    }
}
