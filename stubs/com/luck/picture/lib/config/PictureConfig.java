// Stand-in for PictureSelector (com.luck.picture.lib.config.PictureConfig): the selection modes and the default request code.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** 单选 */
    public static final int SINGLE = 1;
    /** 多选 */
    public static final int MULTIPLE = 2;
    /** 选择结果回到 onActivityResult 的默认请求码 */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
