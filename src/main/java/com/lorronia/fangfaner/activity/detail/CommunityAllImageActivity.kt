/*
 * Shows every community image in a vertical list under a horizontal row of type titles, and keeps
 * the two in step by index. The data comes from intent extras. Tapping title i scrolls the content
 * to row i, and scrolling the content selects the title that matches the first visible row.
 */
package com.lorronia.fangfaner.activity.detail

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.adapter2.CommunityBuildImageAdapter
import com.lorronia.fangfaner.adapter2.HouseImageTypeAdapter
import com.lorronia.fangfaner.entity.CommunityBigImageBean
import com.lorronia.fangfaner.entity.CommunityDetailBean
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean
import kotlinx.android.synthetic.main.activity_house_all_image.*

class CommunityAllImageActivity : BaseActivity() {

    override fun initVariables(savedInstanceState: Bundle?) {

        setTittile("全部图片")
        var imageBeans = ArrayList<CommunityDetailBean.DataBean.BuildImgListBean>()
        // The image list extra is optional and falls back to an empty list, but imageList and
        // imageTypeBeans are cast without a check, so a missing one throws.
        if (intent.getSerializableExtra("imageBeans") != null){
            imageBeans = intent.getSerializableExtra("imageBeans") as ArrayList<CommunityDetailBean.DataBean.BuildImgListBean>
        }
        val imageList = intent.getSerializableExtra("imageList") as ArrayList<CommunityBigImageBean>
        val imageTypeBeans = intent.getSerializableExtra("imageTypeBeans") as ArrayList<HouseDetailsResponseBean.DataBean.HouseImgBean>

        // The title row is shown only when there are two or more types; with a single type it is
        // hidden, and the list gets a top padding of the y30 dimension instead.
        if (imageTypeBeans.size>1){
            titleRl.visibility = View.VISIBLE
            contentRv.setPadding(0,0,0,0)
        }else{
            titleRl.visibility = View.GONE
            contentRv.setPadding(0,resources.getDimension(com.drarodor.androidbaselibrary.R.dimen.y30).toInt(),0,0)
        }


        val houseImageAdapter = CommunityBuildImageAdapter()
        contentRv.layoutManager = LinearLayoutManager(this)
        contentRv.adapter = houseImageAdapter
        houseImageAdapter.bindToRecyclerView(contentRv)
        // Both side lists are handed to the content adapter before setNewData, so they are already
        // in place when rows are first bound.
        houseImageAdapter.imageBeans = imageList
        houseImageAdapter.imageTypeBeans = imageTypeBeans
        houseImageAdapter.setNewData(imageBeans)

        //标题设为被选中
        imageTypeBeans[0].isSelecte = true

        // The first type is marked selected before this adapter receives its data, so it starts
        // highlighted; an empty type list would already have thrown at that index.
        var titleLayoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)

        titleRv.layoutManager = titleLayoutManager
        val titleAdapter = HouseImageTypeAdapter()
        titleRv.adapter = titleAdapter
        titleAdapter.setNewData(imageTypeBeans)

        //标题点击监听事件
        titleAdapter.onItemClickListener = object :BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, v: View, position: Int) {
                // Sets the tapped title and clears all the others, then scrolls the content to the
                // same index. That scroll also fires the scroll listener below, which works out
                // the selection again from the first visible row.
                for (i in 0 until imageTypeBeans.size){
                    if (i == position){
                        imageTypeBeans[position].isSelecte = true
                        contentRv.scrollToPosition(position)
                        titleAdapter.notifyDataSetChanged()
                    }else{
                        imageTypeBeans[i].isSelecte = false
                    }
                }
            }

        }

        //内容滚动监听事件
        val imageScrollListener = ImageScrollListener(imageTypeBeans, titleAdapter)
        contentRv.addOnScrollListener(imageScrollListener)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_house_all_image
    }
}
