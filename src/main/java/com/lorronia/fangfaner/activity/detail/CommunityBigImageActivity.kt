/*
 * Full-screen image page. The toolbar-hiding layout is set before super.onCreate so the base
 * activity is built with it, the back icon closes the page, and the imageList extra is read with
 * an unchecked cast, so a missing extra throws.
 */
package com.lorronia.fangfaner.activity.detail

import android.os.Bundle
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.CommunityDetailBean
import kotlinx.android.synthetic.main.activity_community_big_image.*

class CommunityBigImageActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_community_big_image
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperLayoutId(R.layout.toolbar_hide_layout)
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        backIv.setOnClickListener {
            finish()
        }

        val imageBeans = intent.getSerializableExtra("imageList") as ArrayList<CommunityDetailBean.DataBean.BuildImgListBean>

    }
}
