/*
 * Screen for sharing the app. Tapping the QR image or the save row stores the bundled share_code
 * bitmap in the gallery once storage permission is held. The share text opens a bottom dialog
 * built in initShareDialog, whose buttons share one listener: it sends a WeChat webpage share to a
 * friend or to moments, or opens an SMS draft. Every branch of that listener dismisses the dialog.
 * initVariables sets the title, builds the dialog and only then wires the click handlers.
 */
package com.lorronia.fangfaner.activity.personal

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.view.CommonDialog
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.utils.AppCommonUtils
import com.lorronia.fangfaner.utils.WeChatShareHelper
import kotlinx.android.synthetic.main.activity_share_app.*

class ShareAppActivity : BaseActivity() {
    // Built in initShareDialog; showing it before then would throw
    // UninitializedPropertyAccessException.
    private lateinit var shareDialog: CommonDialog
    override fun getLayoutId(): Int {
        return R.layout.activity_share_app
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("分享安家宝APP")
        initShareDialog()
        QRcodeIV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                saveQrCode()
            }

        })
        saveImageRl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                saveQrCode()
            }

        })
        shareTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                shareDialog.show()
            }
        })
    }

    private fun initShareDialog() {
        // Inflated with no parent, so its size comes from the getDialog arguments: full width,
        // height from the y360 dimension, pinned to the bottom.
        val commontdialog = LayoutInflater.from(this@ShareAppActivity).inflate(R.layout.dialog_share, null) as LinearLayout
        shareDialog = CommonDialog.getDialog(
            this@ShareAppActivity,
            R.style.personal_dialog,
            commontdialog,
            LinearLayout.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.y360).toInt(),
            Gravity.BOTTOM,
            true
        )
        // The full title is used for the friend share and the SMS; the moments share uses only its
        // second half.
        val shareTittle = StringBuilder().append("安家宝，").append("简单买房，有范生活").toString()
        val listener = object : View.OnClickListener {
            override fun onClick(view: View) {
                when (view.id) {
                    //微信 好友
                    R.id.shareToFriend -> {
                        // The clicked view's id is passed along; the moments branch below passes
                        // the helper's moments id and a shorter title.
                        WeChatShareHelper.shareWebpage("http://wap.sample-app.example/Home/DownLoadApp",R.id.shareToFriend,shareTittle,"海量真实房源，安全优质保障。","jijia",this@ShareAppActivity)
                        shareDialog.dismiss()
                    }
                    //微信 朋友圈
                    R.id.shareToCircleTv -> {
                        WeChatShareHelper.shareWebpage("http://wap.sample-app.example/Home/DownLoadApp",R.id.weixin_friend,"简单买房，有范生活","海量真实房源，安全优质保障。","jijia",this@ShareAppActivity)
                        shareDialog.dismiss()
                    }
                    //短息
                    R.id.shareToSMS -> {
                        // The body joins the title, a prompt and the download URL directly, with
                        // nothing between the prompt and the URL.
                        sendSms("$shareTittle，点击下载APP链接"+"http://wap.sample-app.example/Home/DownLoadApp")
                        shareDialog.dismiss()
                    }
                    else -> {
                        shareDialog.dismiss()
                    }
                }
            }
        }
        //微信 好友
        commontdialog.findViewById<View>(R.id.shareToFriend).setOnClickListener(listener)
        //微信 朋友圈
        commontdialog.findViewById<View>(R.id.shareToCircleTv).setOnClickListener(listener)
        // The share_agent option is hidden and gets no listener.
        commontdialog.findViewById<View>(R.id.share_agent).visibility=View.GONE
        //短信
        commontdialog.findViewById<View>(R.id.shareToSMS).setOnClickListener(listener)
        commontdialog.findViewById<View>(R.id.cancelTV).setOnClickListener(listener)
    }

    // Saves the same decoded share_code bitmap on both paths. It checks WRITE_EXTERNAL_STORAGE but
    // asks for the whole STORAGE group, and on a denial it shows the settings dialog instead.
    private fun saveQrCode() {
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.permission(PermissionConstants.STORAGE)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        AppCommonUtils.saveBitmapToGallery(
                            BitmapFactory.decodeResource(
                                resources,
                                R.mipmap.share_code
                            ), this@ShareAppActivity
                        )
                    }

                    override fun onDenied() {
                        AppCommonUtils.showPermissionSettingsDialog(
                            this@ShareAppActivity,
                            "在设置-应用-安家宝-权限中开启存储权限，以正常保存二维码"
                        )
                    }
                }).rationale(ShareCameraRationale).request()
        } else {
            AppCommonUtils.saveBitmapToGallery(
                BitmapFactory.decodeResource(
                    resources,
                    R.mipmap.share_code
                ), this@ShareAppActivity
            )
        }

    }


    /**
     * 发送短信
     */
    fun sendSms(msg: String) {
        try {
            // "smsto:" with no number leaves the recipient empty for the user to fill in, while
            // "sms_body" fills in the text.
            val uri = Uri.parse("smsto:")
            val it = Intent(Intent.ACTION_SENDTO, uri)
            it.putExtra("sms_body", msg)
            // Any exception here, such as no app handling ACTION_SENDTO, is swallowed, so the tap
            // does nothing.
            startActivity(it)
        } catch (e: Exception) {
        }
    }
}
