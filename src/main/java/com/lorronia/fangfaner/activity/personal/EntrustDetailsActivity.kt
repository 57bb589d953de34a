/*
 * Opens an entrust's detail screen with a "more" icon in the title bar. It reads the entrust id
 * and type from the intent and hands them to HouseListPresenter2, which is bound to the scroll
 * view, through its pageNum and pageSize fields before fetching.
 */
package com.lorronia.fangfaner.activity.personal

import android.os.Bundle
import android.view.View

import com.drarodor.androidbaselibrary.base.BaseActivity
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.presenter.HouseListPresenter2
import kotlinx.android.synthetic.main.activity_entrust_details.*

//我的-我的委托-列表-委托详情
class EntrustDetailsActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_entrust_details
    }

    override fun initVariables(savedInstanceState: Bundle?) {
        setImageMore(R.mipmap.personal_entrust_details_more)

        //委托id和委托类型
        val entrustId = intent.getStringExtra("entrustId")
        val entrustID = intent.getIntExtra("entrustId", 0)
        val entrustType = intent.getIntExtra("entrustType", 0)

        val presenter = HouseListPresenter2(scrollView)
        // The entrust id goes into pageNum and the entrust type into pageSize. Missing extras give
        // 0 for either.
        presenter.pageNum = entrustID
        presenter.pageSize = entrustType
        presenter.getHttpData()
    }

    override fun MoreAction(view: View?) {
        super.MoreAction(view)
    }
}
