/*
 * Five result callbacks, one for each profile edit: avatar, upload, birthday, gender and WeChat
 * unbinding.
 */
package com.lorronia.fangfaner.callback;

import com.lorronia.fangfaner.entity.EditUserImgBean;
import com.lorronia.fangfaner.entity.RemoveWeChatBindBean;
import com.lorronia.fangfaner.entity.UpLoadInfo;
import com.lorronia.fangfaner.entity.UserBirthdayBean;
import com.lorronia.fangfaner.entity.UserGenderBean;

/**
 * Results of the personal data edits.
 */
public interface UserProfileCallback {
    void onUserImgEdited(EditUserImgBean bean);

    /**
     * Receives UpLoadInfo rather than an edit result bean.
     */
    void onUploadInfo(UpLoadInfo info);

    void onBirthdaySet(UserBirthdayBean bean);

    void onGenderSet(UserGenderBean bean);

    void onWeChatUnbound(RemoveWeChatBindBean bean);
}
