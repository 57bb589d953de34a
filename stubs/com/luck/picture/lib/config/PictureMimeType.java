// Stand-in for PictureSelector (com.luck.picture.lib.config.PictureMimeType): the media kinds that can be chosen.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private static final int TYPE_IMAGE = 1;

    private PictureMimeType() {
    }

    /** 图片 */
    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
