/*
 * Uploads an image file and offers two routes to object storage. getHttpData sends fileName
 * through uploadImage with an access token and timestamp, shows a progress dialog built from
 * context, and passes the parsed UpLoadInfo to the view. updateJjwOss and updateOss return
 * BaseAppRepository requests for the caller to run, and updateOss uses the path set by setOssPath.
 */
package com.lorronia.fangfaner.presenter;

import android.app.Dialog;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BasePresenter;
import com.drarodor.androidbaselibrary.http.BaseAppRepository;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.UserProfileCallback;
import com.lorronia.fangfaner.entity.UpLoadInfo;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;

public class UploadImagePresenter2 extends BasePresenter {

  public UploadImagePresenter2(String fileName, Context context, UserProfileCallback view) {
    this.fileName = fileName;
    this.context = context;
    this.view = view;
  }

  /**
   * With this constructor view stays null, so only the storage methods apply; getHttpData's
   * onSuccess calls view.
   */
  public UploadImagePresenter2(String fileName, Context context) {
    this.fileName = fileName;
    this.context = context;
  }

  UserProfileCallback view;

  String fileName;
  Context context;
  private String ossPath;

  @Override public void getHttpData() {
    HttpApi.getInstance().uploadImage(fileName).accessToken(true).timeStamp(true).execute(
        new ProgressDialogCallBack<String>(AppCommonUtils.createProgressDialog(context)) {
          @Override public void onError(ApiException e) {
            super.onError(e);
            ToastUtils.showLong("上传图片失败");
          }

          @Override public void onSuccess(String s) {
            view.onUploadInfo(GsonUtils.toBean(s, UpLoadInfo.class));
          }
        });
  }

  /**
   * The fileName parameter shadows the field, so the name passed here is used instead of the
   * constructor's.
   */
  public BaseAppRepository updateJjwOss(String fileName, Dialog loadingDialog, int ossType) {
    return BaseAppRepository.getInstance().UpdateJJWOSS(fileName, ossType, loadingDialog);
  }

  public UploadImagePresenter2 setOssPath(String ossPath) {
    this.ossPath = ossPath;
    return this;
  }

  public BaseAppRepository updateOss() {
    // The type is fixed at 2 here, while updateJjwOss takes it from the caller; setOssPath must
    // run first or the path is null.
    return BaseAppRepository.getInstance().UpdateOSS(fileName, 2, ossPath);
  }
}
