/*
 * Sends a sex update for one user and passes the parsed UserGenderBean to a UserProfileCallback.
 * The user id and the listener come from chained setters and must be set before getHttpData.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.UserProfileCallback;
import com.lorronia.fangfaner.entity.UserGenderBean;

public class UserGenderPresenter extends BasePresenter {
    /**
     * Read when getHttpData runs; left unset it is sent as 0.
     */
    private int userId;
    private UserProfileCallback listener;

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().updateSex(userId)
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onSuccessOk(String s) {
                        super.onSuccessOk(s);
                        // The bean is forwarded even if parsing yields null. onError is not
                        // overridden, so failures stay with AppCallBack's default handling.
                        UserGenderBean bean = GsonUtils.toBean(s, UserGenderBean.class);
                        listener.onGenderSet(bean);
                    }
                });
    }

    public UserGenderPresenter setUserId(int userId) {
        this.userId = userId;
        return this;
    }

    public UserGenderPresenter setListener(UserProfileCallback listener) {
        this.listener = listener;
        return this;
    }
}
