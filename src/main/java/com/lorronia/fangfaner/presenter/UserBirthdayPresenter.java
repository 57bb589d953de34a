/*
 * Sends updateBirthday with the user id and passes the parsed UserBirthdayBean to
 * UserProfileCallback.onBirthdaySet. Both setters return this and should be called before
 * getHttpData, since the callback uses birthdayView unchecked.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.UserProfileCallback;
import com.lorronia.fangfaner.entity.UserBirthdayBean;

public class UserBirthdayPresenter extends BasePresenter {
    private UserProfileCallback birthdayView;
    /**
     * Sent as the only argument of updateBirthday; null until setUserId.
     */
    private String userId;

    @Override
    public void getHttpData(Dialog dialog) {
        super.getHttpData(dialog);
        HttpApi.getInstance().updateBirthday(userId).execute(new AppCallBack<String>(dialog) {
            @Override
            public void onSuccessOk(String json) {
                super.onSuccessOk(json);
                // Parsed in onSuccessOk after the base handling; a null bean is passed to the view
                // as is.
                UserBirthdayBean bean = GsonUtils.toBean(json, UserBirthdayBean.class);
                birthdayView.onBirthdaySet(bean);
            }
        });
    }

    public UserBirthdayPresenter setBirthdayView(UserProfileCallback birthdayView) {
        this.birthdayView = birthdayView;
        return this;
    }

    public UserBirthdayPresenter setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
