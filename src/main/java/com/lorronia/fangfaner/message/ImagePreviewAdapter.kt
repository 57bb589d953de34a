/*
 * Serves a pager of full-screen image previews, one page per IMPreviewBean. instantiateItem
 * inflates a page, adds it to the container and returns that same view as the page key;
 * isViewFromObject compares keys by identity and destroyItem removes the view. Once its bitmap
 * arrives, each page chooses between a zoomable PhotoView and a subsampling view meant for very
 * tall images.
 */
package com.lorronia.fangfaner.message

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.ImageViewState
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.IMPreviewBean
import com.lorronia.fangfaner.utils.AppCommonUtils

/**
 * imageBeans is kept as the given reference and is read on each call, so the page count is its
 * size at that moment.
 */
class ImagePreviewAdapter(private var context: Context, private var imageBeans: List<IMPreviewBean>) : PagerAdapter() {

    override fun getCount(): Int {
        return imageBeans.size
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    /**
     * CheckResult is suppressed because the target returned by Glide's into is not kept.
     */
    @SuppressLint("CheckResult")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val contentView = LayoutInflater.from(context).inflate(R.layout.item_im_image_preview, null)
        val photoView = contentView.findViewById<PhotoView>(R.id.im_photo_view)
        photoView.scaleType=ImageView.ScaleType.FIT_CENTER
        val longView = contentView.findViewById<SubsamplingScaleImageView>(R.id.im_long_image)
        // The bitmap loads at its original size so the aspect check sees the true dimensions:
        // 1000×4001 goes to the long view, and 1000×4000 goes to the PhotoView.
        Glide.with(context).asBitmap().load(imageBeans[position].imageUrl).into(object : SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val width = resource.width
                val height = resource.height
                if (height > 4 * width) {
                    longView.visibility = View.VISIBLE
                    photoView.visibility = View.GONE
                    displayLongPic(resource, longView)
                } else {
                    longView.visibility = View.GONE
                    photoView.visibility = View.VISIBLE
                    photoView.setImageBitmap(resource)
                }
            }
        })
        // The same URL is also loaded into photoView with a placeholder through AppCommonUtils.
        AppCommonUtils.loadImageWithPlaceholder(context, R.mipmap.placeholder, imageBeans[position].imageUrl, photoView)
        // The page must be added to the container before it is returned, because the pager shows
        // only views that the container holds.
        container.addView(contentView)
        return contentView
    }

    /**
     * 加载长图
     */
    private fun displayLongPic(bmp: Bitmap, longImg: SubsamplingScaleImageView ) {
        // Enables quick-scale, pinch zoom and panning with a 100 ms double-tap zoom, then shows
        // the already decoded bitmap from a starting state of zero scale, centre at the origin and
        // zero orientation.
        longImg.setQuickScaleEnabled(true)
        longImg.setZoomEnabled(true)
        longImg.setPanEnabled(true)
        longImg.setDoubleTapZoomDuration(100)
        // 最小最大缩放拖动
        longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        // 双击缩放
        longImg.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER)
        longImg.setImage(ImageSource.cachedBitmap(bmp), ImageViewState(0.0f, PointF(0.0f, 0.0f), 0))
    }
}
