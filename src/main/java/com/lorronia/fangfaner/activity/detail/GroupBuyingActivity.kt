/*
 * Lets the user join a home-buying group by saving a bundled QR code image to the gallery or by
 * copying an account name to the clipboard. Saving asks for the storage permission only when write
 * access is missing. Both the granted callback and the already-granted branch decode the same
 * drawable and save it the same way.
 */
package com.lorronia.fangfaner.activity.detail

import android.Manifest
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.ClipboardManager
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.utils.AppCommonUtils
import kotlinx.android.synthetic.main.activity_group_buying.*

class GroupBuyingActivity : BaseActivity() {


    override fun initVariables(savedInstanceState: Bundle?) {
        setTittile("加入购房团")
        saveImageTv.setOnClickListener {
            // Saving the QR code depends on the storage permission. When it is already granted, the
            // request is skipped and the image is saved at once.
            if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                // The whole storage permission group is requested, and AlwaysAgainRationale makes
                // any rationale step repeat the request immediately.
                PermissionUtils.permission(PermissionConstants.STORAGE)
                        .rationale(AlwaysAgainRationale)
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.qr_code)
                                AppCommonUtils.saveBitmapToGallery(bitmap,this@GroupBuyingActivity)
                            }

                            override fun onDenied() {
                                // On denial a dialog tells the user where in settings to grant the
                                // storage permission.
                                AppCommonUtils.showPermissionSettingsDialog(this@GroupBuyingActivity,"在设置-应用-房范儿-权限中开启存储权限，以正常保存二维码")
                            }
                        }).request()
            }else{
                // Same decode-and-save steps as onGranted.
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.qr_code)
                AppCommonUtils.saveBitmapToGallery(bitmap,this@GroupBuyingActivity)
            }

        }
        copyTv.setOnClickListener {
            //得到剪切板管理器
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // This is the text-based ClipboardManager from android.text, whose text setter
            // replaces the current clipboard content.
            cmb.text = "example_account"
            // The confirmation is shown through showToastOrDialog only after the text has been
            // set.
            AppCommonUtils.showToastOrDialog(this@GroupBuyingActivity,"复制成功")
        }
    }

    override fun getLayoutId() = R.layout.activity_group_buying
}
