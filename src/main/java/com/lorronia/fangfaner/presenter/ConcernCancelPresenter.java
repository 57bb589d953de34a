/*
 * Sends a deleteCollectInfosWithUnion request for one user, house, concern type and source type,
 * then passes the parsed ConcernCancelBean to one of three callbacks chosen by the concern type.
 * The constructor fixes the request parameters. setCallbackType5 and setCallbackType6 attach the
 * listeners for types "5" and "6", and the default callback comes only from the five-argument
 * constructor. A network error shows a short toast and calls no callback.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.view.Gravity;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ConcernCancelCallback;
import com.lorronia.fangfaner.callback.HouseTypeConcernCallback;
import com.lorronia.fangfaner.callback.PropertiesConcernCallback;
import com.lorronia.fangfaner.entity.ConcernCancelBean;
import com.zhouyou.http.exception.ApiException;

public class ConcernCancelPresenter extends BasePresenter {


    String userId;
    String houseId;
    String concernType;
    String sourceType;
    ConcernCancelCallback defaultCallback;
    PropertiesConcernCallback callbackType5;
    HouseTypeConcernCallback callbackType6;

    /**
     * Only this constructor sets defaultCallback, which receives results for concern types other
     * than "5" and "6".
     */
    public ConcernCancelPresenter(String userId, String houseId, String concernType, String sourceType, ConcernCancelCallback defaultCallback) {
        this.userId = userId;
        this.houseId = houseId;
        this.concernType = concernType;
        this.sourceType = sourceType;
        this.defaultCallback = defaultCallback;
    }

    /**
     * Leaves defaultCallback null, so with this constructor a type other than "5" or "6" reaches
     * no callback. Types "5" and "6" need the chained setters.
     */
    public ConcernCancelPresenter(String userId, String houseId, String concernType, String sourceType) {
        this.userId = userId;
        this.houseId = houseId;
        this.concernType = concernType;
        this.sourceType = sourceType;
    }

    /**
     * Returns this so the setters chain after construction. The field is read when the response
     * arrives, not when the request starts.
     */
    public ConcernCancelPresenter setCallbackType5(PropertiesConcernCallback callbackType5) {
        this.callbackType5 = callbackType5;
        return this;
    }

    public ConcernCancelPresenter setCallbackType6(HouseTypeConcernCallback callbackType6) {
        this.callbackType6 = callbackType6;
        return this;
    }

    @Override
    public void getHttpData(Dialog progressDialog) {
        super.getHttpData(progressDialog);
        HttpApi.getInstance().deleteCollectInfosWithUnion(userId, houseId, concernType, sourceType)
                .execute(new AppCallBack<String>(progressDialog) {
                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        ConcernCancelBean bean = GsonUtils.toBean(s, ConcernCancelBean.class);
                        // An unparseable body returns without calling any callback.
                        if (bean == null) {
                            return;
                        }

                        // StringUtils.equals accepts a null concernType, which matches neither
                        // string and falls to the default branch.
                        if (StringUtils.equals(concernType,"5")) {
                            if (callbackType5 != null) {
                                callbackType5.onConcernCancel(bean);
                            }
                        } else if (StringUtils.equals(concernType,"6")) {
                            if (callbackType6 != null) {
                                callbackType6.onConcernCancel(bean);
                            }
                        } else {
                            if (defaultCallback != null) {
                                defaultCallback.onConcernCancelled(bean);
                            }
                        }
                    }

                    @Override
                    public void onNetworkError(ApiException e) {
                        super.onNetworkError(e);
                        // The gravity is set on the default toast maker before showShort, so the
                        // network-error message appears centered.
                        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0);
                        ToastUtils.showShort("网络异常");
                    }


                });

    }

}
