/*
 * Keeps the image-type titles in step with a scrolling content list. On every scroll it marks the
 * title whose index equals the first visible row as selected, clears the rest and refreshes the
 * title adapter.
 */
package com.lorronia.fangfaner.activity.detail

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.lorronia.fangfaner.adapter2.HouseImageTypeAdapter
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean

class ImageScrollListener(private val imageTypeBeans: ArrayList<HouseDetailsResponseBean.DataBean.HouseImgBean>, private val titleAdapter: HouseImageTypeAdapter) : RecyclerView.OnScrollListener(){

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView?.layoutManager
        if (layoutManager is LinearLayoutManager){
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // When no title index matches, as with -1 for an empty list or a row past the last
            // type, every title is cleared but the adapter is not refreshed.
            for (i in 0 until imageTypeBeans.size){
                if (i == firstVisibleItemPosition){
                    imageTypeBeans[firstVisibleItemPosition].isSelecte = true
                    titleAdapter.notifyDataSetChanged()
                }else{
                    imageTypeBeans[i].isSelecte = false
                }
            }
        }
    }

}
