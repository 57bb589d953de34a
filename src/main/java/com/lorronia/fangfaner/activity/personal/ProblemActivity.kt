/*
 * Lets the user file a problem report: pick one scenario type from a server-loaded grid, write a
 * description of at least 15 characters, and attach up to three photos. The photo list holds an
 * empty string that stands for the add-photo tile. That entry is stripped before upload and put
 * back whenever an upload or submit fails. On commit each photo uploads on its own, and the
 * returned URLs are collected until their count matches the photo list. They are then joined with
 * commas and sent with the description and type.
 */
package com.lorronia.fangfaner.activity.personal

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.drarodor.androidbaselibrary.inter.ImageUpdateError
import com.drarodor.androidbaselibrary.inter.OSSUpdateCallback
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.callback.FeedBackCallback
import com.lorronia.fangfaner.adapter4.PicGridAdapter
import com.lorronia.fangfaner.adapter4.FeedbackTypeAdapter
import com.lorronia.fangfaner.entity.AddFeedBackRequestBean
import com.lorronia.fangfaner.entity.AddfeedBackBean
import com.lorronia.fangfaner.entity.FeedBackTypeBackBean
import com.lorronia.fangfaner.presenter.ProblemFeedbackPresenter
import com.lorronia.fangfaner.presenter.ProblemPresenter
import com.lorronia.fangfaner.presenter.UploadImagePresenter2
import com.lorronia.fangfaner.utils.AppCommonUtils
import kotlinx.android.synthetic.main.activity_problem.*

class ProblemActivity : BaseActivity(), View.OnClickListener, OSSUpdateCallback, FeedBackCallback, View.OnTouchListener ,ImageUpdateError{
  // Puts the add-photo placeholder back if it is absent and makes commit tappable again, the same
  // recovery that imageUpdateError performs.
  override fun showLoading() {

        if (!picPathList.contains(""))
            picPathList.add("")
        commit_btn.isClickable=true

    }
    // Runs when a picture upload fails. It restores the placeholder that the commit path removed
    // and re-enables the commit button.
    override fun imageUpdateError() {
        if (!picPathList.contains(""))
            picPathList.add("")
        commit_btn.isClickable=true
    }
    override fun hideLoading() {
        problem_type_rv.visibility=View.GONE
        problem_type_error_tv.visibility=View.VISIBLE

    }

    override fun UpdateVoiceSucess(fileUrl: String?, ossFileSD: String?) {
    }

    // Runs once for each finished upload and collects every non-empty URL. When the count equals
    // picPathList.size (the placeholder was removed at commit), the URLs are joined. For two
    // photos returning a and b, the buffer holds "a,b," and dropping the last character gives
    // "a,b".
    override fun UpdateSucess(fileUrl: String) {
        var buffer=StringBuilder()
        if (!StringUtils.isEmpty(fileUrl))
            uploadedUrls.add(fileUrl)
        if (uploadedUrls.size==picPathList.size){
            for (i in 0 until uploadedUrls.size){
                buffer.append(uploadedUrls[i])
                buffer.append(",")
            }
            imageUrls=buffer.toString().substring(0,buffer.toString().length-1)
            submitFeedback()
        }

    }
    override fun UpdateSucess(fileUrl: String?, ossFileSD: String?) {
    }

    override fun getLayoutId(): Int {
        // 加载视图
        return R.layout.activity_problem
    }

