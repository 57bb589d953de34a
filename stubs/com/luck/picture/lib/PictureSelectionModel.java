// Stand-in for PictureSelector (com.luck.picture.lib.PictureSelectionModel): the options of one pick or shoot request.
package com.luck.picture.lib;

import com.luck.picture.lib.config.PictureConfig;

/**
 * 一次选图或拍照的参数，forResult 发出请求。
 */
public class PictureSelectionModel {
    final PictureSelector selector;
    final boolean camera;
    final int mimeType;
    int themeStyleId;
    int selectionMode = PictureConfig.MULTIPLE;
    int maxSelectNum = 9;
    boolean isCamera = true;
    boolean enableCrop;
    int aspectRatioX;
    int aspectRatioY;
    boolean compress;
    int minimumCompressSize = 100;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
    }

    /**
     * The theme id is stored but never read in this stub, and neither is isCamera. The real
     * PictureSelector styles its own album screen with this theme and can show a camera entry in
     * that screen.
     */
    public PictureSelectionModel theme(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /**
     * PictureConfig.SINGLE 或 PictureConfig.MULTIPLE
     */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * 相册中是否显示拍照入口
     */
    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    /**
     * 裁剪的宽高比
     */
    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    /**
     * 小于这个大小（KB）的图片不压缩
     */
    public PictureSelectionModel minimumCompressSize(int size) {
        this.minimumCompressSize = size;
        return this;
    }

    /**
     * 打开相册或相机，结果回到 onActivityResult(requestCode)，用 PictureSelector.obtainMultipleResult 读取
     */
    public void forResult(int requestCode) {
        selector.start(this, requestCode);
    }
}
