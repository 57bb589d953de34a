/*
 * Shows a read-only, horizontal, page-by-page viewer for a list of image strings passed in the
 * launching intent. It opens at a requested index and keeps a "current/total" counter updated as
 * the user scrolls. The back button closes the screen.
 */
package com.lorronia.fangfaner.activity.personal

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter4.ImageStringAdapter

class HistoryFeedbackImageListActivity : BaseActivity(),View.OnClickListener {

    override fun initVariables(p0: Bundle?) {
        // This screen only views images, so the delete and re-upload controls are hidden.
        findViewById<ImageView>(R.id.problem_pic_delete_iv).visibility = View.GONE
        findViewById<TextView>(R.id.reupload_tv).visibility = View.GONE

        // Index of the image to open on; it defaults to 0 when the extra is absent.
        val imageListPos = intent.getIntExtra("ImageListPos", 0)
        var imageList:ArrayList<String> = ArrayList()
        // A missing extra becomes an empty list. In that case the adapter gets no data and no
        // initial scroll happens.
        imageList = intent.getStringArrayListExtra("ImageList") ?: ArrayList()

        findViewById<RecyclerView>(R.id.problem_rv).layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)

        // 建议列表的imagePager
        val linearSnapHelper = PagerSnapHelper()
        // PagerSnapHelper makes every fling settle on exactly one item, so the horizontal list
        // behaves like a pager.
        linearSnapHelper.attachToRecyclerView(findViewById(R.id.problem_rv))

        val adapter = ImageStringAdapter()
        findViewById<RecyclerView>(R.id.problem_rv).adapter=adapter
        if (imageList != null && imageList.size>0){
            adapter.setNewData(imageList)
            // Jumps straight to the requested image without animating through the earlier ones.
            findViewById<RecyclerView>(R.id.problem_rv).scrollToPosition(imageListPos)
        }

        // 设置pager变化监听
        findViewById<RecyclerView>(R.id.problem_rv).addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val linearLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
                // findFirstVisibleItemPosition is zero-based, so +1 gives a 1-based page number.
                // For example, on the third of 5 images it returns 2, and the counter shows "3/5".
                val position = linearLayoutManager.findFirstVisibleItemPosition()+1
                // 当前pager+1
                findViewById<TextView>(R.id.problem_pic_num_tv).text = "$position/${imageList.size}"

            }
        })

        findViewById<ImageView>(R.id.problem_back_iv).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        setSuperLayoutId(2131427363)
        super.onCreate(savedInstanceState)
    }

    override fun onClick(p0: View?) {

    }
    override fun getLayoutId(): Int {
        return 2131427437
    }
}
