/*
 * Renders one section per ImgListBean, each with a room-count title and a nested three-column
 * image grid. The setters store the shared image list, selected category and category list, and
 * take effect only on the next bind, since none of them triggers a refresh. Each bind builds a
 * fresh inner adapter and hands it those shared values, plus the number of images in earlier
 * sections as an offset. It also attaches a footer whose click limits the grid and scrolls the
 * outer list back to this section.
 */
package com.lorronia.fangfaner.adapter2

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.CommunityBigImageBean
import com.lorronia.fangfaner.entity.CommunityDetailBean.DataBean.BuildImgListBean.ImgListBean
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean.DataBean.HouseImgBean

class CommunityImageAdapter : BaseQuickAdapter<ImgListBean, BaseViewHolder>(R.layout.layout_community_image_item) {

    private var selectedPosition: Int = 0 //存储当前选中的图片分类
    private var imageList: ArrayList<CommunityBigImageBean> = ArrayList()
    private var houseImages: ArrayList<HouseImgBean> = ArrayList()

    //保存分类列表
    fun setHouseImages(images: ArrayList<HouseImgBean>) {
        // Keeps the passed list itself rather than a copy, so later changes made by the caller
        // show up on the next bind.
        this.houseImages = images
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setImageList(list: ArrayList<CommunityBigImageBean>) {
        this.imageList = list
    }


    override fun convert(helper: BaseViewHolder, item: ImgListBean?) {
        val recyclerView = helper.getView<RecyclerView>(R.id.community_image_grid)
        val num = item?.roomNum
        var str = ""
        // Maps roomNum 1 to 5 to a title; a null item or any other number falls through to the
        // last label.
        when (num) {
            1 -> {
                str = "一室"
            }
            2 -> {
                str = "二室"
            }
            3 -> {
                str = "三室"
            }
            4 -> {
                str = "四室"
            }
            5 -> {
                str = "五室及以上"
            }
            else -> {
                str = "其他"
            }
        }
        helper.setText(R.id.item_image_type_title, str + "")

        helper.getView<TextView>(R.id.item_image_type_title)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.resources.getDimensionPixelSize(com.drarodor.androidbaselibrary.R.dimen.x30).toFloat())
        helper.getView<TextView>(R.id.item_image_type_title)?.background = mContext.resources.getDrawable(R.drawable.bg_image_type_title)
        helper.getView<TextView>(R.id.item_image_type_title)?.setPadding(mContext.resources.getDimension(com.drarodor.androidbaselibrary.R.dimen.x40).toInt()
                , mContext.resources.getDimension(R.dimen.x20).toInt()
                , mContext.resources.getDimension(com.drarodor.androidbaselibrary.R.dimen.x40).toInt()
                , mContext.resources.getDimension(R.dimen.x20).toInt())
        recyclerView?.layoutManager = GridLayoutManager(mContext, 3)
        // A new inner adapter is made on every bind, so no grid state, such as displayLimit,
        // survives a rebind of this row.
        val imageAdapter = CommunityImageAdapter2()
        imageAdapter.imageBeans = imageList
        imageAdapter.imageType = selectedPosition

        // The offset is the sum of imgCount over the sections above this one; for example, counts
        // 4, 6 and 3 give an offset of 10 for the third section (position 2).
        var posi = 0
        //计算前面的总数
        for (i in 0 until data.size) {
            if (i < helper.adapterPosition) {
                val o = data[i]
                posi += o.imgCount
            }
        }
        //偏移数
        imageAdapter.positionOffset = posi
        imageAdapter.imageTypeBeans = houseImages
        recyclerView?.adapter = imageAdapter

        val footer = LayoutInflater.from(mContext).inflate(R.layout.item_community_all_img, null)
        footer.findViewById<ImageView>(R.id.imageIv).visibility = View.GONE
        footer.findViewById<TextView>(R.id.moreTv).visibility = View.VISIBLE
        footer.findViewById<TextView>(R.id.moreTv).text = "收起图片—"
        footer.findViewById<TextView>(R.id.moreTv).setBackgroundColor(mContext.resources.getColor(R.color.colorCommon5))
        imageAdapter.addFooterView(footer)
        imageAdapter.isFooterViewAsFlow = true
        imageAdapter.setNewData(item?.imgUrl)

        // Collapsing limits the inner grid to 9 items and redraws it, then scrolls the outer list
        // so this section stays in view; helper.adapterPosition is read at click time, not at bind
        // time.
        footer.findViewById<TextView>(R.id.moreTv).setOnClickListener {
            imageAdapter.displayLimit = 9
            imageAdapter.notifyDataSetChanged()

            val intValue: Int = helper.adapterPosition

            //外层列表滚动回当前分类
            this@CommunityImageAdapter.recyclerView.scrollToPosition(intValue)

        }

    }

}
