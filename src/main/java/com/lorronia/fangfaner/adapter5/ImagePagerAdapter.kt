/*
 * Serves one ViewPager page per image URL. instantiateItem inflates a page, loads the URL into its
 * PhotoView, adds the page to the container and returns the page as its own key. isViewFromObject
 * therefore matches pages by identity, and destroyItem removes that same view.
 */
package com.lorronia.fangfaner.adapter5

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.luck.picture.lib.photoview.PhotoView
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.utils.AppCommonUtils

import java.util.ArrayList

/**
 * 动态图片
 */
class ImagePagerAdapter(private val context: Context, private val imageList: ArrayList<String>) : PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun getCount(): Int {
        return imageList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.item_image_detail, null)
        val photoView = view.findViewById<PhotoView>(R.id.pv_image)
        // A fixed resource id is passed as the placeholder shown while the URL at this position
        // loads.
        AppCommonUtils.loadImageWithPlaceholder(context, 2131558546, imageList[position], photoView)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

}
