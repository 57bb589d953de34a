package com.drarodor.androidbaselibrary.inter;

/**
 * OSS上传成功回调
 */
public interface OSSUpdateCallback {
    /*图片上传成功，返回文件地址（聊天界面只用带消息ID的回调，默认不处理）*/
    default void UpdateSucess(String fileUrl) {
    }

    /*IM图片上传成功，返回文件地址和消息ID*/
    void UpdateSucess(String fileUrl, String msgId);

    /*语音上传成功，返回文件地址和消息ID*/
    void UpdateVoiceSucess(String fileUrl, String msgId);
}
