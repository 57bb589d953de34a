/*
 * Wraps an HTTP callback so every request gets the same feedback. An optional dialog is shown when
 * the call starts and dismissed on success or error. Failures become centered toasts. A successful
 * body is parsed again as BaseApiResult and routed either to onSuccessOk and onEmpty or to the
 * log-out and message path. Subclasses fill in the empty hooks.
 */
package com.drarodor.androidbaselibrary.http;

import android.app.Dialog;
import android.view.Gravity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseApiResult;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.utils.Utils;

public abstract class AppCallBack<T>extends CallBack<T> {

    /**
     * Optional dialog owned by the caller; only onStart, onError and onSuccess touch it, and a
     * null dialog is skipped at each of them.
     */
    private Dialog tipDialog;
    public AppCallBack() {
    }

    public AppCallBack(Dialog tipDialog) {
        this.tipDialog = tipDialog;
    }

    @Override
    public void onStart() {
        if (tipDialog!=null){
            tipDialog.show();
        }
        showLoading();
    }

    public void showLoading(){

    }


    @Override
    public void onError(ApiException e) {

        if (tipDialog!=null){
            tipDialog.dismiss();
        }
        // When the device is offline the failure goes only to onNetworkError, which is empty here,
        // so no toast appears in that case.
        if (!Utils.isNetworkAvailable(BaseApplication.getInstance())) {
            onNetworkError(e);
        } else {
            onCommonError(e);
        }

    }

    public void onCommonError(ApiException e) {
        // Codes 1009 and 1010 each get their own fixed text; any other code shows the exception's
        // own message.
        if (e.getCode() == 1009) {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showShort("网络异常");
        } else {
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            if (e.getCode() == 1010) {
                ToastUtils.showShort("服务异常");
            } else {
                ToastUtils.showShort(e.getMessage());
            }
        }
    }

    public void onNetworkError(ApiException e) {
    }

    public void onErrorMsg(String msg){
        if (!StringUtils.isTrimEmpty(msg)){
            ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.showShort(msg);
        }

    }

    @Override
    public void onCompleted() {

    }

    public  void onSuccessOk(T data){

    }

    public void onEmpty(){

    }

    @Override
    public void onSuccess(T data) {

        if (tipDialog!=null){
            tipDialog.dismiss();
        }

        // The body is turned back into text and parsed again, so T must print as the JSON body; if
        // parsing returns null, no hook runs at all.
        BaseApiResult baseResponse = GsonUtils.toBean(data.toString(), BaseApiResult.class);

        if (baseResponse != null) {
            if (baseResponse.isOk()) {
                onSuccessOk(data);
                // onSuccessOk runs first, so an ok result whose data is null triggers both
                // onSuccessOk and onEmpty.
                if (baseResponse.getData() ==null){
                    onEmpty();
                }
            }else{
                if (baseResponse.isNoLogin()){
                    com.drarodor.androidbaselibrary.untils.Utils.LoginOut();
                }
                onErrorMsg(baseResponse.getMsg());
            }
        }
    }

}
