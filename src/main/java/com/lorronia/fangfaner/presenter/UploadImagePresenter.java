/*
 * Uploads the image at imagePath as the user's avatar and hands the parsed EditUserImgBean to a
 * UserProfileCallback. The path and the listener are fixed by the constructor. getHttpData runs
 * the base step before sending.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.AppCallBack;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.UserProfileCallback;
import com.lorronia.fangfaner.entity.EditUserImgBean;
import com.zhouyou.http.exception.ApiException;

public class UploadImagePresenter extends BasePresenter
{

    UserProfileCallback listener;
    String             imagePath;

    public UploadImagePresenter(String imagePath, UserProfileCallback listener)
    {
        this.imagePath = imagePath;
        this.listener = listener;
    }

    @Override
    public void getHttpData(Dialog dialog)
    {
        super.getHttpData(dialog);
        HttpApi.getInstance().updateUserAvatar(imagePath).execute(new AppCallBack<String>()
        {

            @Override
            public void onSuccess(String data)
            {
                super.onSuccess(data);
                EditUserImgBean resultBean = GsonUtils.toBean(data, EditUserImgBean.class);
                // A reply that does not parse stops here. Otherwise the data is parsed again and
                // the new bean goes to the listener, which is not null-checked.
                if (resultBean==null)return;
                    listener.onUserImgEdited(GsonUtils.toBean(data, EditUserImgBean.class));
            }

            @Override
            public void onError(ApiException e)
            {
                super.onError(e);
                // The toast shows a fixed text instead of the exception message, unlike
                // ModifySubscriptionPresenter.
                ToastUtils.showLong("上传图片失败");
            }
        });

    }
}