    private lateinit var problemPicAdapter: PicGridAdapter
    private lateinit var feedBackTypeAdapter: FeedbackTypeAdapter
    // Compared in initVariables: the history badge shows while FeedBackTipsNum exceeds the
    // ProductFeedbackNum that was saved when history was last opened.
    private var feedBackTipsNum: Int = 0
    private var productFeedbackNum: Int = 0
    // Local photo paths in display order; an empty string marks the add-photo tile and is normally
    // the last entry.
    private var picPathList = ArrayList<String>()
    private val feedBackRequest = AddFeedBackRequestBean()
    // Comma-joined uploaded URLs; it stays empty when no photo is attached.
    private var imageUrls:String=""
    // Name of the selected scenario type; while it is empty, commit is refused.
    private var feedbackType=""
    // URLs returned by the uploads of the current commit; it is cleared at each commit so a retry
    // counts from zero.
    private val uploadedUrls=ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置视图
        setSuperLayoutId(R.layout.top_activity_layout)
        super.onCreate(savedInstanceState)
    }

    // Sets up both lists and starts loading the scenario types. The photo list is seeded with the
    // placeholder alone, so the strip first shows only the add tile.
    override fun initVariables(savedInstanceState: Bundle?) {
        problem_type_rv.layoutManager=GridLayoutManager(this, 3)
        feedBackTypeAdapter= FeedbackTypeAdapter()
        problem_type_rv.adapter=feedBackTypeAdapter
        feedBackTypePresenter.problemCallBack = this
        feedBackTypePresenter.getHttpData(tipDialog)
        pic_rv.layoutManager= LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        problemPicAdapter= PicGridAdapter(R.layout.pic_grid_item)
        pic_rv.adapter=problemPicAdapter
        picPathList.add("")
        problemPicAdapter.setNewData(picPathList)
        feedBackTipsNum = SPUtils.getInstance().getInt("FeedBackTipsNum",0)
        productFeedbackNum=SPUtils.getInstance().getInt("ProductFeedbackNum",0)
        if (feedBackTipsNum>productFeedbackNum)
            history_feedback_iv.visibility= View.VISIBLE
        initListeners()
    }

    private fun initListeners() {
        feedback_back_iv.setOnClickListener(this)
        history_feedback_tv.setOnClickListener(this)
        commit_btn.setOnClickListener(this)
        problem_et.setOnTouchListener(this)
        // Delete removes the photo and makes sure a placeholder exists. Tapping the placeholder
        // goes through the permission check to the picker, and tapping a photo opens a preview
        // under request code 93.
        problemPicAdapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.iv_delete->{
                    picPathList.removeAt(position)
                    // The placeholder is added only when absent, for example after a commit
                    // stripped it, so a second add tile never appears here.
                    if (!picPathList.contains(""))
                        picPathList.add("")
                    problemPicAdapter.notifyDataSetChanged()
                }
                R.id.iv_photo->{
                    if(StringUtils.isEmpty(picPathList[position])){
                        requestCameraPermission()
                    }else {
                        val intent = Intent(this, ProblemImageActivity::class.java)
                        intent.putExtra("ProblemPicList", picPathList)
                        intent.putExtra("ProblemPicPos", position)
                        startActivityForResult(intent, 93)
                    }
                }
            }
        }
        problem_et.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                val contents = problem_et.text.toString()
                val contentSize = contents.trim().length
                line_two_view.text="填写问题描述（$contentSize/500）"
                var content = problem_et.text.toString()
                var contentsNum = content.trim().length
                if (contentsNum==500){
                    AppCommonUtils.showToastOrDialog(this@ProblemActivity,"内容达到500字啦~")
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        // Single selection: only the tapped item is marked selected and its name is kept in
        // feedbackType, and every other item is cleared before the grid redraws.
        feedBackTypeAdapter.setOnItemChildClickListener { _, view, position ->
            val data = feedBackTypeAdapter.data
            for (i in data.indices){
                if (i==position){
                    feedBackTypeAdapter.data[i].isSelect=true
                    feedbackType=feedBackTypeAdapter.data[i].feedbackTypeName
                }else{
                    feedBackTypeAdapter.data[i].isSelect=false
                }
            }
            feedBackTypeAdapter.notifyDataSetChanged()
        }
    }


    override fun onClick(view: View?) {
        when(view?.id){
            R.id.feedback_back_iv -> {
                finish()
            }
            // Saving the tips count as ProductFeedbackNum makes the badge condition false on later
            // visits until the tips count rises again.
            R.id.history_feedback_tv -> {
                if (feedBackTipsNum>productFeedbackNum){
                    history_feedback_iv.visibility= View.GONE
                    SPUtils.getInstance().put("ProductFeedbackNum",feedBackTipsNum)
                }
                JumpActivity(HistoryFeedbackActivity::class.java)
            }
            R.id.commit_btn -> {
                // Reset so that a retry after a failed upload or submit doesn't reuse old URLs.
                imageUrls=""
                uploadedUrls.clear()
                val descript=problem_et.text.toString().trim()
                if (StringUtils.isEmpty(feedbackType)){
                    AppCommonUtils.showToastOrDialog(this,"请您先选择问题发生的场景！")
                    return
                }
                if (StringUtils.isEmpty(descript)||descript.length<15){
                    AppCommonUtils.showToastOrDialog(this,"亲，描述至少15个字以上哦！")
                    return
                }
                // The button stays unclickable until a failure callback re-enables it or the
                // activity finishes.
                commit_btn.isClickable=false
                // A size above 1 means at least one real photo besides the placeholder. The
                // placeholder is removed first, so the list size equals the number of uploads that
                // UpdateSucess waits for, and the submit then happens there.
                if (picPathList.size>1){
                    picPathList.remove("")
                    for (i in 0 until picPathList.size){
                        uploadPic(picPathList[i])
                    }
                }else{
                    submitFeedback()
                }
            }
        }
    }

    // Fills the shared request bean with the URLs, trimmed text and type, and sends it through a
    // new presenter whose result arrives in onAddFeedBack.
    private fun submitFeedback() {
        feedBackRequest.image=imageUrls
        val descript= problem_et.text.toString()
        feedBackRequest.contents=descript.trim()
        feedBackRequest.feedbackType=feedbackType
        val feedBackPresenter= ProblemFeedbackPresenter()
        feedBackPresenter.addFeedBackRequestBean = feedBackRequest
        feedBackPresenter.problemCallBack = this
        feedBackPresenter.getHttpData(tipDialog)
    }

    // While the description box can scroll, the parent is told not to intercept touches, so
    // dragging moves the text; interception is allowed again on ACTION_UP. Returning false leaves
    // the EditText's own handling intact.
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (view?.id) {
            R.id.problem_et -> if (canScroll(problem_et)) {
                view.parent.requestDisallowInterceptTouchEvent(true)
                if (event?.action == MotionEvent.ACTION_UP) {
                    view.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return false
    }

    // Compares the text layout height with the visible height inside the compound padding. Layout
    // 800 and view 300 with paddings 20 and 20 give an extent of 260 and a scrollMax of 540, and
    // scrollY 0 is below 539, so it returns true.
    private fun canScroll(editText: EditText) : Boolean{
        val scrollY = editText.scrollY
        val scrollRange = editText.layout.height
        val scrollExtent = editText.height -editText.compoundPaddingTop - editText.compoundPaddingBottom
        val scrollMax = scrollRange - scrollExtent
        // A scrollMax of 0 means the text exactly fills the box.
        if (scrollMax == 0) {
            return false
        }
        return scrollY > 0 || scrollY < scrollMax - 1
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode== RESULT_OK){
            when(requestCode){
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    addSelectedMedia(selectList)
                    problemPicAdapter.setNewData(picPathList)
                }
                // Result from the preview screen: its returned list replaces picPathList and a
                // placeholder is appended.
                93 -> {
                    val picList = data?.getStringArrayListExtra("ProblemPicList") as ArrayList<String>
                    if (picList != null) {
                        picPathList = picList
                        picPathList.add("")
                    }
                    problemPicAdapter.setNewData(picPathList)
                }
            }
        }
    }


    // If camera permission is missing it is requested, and on grant the image picker opens; when
    // it is already granted the picker opens directly. Denial shows a dialog that points to the
    // system settings.
    private fun requestCameraPermission() {
        if(!PermissionUtils.isGranted(Manifest.permission.CAMERA)){
            PermissionUtils.permission(PermissionConstants.CAMERA).callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    openGallery()
                }
                override fun onDenied() {
                    AppCommonUtils.showPermissionSettingsDialog(
                            this@ProblemActivity,
                            "在设置-应用-房范儿-权限中开启相机权限，以正常使用拍照功能")
                }
            }).rationale(PermissionRationale).request()
        }else{
            openGallery()
        }
    }

    // The limit counts the placeholder. With no photos the list size is 1, so 3 may be chosen;
    // with two photos (size 3) only one more is allowed, which caps attachments at three.
    private fun openGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(4-picPathList.size)// 最大图片选择数量
                .isCamera(false)
                .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    // Keeps the placeholder last: it is removed, the new paths are appended in picker order, and
    // then it is re-added.
    private fun addSelectedMedia(selected: MutableList<LocalMedia>) {
        picPathList.remove("")
        for (i in selected.indices){
            val imagePath: String = selected[i].path
            picPathList.add(imagePath)
        }
        picPathList.add("")

    }
    // Creates one presenter per picture; the success and failure callbacks attached to the
    // returned presenter lead to UpdateSucess or imageUpdateError.
    private fun uploadPic(picStr: String) {
        val imagePresenter= UploadImagePresenter2(picStr,this)
        val picPresenter=imagePresenter.updateJjwOss(picStr, tipDialog,3)
        picPresenter.setUpdateCallback(this)
        picPresenter.setImageUpdateError(this)
    }


    // A null or empty type list leaves the adapter unchanged.
    override fun onFeedBackType(feedBackTypeBackBean: FeedBackTypeBackBean) {
        if (feedBackTypeBackBean.data!=null&&feedBackTypeBackBean.data.size>0){
            feedBackTypeAdapter.setNewData(feedBackTypeBackBean.data)
        }
    }

    // On success it opens history, closes ProductFeedbackActivity if it is in the stack, and
    // finishes. On failure it restores the placeholder, re-enables commit and shows the server
    // message.
    override fun onAddFeedBack(addfeedBackBean: AddfeedBackBean) {
        if (addfeedBackBean.isSuccess){
            JumpActivity(HistoryFeedbackActivity::class.java)
            if (ActivityUtils.isActivityExistsInStack(ProductFeedbackActivity::class.java)){
                ActivityUtils.finishActivity(ProductFeedbackActivity::class.java)
            }
            finish()
        }else{
            if (!picPathList.contains(""))
                picPathList.add("")
            commit_btn.isClickable=true
            AppCommonUtils.showToastOrDialog(this,addfeedBackBean.msg)
        }

    }
    // Loads the scenario types and is created along with the activity, while feedback submission
    // builds a new presenter each time.
    private val feedBackTypePresenter= ProblemPresenter()

}
