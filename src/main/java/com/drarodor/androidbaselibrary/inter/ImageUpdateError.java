/*
 * Single-method callback used to report a failed image upload.
 */
package com.drarodor.androidbaselibrary.inter;

/**
 * 图片上传失败回调
 */
public interface ImageUpdateError {
    void imageUpdateError();
}
