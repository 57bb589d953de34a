/*
 * Uploads local files by multipart POST to an object-storage host, filling the form with signed
 * credentials that it fetches from two server endpoints and caches in SPUtils preferences. The
 * public UpdateOSS and UpdateJJWOSS entry points compare the cached expiry with the current time.
 * While it is still ahead they post the file at once; otherwise they fetch fresh credentials, and
 * the fetch callback starts the upload again. Each credential set lives under seven preference
 * keys per scene type, and the private upload methods read them back at send time. Results go to
 * the updateCallback and imageUpdateError listeners held by the instance, so whichever listener
 * was set last receives every later outcome.
 */
package com.drarodor.androidbaselibrary.http;

import android.app.Dialog;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.entity.RequestSecurInfo;
import com.drarodor.androidbaselibrary.inter.ImageUpdateError;
import com.drarodor.androidbaselibrary.inter.OSSUpdateCallback;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.List;

public class BaseAppRepository {
    /**
     * Created on the first getInstance call and returned by every later call; listeners set on it
     * are shared by all callers that use it.
     */
    private static BaseAppRepository INSTANCE;//单例模式
    /**
     * Preference keys for scene type 1 from the general credential endpoint. RequestSecurityToken
     * writes them and UpdateImage reads them, and ImageExpire also decides freshness for every
     * UpdateOSS call.
     */
    private final String ImageAccessId = "ImageAccessId";
    private final String ImagePolicy = "ImagePolicy";
    private final String ImageSignature = "ImageSignature";
    private final String ImageUrl = "ImageUrl";
    private final String ImageAcl = "ImageAcl";
    private final String ImageDir = "ImageDir";
    private final String ImageExpire = "ImageExpire";

    /**
     * Keys for scene type 2 from the general endpoint, read by UpdateIMImage.
     */
    private final String IMImageAccessId = "IMImageAccessId";
    private final String IMImagePolicy = "IMImagePolicy";
    private final String IMImageSignature = "IMImageSignature";
    private final String IMImageUrl = "IMImageUrl";
    private final String IMImageAcl = "IMImageAcl";
    private final String IMImageDir = "IMImageDir";
    private final String IMImageExpire = "IMImageExpire";

    /**
     * Keys for scene type 3 from the general endpoint, read by UpdateIMVoice.
     */
    private final String IMVoiceAccessId = "IMVoiceAccessId";
    private final String IMVoicePolicy = "IMVoicePolicy";
    private final String IMVoiceSignature = "IMVoiceSignature";
    private final String IMVoiceUrl = "IMVoiceUrl";
    private final String IMVoiceAcl = "IMVoiceAcl";
    private final String IMVoiceDir = "IMVoiceDir";
    private final String IMVoiceExpire = "IMVoiceExpire";


    /**
     * Keys for scene type 3 from the JJW endpoint, selected when ossType is 3.
     */
    private final String ImageJJWExpire = "ImageJJWExpire";
    private final String ImageJJWDir = "ImageJJWDir";
    private final String ImageJJWAcl = "ImageJJWAcl";
    private final String ImageJJWUrl = "ImageJJWUrl";
    private final String ImageJJWSignature = "ImageJJWSignature";
    private final String ImageJJWPolicy = "ImageJJWPolicy";
    private final String ImageJJWAccessId = "ImageJJWAccessId";


    /**
     * Keys for JJW scene type 1, selected when ossType is 1.
     */
    private final String ImageJJWFYExpire = "ImageJJWFYExpire";
    private final String ImageJJWFYDir = "ImageJJWFYDir";
    private final String ImageJJWFYAcl = "ImageJJWFYAcl";
    private final String ImageJJWFYUrl = "ImageJJWFYUrl";
    private final String ImageJJWFYSignature = "ImageJJWFYSignature";
    private final String ImageJJWFYPolicy = "ImageJJWFYPolicy";
    private final String ImageJJWFYAccessId = "ImageJJWFYAccessId";


