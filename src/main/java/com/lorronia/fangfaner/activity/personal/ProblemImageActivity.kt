/*
 * Shows problem images whose paths arrive in the intent as a horizontal pager, and lets the user
 * delete the image on screen or replace it with one picked from the gallery. initVariables loads
 * "ProblemPicList" and jumps to "ProblemPicPos". The scroll listener keeps the "n/total" counter
 * current. onClick and onActivityResult edit picPaths at the first visible position and then
 * notify the adapter. Every way out (the back icon, deleting the last image, the system back key)
 * goes through onBackPressed, which returns the edited list as "ProblemPicList" with RESULT_OK.
 */
package com.lorronia.fangfaner.activity.personal

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter4.ImageStringAdapter
import com.lorronia.fangfaner.utils.AppCommonUtils
import kotlinx.android.synthetic.main.activity_problem_detail_image.*

class ProblemImageActivity : BaseActivity(), View.OnClickListener {
    // Working list of image paths; it replaces this default in initVariables and is what gets
    // returned to the caller.
    private var picPaths = arrayListOf<String>()
    private lateinit var imageAdapter: ImageStringAdapter
    override fun getLayoutId(): Int {
        return R.layout.activity_problem_detail_image
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        picPaths = intent.getStringArrayListExtra("ProblemPicList")
        val pos = intent.getIntExtra("ProblemPicPos", 0)
        problem_rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        val pagerSnapHelper = PagerSnapHelper()
        // The snap helper makes each swipe settle on one image, so the first visible position is
        // taken as the image being shown.
        pagerSnapHelper.attachToRecyclerView(problem_rv)
        imageAdapter = ImageStringAdapter()
        problem_rv.adapter = imageAdapter
        // Only the first empty entry is removed; for example, ["a","","b"] becomes ["a","b"].
        if (picPaths.size > 0) {
            picPaths.remove("")
            imageAdapter.setNewData(picPaths)
            problem_rv.scrollToPosition(pos)
        }
        bindListeners()
    }

    // Makes sure the camera permission is held before opening the gallery picker. It opens the
    // picker at once if the permission is already granted, otherwise after the grant; a denial
    // shows the settings dialog instead.
    private fun requestCameraPermission() {
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            PermissionUtils.permission(PermissionConstants.CAMERA)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        openPictureSelector()
                    }

                    override fun onDenied() {
                        AppCommonUtils.showPermissionSettingsDialog(
                            this@ProblemImageActivity,
                            "在设置-应用-安家宝-权限中开启相机权限，以正常使用拍照功能"
                        )
                    }
                }).rationale(ProblemCameraRationale).request()
        } else {
            openPictureSelector()
        }
    }

    // Allows one image with no camera entry; the result comes back to onActivityResult with
    // request code PictureConfig.CHOOSE_REQUEST.
    private fun openPictureSelector() {
        PictureSelector.create(this@ProblemImageActivity)
            .openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .maxSelectNum(1)// 最大图片选择数量 int
            .isCamera(false)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    private fun bindListeners() {
        problem_back_iv.setOnClickListener(this)
        problem_pic_delete_iv.setOnClickListener(this)
        reupload_tv.setOnClickListener(this)
        problem_rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The zero-based position is turned into a 1-based counter; for example, the
                // second of three images shows "2/3". The counter only changes here, when the list
                // scrolls.
                val currentPosition = (recyclerView?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1
                problem_pic_num_tv.text = "$currentPosition/${getPicPaths().size}"
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST//相册
                -> {
                    // 图片、视频、音频选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // Only the first selected item is used, and the list keeps its size: for
                    // example, with three images and position 1 on screen, the path at index 1 is
                    // swapped and the total stays 3.
                    if (selectList.size > 0) {
                        val currentPosition = (problem_rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        picPaths.removeAt(currentPosition)
                        picPaths.add(currentPosition, selectList[0].path)
                        imageAdapter.notifyItemChanged(currentPosition)
                    }
                }
            }
        }
    }

    // Every exit hands the current list back, even when nothing was changed.
    override fun onBackPressed() {
        val data = Intent()
        data.putExtra("ProblemPicList", picPaths)
        setResult(Activity.RESULT_OK, data)
        super.onBackPressed()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.reupload_tv -> {
                requestCameraPermission()
            }
            R.id.problem_pic_delete_iv -> {
                // Deletion does not scroll the list, so the counter is rewritten here instead of
                // by the scroll listener; with 3 images on position 0, deleting shows "1/2".
                val currentPosition = (problem_rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                picPaths.removeAt(currentPosition)
                imageAdapter.notifyDataSetChanged()
                if (picPaths.size > 0) {
                    problem_pic_num_tv.text = "${(problem_rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1}/${picPaths.size}"
                } else {
                    // Once the last image is gone, the screen closes and returns an empty list.
                    onBackPressed()
                }
            }
            R.id.problem_back_iv -> {
                onBackPressed()
            }
        }
    }

    // Used by the scroll listener to get the total for the counter.
    fun getPicPaths(): ArrayList<String> {
        return picPaths
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The super layout is set before super.onCreate runs.
        setSuperLayoutId(R.layout.activity_tittle)
        super.onCreate(savedInstanceState)
    }

}
