/*
 * Handles WeChat login and the sharing of listing pages or web pages through the WeChat open SDK.
 * Each share builds a WXMediaMessage, attaches a thumbnail, and sends a SendMessageToWX.Req. The
 * thumbnail is either downloaded with EasyHttp or compressed from a bundled image. The static
 * progressDialog and shareMode are set by each share call and read by the asynchronous download
 * callbacks, so a newer share replaces the dialog that an older callback dismisses. The scene
 * argument is a view id: weixin_miniprogram sends to a chat session, and weixin_friend sends to
 * the timeline.
 */
package com.lorronia.fangfaner.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.WindowManager;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorronia.fangfaner.R;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 微信分享
 */

public class WeChatShareHelper {
    /**
     * Created by each share method; showProgressDialog and the download callbacks assume it is
     * non-null.
     */
    public static ProgressDialog progressDialog;
    public static int shareMode;//1：房屋详情分享 2：网页分享

    /**
     * Registers the app id and stops with a toast if WeChat isn't installed. Otherwise it sends an
     * authorization request with the snsapi_userinfo scope.
     */
    public static void loginWithWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.wechat_app_id), true);
        api.registerApp(BaseApplication.getInstance().getString(R.string.wechat_app_id));
        boolean isPaySupported = api.isWXAppInstalled();
        if (!isPaySupported) {
            AppCommonUtils.setToastCenter();
            ToastUtils.showShort("您尚未安装微信客户端");
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";

        api.sendReq(req);
    }

    /**
     * The layout attributes are changed after show(), making the dialog span the full width with
     * content height.
     */
    private static void showProgressDialog() {
        progressDialog.show();
        WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        progressDialog.getWindow().setAttributes(lp);
    }

    /**
     * Unlike loginWithWeChat, this uses the two-argument factory and does not call registerApp.
     */
    public static IWXAPI createWxApi() {
        return WXAPIFactory.createWXAPI(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.wechat_app_id));
    }

    /*-------- 分享房屋详情 ----------*/

    private static String generateTransactionId(@Nullable String prefix) {
        // The prefix "webpage" gives "webpage" followed by the current milliseconds; a null prefix
        // gives the milliseconds alone.
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    /**
     * 分享房屋详情
     *
     * @param SiteID         siteId
     * @param type           页面类型
     * @param houseId        房屋ID
     * @param title          标题
     * @param description    介绍
     * @param thumbUrl       缩略图链接
     * @param scene          微信朋友圈或好友
     * @param path           跳转的网页链接地址
     * @param currentContext 当前页面的Context
     */
    public static void shareHouseDetail(int SiteID, int type, int houseId, String title, String description, String thumbUrl, int scene, String path, Context currentContext, String m) {
        // shareMode 1 later makes the download callbacks fall back to the logo and compress mini
        // program thumbnails at quality 100.
        shareMode = 1;
        // The dialog is only created here; it is shown later, and only when a thumbnail URL is
        // given.
        progressDialog = new ProgressDialog(currentContext, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("正在跳转，请稍后...");
        IWXAPI wxApi = createWxApi();
        boolean isWXAppSupportAPI = wxApi.isWXAppInstalled();

        // Without WeChat installed, the method returns after a toast, before any message is built.
        if (!isWXAppSupportAPI) {
            AppCommonUtils.setToastCenter();
            ToastUtils.showShort("您尚未安装微信客户端");
            return;
        }

        // 初始化一个WXMiniProgramObject，填充小程序原始id和页面路径
        WXMediaMessage.IMediaObject mediaObject = null;
        // Only these two scenes set a media object; any other value leaves it null.
        if (scene == R.id.weixin_miniprogram) {
            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
            mediaObject = miniProgramObj;
            miniProgramObj.webpageUrl = path; // 兼容低版本的网页链接
            miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
            //原始ID
            miniProgramObj.userName = "gh_000000000000";
            // type picks the mini program page: houseId 42, SiteID 7 and type 3 give
            // "pages/czf/czfDetail?id=42&CityID=7". Any type other than 1, 2, 3, 5 or 6 opens the
            // agent page, with houseId passed as agentID.
            if (type == 2) {
                miniProgramObj.path = "pages/esf/esfDetail?id=" + houseId + "&CityID=" + SiteID;
            } else if (type == 3) {
                miniProgramObj.path = "pages/czf/czfDetail?id=" + houseId + "&CityID=" + SiteID;
            } else if (type == 1) {
                miniProgramObj.path = "pages/building/buildInfo?ID=" + houseId + "&CityID=" + SiteID;
            } else if (type == 5) {
                miniProgramObj.path = "pages/newhouse/newhouseInfo?id=" + houseId + "&CityID=" + SiteID;
            } else if (type == 6) {
                // Type 6 also carries m as an extra query parameter.
                miniProgramObj.path = "pages/newhousetype/newhouseType?id=" + houseId + "&m=" + m + "&CityID=" + SiteID;
            } else {
                miniProgramObj.path = "pages/agent/agentIndex?agentID=" + houseId + "&CityID=" + SiteID;
            }
        } else if (scene == R.id.weixin_friend) {
            WXWebpageObject webpageObject = new WXWebpageObject();
            mediaObject = webpageObject;
            webpageObject.webpageUrl = path;
        }

        // When the scene matches neither id, the constructor receives a null media object.
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = title;               //标题
        msg.description = description;   //简介

        // A thumbnail URL makes the share asynchronous and shows the dialog; otherwise the bundled
        // logo is sent at once.
        if (!TextUtils.isEmpty(thumbUrl)) {
            showProgressDialog();
            downloadThumbAndShare(thumbUrl, scene, wxApi, msg, shareMode);
        } else {
            Bitmap thumb = ((BitmapDrawable) BaseApplication.getInstance().getResources().getDrawable(R.mipmap.logo)).getBitmap();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                // Mini program shares compress at quality 100 and timeline shares at 50. For any
                // other scene nothing is written, so thumbData ends up as an empty array.
                if (scene == R.id.weixin_miniprogram) {
                    thumb.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                } else if (scene == R.id.weixin_friend) {
                    thumb.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                }
                msg.thumbData = baos.toByteArray();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = generateTransactionId("webpage");
                req.message = msg;
                if (scene == R.id.weixin_miniprogram) {
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                } else if (scene == R.id.weixin_friend) {
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                }
                wxApi.sendReq(req);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Downloads the thumbnail to "pic.jpg" and sends the message from the completion or error
     * callback. sMode carries the caller's share mode into these callbacks.
     */
    private static void downloadThumbAndShare(String thumbUrl, int scene, IWXAPI wxApi, WXMediaMessage msg, int sMode) {
        EasyHttp.downLoad(thumbUrl)
                .saveName("pic.jpg")
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        if (done) {
                            // Reaching done only dismisses the dialog; the message is sent in
                            // onComplete.
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onStart() {
                        // Shows the dialog again, even though the caller already showed it before
                        // starting the download.
                        showProgressDialog();
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On download failure the share still goes out, using a bundled image: the
                        // logo for listing shares and the circular logo for web page shares.
                        int resID = 0;
                        if (sMode == 1) {
                            resID = R.mipmap.logo;
                        } else {
                            resID = R.mipmap.ic_logo_circle;
                        }
                        Bitmap bitmap = ((BitmapDrawable) BaseApplication.getInstance().getResources().
                                getDrawable(resID)).getBitmap();
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();

                        try {
                            if (scene == R.id.weixin_miniprogram) {
                                // Quality 100 is used only for listing shares to a mini program;
                                // every other case uses 50.
                                if (sMode == 1) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                } else {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                                }
                            } else if (scene == R.id.weixin_friend) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                            }
                            msg.thumbData = baos.toByteArray();
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = generateTransactionId("webpage");
                            req.message = msg;
                            if (scene == R.id.weixin_miniprogram) {
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            } else if (scene == R.id.weixin_friend) {
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            }
                            wxApi.sendReq(req);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            try {
                                baos.close();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            } finally {
                                // This finally dismisses the dialog whether compression or sending
                                // succeeded or failed.
                                progressDialog.dismiss();
                            }
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onComplete(String path) {
                        FileInputStream fis = null;
                        try {
                            fis = new FileInputStream(path);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                        // If the file couldn't be opened, fis is null and decodeStream returns
                        // null.
                        Bitmap bitmapp = BitmapFactory.decodeStream(fis);
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        Bitmap bitmap = null;
                        // Listing shares to a mini program are scaled to 350x280 without cropping.
                        // The other cases crop the center square first and then scale it to
                        // 200x200.
                        if (scene == R.id.weixin_miniprogram) {
                            if (sMode == 1) {
                                bitmap = Bitmap.createScaledBitmap(bitmapp, 350, 280, true);
                            } else {
                                // Passing true recycles the decoded bitmap once a separate cropped
                                // copy exists.
                                bitmap = Bitmap.createScaledBitmap(WeChatShareHelper.cropToSquare(bitmapp, true), 200, 200, true);
                            }
                        } else if (scene == R.id.weixin_friend) {
                            bitmap = Bitmap.createScaledBitmap(WeChatShareHelper.cropToSquare(bitmapp, true), 200, 200, true);
                        }
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();

                        try {
                            if (scene == R.id.weixin_miniprogram) {
                                if (sMode == 1) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                } else {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                                }
                            } else if (scene == R.id.weixin_friend) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
                            }

                            byte[] scanBuffer = baos.toByteArray();
                            msg.thumbData = scanBuffer;
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = generateTransactionId("webpage");
                            req.message = msg;
                            if (scene == R.id.weixin_miniprogram) {
                                req.scene = SendMessageToWX.Req.WXSceneSession;
                            } else if (scene == R.id.weixin_friend) {
                                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                            }
                            wxApi.sendReq(req);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                baos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                progressDialog.dismiss();
                            }
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 分享网页链接
     *
     * @param url            网页地址
     * @param scene          朋友或朋友圈 （R.id.weixin_miniprogram 或 R.id R.id.weixin_friend）
     * @param title          标题
     * @param description    描述
     * @param thumbUrl       分享图
     * @param currentContext 当前页面的Context
     */
    public static void shareWebpage(String url, int scene, String title, String description, String thumbUrl, Context currentContext) {
        // shareMode 2 makes download failures fall back to the circular logo and makes mini
        // program thumbnails compress at quality 50.
        shareMode = 2;
        progressDialog = new ProgressDialog(currentContext, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        progressDialog.setMessage("正在跳转，请稍后...");
        IWXAPI wxApi = createWxApi();
        boolean isWXAppSupportAPI = wxApi.isWXAppInstalled();

        if (!isWXAppSupportAPI) {
            AppCommonUtils.setToastCenter();
            ToastUtils.showShort("您尚未安装微信客户端");
            return;
        }

        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = description;

        if (!TextUtils.isEmpty(thumbUrl)) {
            showProgressDialog();
            // The value "jijia" skips the download: the dialog just shown is dismissed and the
            // robot image is sent instead.
            if (thumbUrl.equals("jijia")) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                shareWithDefaultThumb(scene, wxApi, msg);
            } else {
                downloadThumbAndShare(thumbUrl, scene, wxApi, msg, shareMode);
            }
        } else {
            // An empty or null thumbnail URL also sends the robot image.
            shareWithDefaultThumb(scene, wxApi, msg);
        }
    }

    /**
     * Compresses the bundled robot image at quality 50 and sends the message synchronously. Scenes
     * other than the two known ids keep the request's default scene.
     */
    private static void shareWithDefaultThumb(int scene, IWXAPI wxApi, WXMediaMessage msg) {
        Bitmap thumb = ((BitmapDrawable) BaseApplication.getInstance().getResources().getDrawable(R.mipmap.robot)).getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            thumb.compress(Bitmap.CompressFormat.JPEG, 50, baos);
            msg.thumbData = baos.toByteArray();
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = generateTransactionId("webpage");
            req.message = msg;
            if (scene == R.id.weixin_miniprogram) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (scene == R.id.weixin_friend) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            wxApi.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //将bitmap居中剪裁为正方形
    public static Bitmap cropToSquare(Bitmap bitmap, boolean recycle) {
        // Null input returns null without recycling anything.
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // For 400x300, newSize is 300, xSpace is 50 and ySpace is 0, cutting 50 pixels from each
        // side; 300x400 instead gives ySpace 50.
        int newSize = width > height ? height : width;
        int xSpace = (width > height) ? (width - height) / 2 : 0;
        int ySpace = (width > height) ? 0 : (height - width) / 2;
        Bitmap cropBitmap = Bitmap.createBitmap(bitmap, xSpace, ySpace, newSize, newSize, null, false);
        // createBitmap can return the source itself when the region covers all of it, so the
        // equals check avoids recycling the bitmap being returned.
        if (recycle && (bitmap != null && !bitmap.equals(cropBitmap) && !bitmap.isRecycled())) {
            bitmap.recycle();
        }
        return cropBitmap;
    }
}