    /**
     * Keys for JJW scene type 2, selected when ossType is 2. The constants that follow are the
     * literal form field names sent in each POST body, so changing one changes the request.
     */
    private final String ImageJJWYHExpire = "ImageJJWYHExpire";
    private final String ImageJJWYHDir = "ImageJJWYHDir";
    private final String ImageJJWYHAcl = "ImageJJWYHAcl";
    private final String ImageJJWYHUrl = "ImageJJWYHUrl";
    private final String ImageJJWYHSignature = "ImageJJWYHSignature";
    private final String ImageJJWYHPolicy = "ImageJJWYHPolicy";
    private final String ImageJJWYHAccessId = "ImageJJWYHAccessId";
    private final String policy = "policy";
    private final String acl = "x-oss-object-acl";
    private final String OSSAccessKeyId = "OSSAccessKeyId";
    private  final String signature ="signature";
    private final String key = "key";
    private final String status = "success_action_status";
    private final String Disposition = "Content-Disposition";
    /**
     * Listener for successful uploads. Each success callback reads this field when the reply
     * arrives, not when the upload starts, so replacing it during an upload redirects that result.
     */
    private OSSUpdateCallback updateCallback;
    /**
     * Notified only when UpdateJJWImage fails; the other upload paths only toast or use the
     * default handling.
     */
    private ImageUpdateError imageUpdateError;

    /**
     * Posts the file at url with the scene-2 credentials and reports the public address together
     * with msgId. No dialog is used, and unlike UpdateIMVoice the path is not checked for
     * emptiness.
     */
    private void UpdateIMImage(final String url, final String msgId) {
        final File file = new File(url);


        // The object name is the current time in milliseconds plus the source extension. For
        // example, a path ending in .png sent at 123456 ms becomes 123456.png. Two uploads in the
        // same millisecond with the same extension therefore get the same name.
        final String flieName = TimeUtils.getNowMills() + "." + FileUtils.getFileExtension(url);
        // Every form value is read from preferences at call time, so it holds whatever the last
        // credential fetch stored for scene type 2.
        EasyHttp.post(SPUtils.getInstance().getString(IMImageUrl))
                .params(policy, SPUtils.getInstance().getString(IMImagePolicy))
                .params(acl, SPUtils.getInstance().getString(IMImageAcl))
                .params(OSSAccessKeyId, SPUtils.getInstance().getString(IMImageAccessId))
                .params(signature, SPUtils.getInstance().getString(IMImageSignature))
                .params(key, SPUtils.getInstance().getString(IMImageDir) + "/" + flieName).params(status, "200")
                .params(Disposition, "inline;filename=" + flieName)
                .params("file", file, flieName, new UIProgressResponseCallBack() {
                    // Progress updates are received but ignored.
                    @Override
                    public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The default handling toasts according to network state first; this line
                        // adds a second toast carrying the exception message.
                        super.onError(e);
                        ToastUtils.showShort("上传IM图片失败   " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The shared BaseApiResult check runs on the reply first, and the listener
                        // below is called whatever that check decided.
                        super.onSuccess(s);
                        if (updateCallback != null) {
                            // The reported address is host/dir/name, which is the same key the
                            // form sent, placed under the stored host.
                            updateCallback.UpdateSucess(SPUtils.getInstance().getString(IMImageUrl) + "/" + SPUtils.getInstance().getString(IMImageDir) + "/" + flieName
                                    ,msgId);
                        }
                    }

                });
    }


