/*
 * Shows a building's photo groups, one row per group, each with a title of the form "name(count)"
 * and a nested RecyclerView. Groups with imageType 2 are laid out as a vertical list by
 * CommunityImageAdapter. The title sums the image URLs of every entry in imgList. Every other
 * group is shown as a three-column grid by CommunityImageAdapter2, built from the URLs of the
 * first imgList entry only. That grid gets a collapse footer when it holds more than nine images.
 */
package com.lorronia.fangfaner.adapter2

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.CommunityBigImageBean
import com.lorronia.fangfaner.entity.CommunityDetailBean
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean

class CommunityBuildImageAdapter : BaseQuickAdapter<CommunityDetailBean.DataBean.BuildImgListBean, BaseViewHolder>(R.layout.community_image_recycler_item) {


    /**
     * Both lists are handed, together with imageTypeBeans, to each row's child adapter, which uses
     * them to open the full image viewer; fill them before rows are bound.
     */
    var imageBeans = ArrayList<CommunityBigImageBean>()

    var imageTypeBeans = ArrayList<HouseDetailsResponseBean.DataBean.HouseImgBean>()


    override fun convert(helper: BaseViewHolder, item: CommunityDetailBean.DataBean.BuildImgListBean?) {
        val recyclerView = helper.getView<RecyclerView>(R.id.jd_recyclerView)

        // Example: imgList entries with 3 and 5 URLs give num = 8 and a title such as "大堂(8)".
        if (item != null && item.imageType == 2) {//图片标记类型为2的显示格式和别的不一样
            var num = 0
            for (imgBean in item.imgList) {
                num += imgBean.imgUrl.size
            }
            //这是是类型名称Title，比如：大堂(2)
            helper.setText(R.id.tv_image_type, item.imageTypeName + "(" + num + ")")
            recyclerView?.layoutManager = LinearLayoutManager(mContext)
            // A new child adapter is created on every bind, so a recycled row never keeps the
            // previous group's data.
            val imageAdapter = CommunityImageAdapter()
            imageAdapter.setImageList(imageBeans)
            imageAdapter.setSelectedPosition(item.imageType)
            imageAdapter.setHouseImages(imageTypeBeans)
            recyclerView?.adapter = imageAdapter
            imageAdapter.bindToRecyclerView(recyclerView)
            imageAdapter.setNewData(item.imgList)
        } else {
            // Unlike the type-2 branch, the count here is the size of the first entry's imgUrl
            // list only, which is also the list the grid displays.
            helper.setText(R.id.tv_image_type, item?.imageTypeName + "(" + item?.imgList?.get(0)?.imgUrl?.size + ")")
            recyclerView?.layoutManager = GridLayoutManager(mContext, 3)
            //这是小图演示类型
            val communityImageAdapter2 = CommunityImageAdapter2()
            communityImageAdapter2.imageBeans = imageBeans
            communityImageAdapter2.imageType = item?.imageType!!
            communityImageAdapter2.positionOffset = 0
            communityImageAdapter2.imageTypeBeans = imageTypeBeans
            recyclerView?.adapter = communityImageAdapter2

            // The footer reuses the grid cell layout with its image hidden, leaving only the
            // "收起图片—" (collapse images) text; it is shown only when there are more than nine
            // images, so nothing can be expanded otherwise.
            val footer = LayoutInflater.from(mContext).inflate(R.layout.item_community_all_img, null)
            footer.findViewById<ImageView>(R.id.imageIv).visibility = View.GONE
            if (item?.imgList?.get(0)?.imgUrl?.size!! > 9) {//图片容量
                footer.visibility = View.VISIBLE
            } else {
                footer.visibility = View.GONE
            }
            footer.findViewById<TextView>(R.id.moreTv).visibility = View.VISIBLE
            footer.findViewById<TextView>(R.id.moreTv).text = "收起图片—"
            footer.findViewById<TextView>(R.id.moreTv).setBackgroundColor(mContext.resources.getColor(R.color.translucency))
            communityImageAdapter2.addFooterView(footer)
            communityImageAdapter2.isFooterViewAsFlow = true
            communityImageAdapter2.setNewData(item?.imgList?.get(0)?.imgUrl)
            // Collapsing sets the limit back to nine and scrolls the outer list to this row,
            // because the row shrinks and the user would otherwise be left further down the page.
            footer.findViewById<TextView>(R.id.moreTv).setOnClickListener {
                communityImageAdapter2.displayLimit = 9
                communityImageAdapter2.notifyDataSetChanged()
                getRecyclerView().scrollToPosition(helper.adapterPosition)
            }
        }
    }
}