    /**
     * Same flow as UpdateIMImage with the scene-3 credentials, reporting through
     * UpdateVoiceSucess. An empty or null path returns at once, and then no request is sent and no
     * listener is called.
     */
    private void UpdateIMVoice(String url, final String msgId) {
        if (TextUtils.isEmpty(url)){
            return;
        }
        final File file = new File(url);
        final String flieName = TimeUtils.getNowMills() + "." + FileUtils.getFileExtension(url);
        EasyHttp.post(SPUtils.getInstance().getString(IMVoiceUrl))
                .params(policy, SPUtils.getInstance().getString(IMVoicePolicy))
                .params(acl, SPUtils.getInstance().getString(IMVoiceAcl))
                .params(OSSAccessKeyId, SPUtils.getInstance().getString(IMVoiceAccessId))
                .params(signature, SPUtils.getInstance().getString(IMVoiceSignature))
                .params(key, SPUtils.getInstance().getString(IMVoiceDir) + "/" + flieName).params(status, "200")
                .params(Disposition, "inline;filename=" + flieName)
                .params("file", file, flieName, new UIProgressResponseCallBack() {
                    @Override
                    public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures get only the default AppCallBack handling: no extra toast and
                        // no listener call.
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if (updateCallback != null) {
                            updateCallback.UpdateVoiceSucess(SPUtils.getInstance().getString(IMVoiceUrl) + "/" + SPUtils.getInstance().getString(IMVoiceDir) + "/" + flieName,
                                    msgId);
                        }

                    }

                });
    }


    /**
     * Uploads with the scene-1 credentials. The dialog goes into AppCallBack, which shows it when
     * the call starts and dismisses it on success or error. On success only the address is
     * reported, with no msgId.
     */
    private void UpdateImage(String url, final Dialog dialog) {
        final File file = new File(url);


        final String flieName = TimeUtils.getNowMills() + "." + FileUtils.getFileExtension(url);
        EasyHttp.post(SPUtils.getInstance().getString(ImageUrl))
                .params(policy, SPUtils.getInstance().getString(ImagePolicy))
                .params(acl, SPUtils.getInstance().getString(ImageAcl))
                .params(OSSAccessKeyId, SPUtils.getInstance().getString(ImageAccessId))
                .params(signature, SPUtils.getInstance().getString(ImageSignature))
                .params(key, SPUtils.getInstance().getString(ImageDir) + "/" + flieName).params(status, "200")
                .params(Disposition, "inline;filename=" + flieName)
                .params("file", file, flieName, new UIProgressResponseCallBack() {
                    @Override
                    public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }
                })
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastUtils.showShort("上传图片失败   " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if (updateCallback != null) {
                            updateCallback.UpdateSucess(SPUtils.getInstance().getString(ImageUrl) + "/" + SPUtils.getInstance().getString(ImageDir) + "/" + flieName);
                        }

                    }

                });
    }


    /**
     * Picks which cached JJW credential set fills the form: 1 selects the FY keys, 2 the YH keys
     * and 3 the plain JJW keys. For example, ossType 2 posts to the host stored under
     * ImageJJWYHUrl with the object key taken from ImageJJWYHDir plus the generated name.
     */
    private void UpdateJJWImage(String url, final Dialog dialog,int ossType) {
        String policyKey ="";
        String signatureKey ="";
        String urlKey ="";
        String dirKey ="";
        String aclKey ="";
        String accessIdKey ="";
        if (ossType ==1){
            policyKey = ImageJJWFYPolicy;
            signatureKey = ImageJJWFYSignature;
            urlKey=ImageJJWFYUrl;
            dirKey= ImageJJWFYDir;
            aclKey=ImageJJWFYAcl;
            accessIdKey=ImageJJWFYAccessId;
        }else {
            if (ossType ==2){
                policyKey = ImageJJWYHPolicy;
                signatureKey = ImageJJWYHSignature;
                urlKey=ImageJJWYHUrl;
                dirKey= ImageJJWYHDir;
                aclKey=ImageJJWYHAcl;
                accessIdKey=ImageJJWYHAccessId;
            }else {
                if (ossType ==3){
                    policyKey = ImageJJWPolicy;
                    signatureKey = ImageJJWSignature;
                    urlKey=ImageJJWUrl;
                    dirKey= ImageJJWDir;
                    aclKey=ImageJJWAcl;
                    accessIdKey=ImageJJWAccessId;
                }
            }
        }


        final File file = new File(url);


        final String flieName = TimeUtils.getNowMills() + "." + FileUtils.getFileExtension(url);
        // These are final copies because urlKey and dirKey are reassigned above and the anonymous
        // callback can only capture effectively final locals.
        final String finalUrl = urlKey;
        final String finalDir = dirKey;
        EasyHttp.post(SPUtils.getInstance().getString(urlKey))
                .params(policy, SPUtils.getInstance().getString(policyKey))
                .params(acl, SPUtils.getInstance().getString(aclKey))
                .params(OSSAccessKeyId, SPUtils.getInstance().getString(accessIdKey))
                .params(signature, SPUtils.getInstance().getString(signatureKey))
                .params(key, SPUtils.getInstance().getString(dirKey) + "/" + flieName).params(status, "200")
                .params(Disposition, "inline;filename=" + flieName)
                .params("file", file, flieName, new UIProgressResponseCallBack() {
                    @Override
                    public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
                    }
                })
                .execute(new AppCallBack<String>(dialog) {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        // This is the only upload path that notifies imageUpdateError, and it does
                        // so before the toast.
                        if (imageUpdateError!=null){
                            imageUpdateError.imageUpdateError();
                        }
                        ToastUtils.showShort("上传图片失败   " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        super.onSuccess(s);
                        if (updateCallback != null) {
                            // The address is built from the same key names the form used, so it
                            // always matches the credential set chosen above.
                            updateCallback.UpdateSucess(SPUtils.getInstance().getString(finalUrl) + "/" + SPUtils.getInstance().getString(finalDir) + "/" + flieName);
                        }

                    }

                });
    }

    public BaseAppRepository() {
    }


    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static BaseAppRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new BaseAppRepository();
        }
       return INSTANCE;
    }

    /**
     * Fetches the JJW credentials and stores each returned entry under the keys for its scenetype;
     * entries with types other than 1, 2 and 3 are ignored. When Updating is true it then restarts
     * the upload through the public UpdateJJWOSS(String,int,String), which passes no dialog, so a
     * dialog given to the first call is not used on the retry.
     */
    public void RequestJJWFileUploadDate( final boolean Updating , final String path, final int OSSType,final String msgId) {
        EasyHttp.get("https://userapi.uploadhost.example/api/FileUpload/GetJJWFileUploadDate")
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);

                    }

                    // Does not call super, so the BaseApiResult check and log-out handling are
                    // skipped and the body is parsed straight into RequestSecurInfo.
                    @Override
                    public void onSuccess(String s) {

                        RequestSecurInfo requestSecurInfo = GsonUtils.toBean(s, RequestSecurInfo.class);
                        // An unreadable body ends here silently, and no upload follows even when
                        // Updating is true.
                        if (requestSecurInfo == null) {
                            return;
                        }
                        List<RequestSecurInfo.DataBean> dataBeans = requestSecurInfo.getData();
                        // If two entries share a scenetype, the later entry overwrites the keys
                        // written by the earlier one.
                        for (int i = 0; i < dataBeans.size(); i++) {
                            if (dataBeans.get(i).getScenetype() == 1) {
                                SPUtils.getInstance().put(ImageJJWFYAccessId, dataBeans.get(i).getAccessid());
                                SPUtils.getInstance().put(ImageJJWFYPolicy, dataBeans.get(i).getPolicy());
                                SPUtils.getInstance().put(ImageJJWFYSignature, dataBeans.get(i).getSignature());
                                SPUtils.getInstance().put(ImageJJWFYUrl, dataBeans.get(i).getHost());
                                SPUtils.getInstance().put(ImageJJWFYAcl, dataBeans.get(i).getAcl());
                                SPUtils.getInstance().put(ImageJJWFYDir, dataBeans.get(i).getDir());
                                // The expiry is stored exactly as returned; UpdateJJWOSS later
                                // compares it against the current time in seconds.
                                SPUtils.getInstance().put(ImageJJWFYExpire, dataBeans.get(i).getExpire());
                            } else {
                                if (dataBeans.get(i).getScenetype() == 2) {
                                    SPUtils.getInstance().put(ImageJJWYHAccessId, dataBeans.get(i).getAccessid());
                                    SPUtils.getInstance().put(ImageJJWYHPolicy, dataBeans.get(i).getPolicy());
                                    SPUtils.getInstance().put(ImageJJWYHSignature, dataBeans.get(i).getSignature());
                                    SPUtils.getInstance().put(ImageJJWYHUrl, dataBeans.get(i).getHost());
                                    SPUtils.getInstance().put(ImageJJWYHAcl, dataBeans.get(i).getAcl());
                                    SPUtils.getInstance().put(ImageJJWYHDir, dataBeans.get(i).getDir());
                                    SPUtils.getInstance().put(ImageJJWYHExpire, dataBeans.get(i).getExpire());
                                }else {
                                    if (dataBeans.get(i).getScenetype() == 3) {
                                        SPUtils.getInstance().put(ImageJJWAccessId, dataBeans.get(i).getAccessid());
                                        SPUtils.getInstance().put(ImageJJWPolicy, dataBeans.get(i).getPolicy());
                                        SPUtils.getInstance().put(ImageJJWSignature, dataBeans.get(i).getSignature());
                                        SPUtils.getInstance().put(ImageJJWUrl, dataBeans.get(i).getHost());
                                        SPUtils.getInstance().put(ImageJJWAcl, dataBeans.get(i).getAcl());
                                        SPUtils.getInstance().put(ImageJJWDir, dataBeans.get(i).getDir());
                                        SPUtils.getInstance().put(ImageJJWExpire, dataBeans.get(i).getExpire());
                                    }
                                }
                            }



                        }

                        // The retry goes back through the expiry check, so it uploads only if the
                        // newly stored expiry lies ahead of now.
                        if (Updating) {
                            UpdateJJWOSS(path, OSSType, msgId);
                        }
                    }
                });
    }
    /**
     * Prefetches the JJW credential sets without uploading anything. It calls the JJW fetch, not
     * the four-argument RequestSecurityToken, so the general credentials used by UpdateOSS are not
     * refreshed here.
     */
    public void RequestSecurityToken(){
        RequestJJWFileUploadDate(false,"",0,"");
    }






    /**
     * Returns this for chaining. The upload runs asynchronously, so its result arrives later
     * through updateCallback and not as a return value.
     */
    public BaseAppRepository UpdateJJWOSS(String url, int ossType, Dialog dialog){
        UpdateJJWOSS(url, ossType, dialog,"");
        return this;
    }

    /**
     * Chaining overload that keeps the dialog and passes an empty msgId.
     */
    public BaseAppRepository UpdateOSS(String url, int resId, Dialog dialog){
        UpdateOSS(url,resId,dialog,"");
        return this;
    }


    /**
     * 设置上传成功结果回调
     *
     * @param OSSCallback
     */
    public BaseAppRepository setUpdateCallback(OSSUpdateCallback OSSCallback) {
        this.updateCallback = OSSCallback;
        return this;
    }




    /**
     * Reads the stored expiry for the chosen ossType. Any other value leaves time at 0, which is
     * never ahead of the current time, so such a call always refetches credentials.
     */
    private void  UpdateJJWOSS(String url, int ossType, Dialog dialog, String msgId){
        long time =0;
        if (ossType == 1) {
            time = SPUtils.getInstance().getLong(ImageJJWFYExpire);
        } else {
            if (ossType == 2) {
                time = SPUtils.getInstance().getLong(ImageJJWYHExpire);
            } else {
                if (ossType == 3) {
                    time = SPUtils.getInstance().getLong(ImageJJWExpire);
                }
            }
        }
        // The expiry is in seconds, so now is divided by 1000. With an expiry of 1000, now at
        // 999500 ms gives 999 s and the file is posted directly; at 1000000 ms it gives 1000 s,
        // which is not smaller than the expiry, so credentials are fetched first.
        if (time > TimeUtils.getNowMills()/1000) {
            UpdateJJWImage(url,dialog,ossType);
        } else {
            // The fetch carries url, ossType and msgId so its callback can resume the upload; the
            // dialog is not carried.
            RequestJJWFileUploadDate(true, url, ossType, msgId);
        }
    }

    /**
     * Same flow as RequestJJWFileUploadDate but against the general endpoint. Scene types 1, 2 and
     * 3 fill the Image, IMImage and IMVoice keys, and when Updating is true the upload restarts
     * through UpdateOSS(String,int,String).
     */
    public void  RequestSecurityToken( final boolean Updating , final String path, final int OSSType,final String msgId) {
        //获取上传的key值
        EasyHttp.get("https://userapi.uploadhost.example/api/FileUpload/GetFileUploadDate")
                .execute(new AppCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);

                    }

                    @Override
                    public void onSuccess(String s) {
                        LogUtils.d("阿里云oss   ");
                        // Without a super call, the reply is not checked as a BaseApiResult before
                        // parsing.
                        RequestSecurInfo requestSecurInfo = GsonUtils.toBean(s, RequestSecurInfo.class);
                        if (requestSecurInfo == null) {
                            return;
                        }
                        List<RequestSecurInfo.DataBean> dataBeans = requestSecurInfo.getData();
                        for (int i = 0; i < dataBeans.size(); i++) {

                            if (dataBeans.get(i).getScenetype() == 1) {
                                SPUtils.getInstance().put(ImageAccessId, dataBeans.get(i).getAccessid());
                                SPUtils.getInstance().put(ImagePolicy, dataBeans.get(i).getPolicy());
                                SPUtils.getInstance().put(ImageSignature, dataBeans.get(i).getSignature());
                                SPUtils.getInstance().put(ImageUrl, dataBeans.get(i).getHost());
                                SPUtils.getInstance().put(ImageAcl, dataBeans.get(i).getAcl());
                                SPUtils.getInstance().put(ImageDir, dataBeans.get(i).getDir());
                                SPUtils.getInstance().put(ImageExpire, dataBeans.get(i).getExpire());
                            } else {
                                if (dataBeans.get(i).getScenetype() == 2) {
                                    SPUtils.getInstance().put(IMImageAccessId, dataBeans.get(i).getAccessid());
                                    SPUtils.getInstance().put(IMImagePolicy, dataBeans.get(i).getPolicy());
                                    SPUtils.getInstance().put(IMImageSignature, dataBeans.get(i).getSignature());
                                    SPUtils.getInstance().put(IMImageUrl, dataBeans.get(i).getHost());
                                    SPUtils.getInstance().put(IMImageAcl, dataBeans.get(i).getAcl());
                                    SPUtils.getInstance().put(IMImageDir, dataBeans.get(i).getDir());
                                    SPUtils.getInstance().put(IMImageExpire, dataBeans.get(i).getExpire());
                                }else {
                                    if (dataBeans.get(i).getScenetype() == 3) {
                                        SPUtils.getInstance().put(IMVoiceAccessId, dataBeans.get(i).getAccessid());
                                        SPUtils.getInstance().put(IMVoicePolicy, dataBeans.get(i).getPolicy());
                                        SPUtils.getInstance().put(IMVoiceSignature, dataBeans.get(i).getSignature());
                                        SPUtils.getInstance().put(IMVoiceUrl, dataBeans.get(i).getHost());
                                        SPUtils.getInstance().put(IMVoiceAcl, dataBeans.get(i).getAcl());
                                        SPUtils.getInstance().put(IMVoiceDir, dataBeans.get(i).getDir());
                                        SPUtils.getInstance().put(IMVoiceExpire, dataBeans.get(i).getExpire());
                                    }
                                }
                            }



                        }

                        // The restart passes no dialog and goes back through the ImageExpire
                        // freshness test.
                        if (Updating) {
                            UpdateOSS(path, OSSType, msgId);
                        }
                    }
                });
    }

    /**
     * Chaining overload with no dialog, used by the paths that report a msgId.
     */
    public BaseAppRepository UpdateOSS(String url, int resId, String msgId){
        UpdateOSS(url, resId, null, msgId);
        return this;
    }




    /**
     * Freshness is tested against ImageExpire, the expiry stored with scene type 1, for every
     * resId. When the credentials are fresh, resId 1, 2 and 3 select UpdateImage, UpdateIMImage
     * and UpdateIMVoice, and any other value sends nothing.
     */
    private void UpdateOSS(String url, int resId, Dialog dialog, String msgId) {
        if (SPUtils.getInstance().getLong(ImageExpire) > TimeUtils.getNowMills() / 1000) {
            if (resId == 1) {
                UpdateImage(url,dialog);
            }else {
                if (resId ==2){
                    UpdateIMImage(url,msgId);
                }else {
                    if (resId ==3){
                        UpdateIMVoice(url,msgId);
                    }
                }
            }
        } else {
            // When the test fails, credentials are fetched first and the fetch callback repeats
            // this dispatch.
            RequestSecurityToken(true, url, resId,msgId);
        }
    }

    /**
     * Chaining overload for JJW uploads with no dialog; the result arrives through updateCallback.
     */
    public BaseAppRepository UpdateJJWOSS(String url, int resId, String msgId){
        UpdateJJWOSS(url, resId, null, msgId);
        return this;
    }


    /**
     * Sets the failure listener that only UpdateJJWImage calls, and returns this for chaining.
     */
    public BaseAppRepository setImageUpdateError(ImageUpdateError imageUpdateError){
        this.imageUpdateError = imageUpdateError;
        return this;
    }
}
