/*
 * Shows a swipeable gallery of chat images that the launching intent passes in, and opens it at a
 * chosen index. initVariables reads the image list and the start index, and sets the "n/total"
 * title. It loads the starting image into a separate image view and gives the same list to the
 * ViewPager adapter. A page-change listener then keeps the title in step with the visible page.
 */
package com.lorronia.fangfaner.activity.message

import android.os.Bundle
import android.support.v4.view.ViewPager
import com.drarodor.androidbaselibrary.base.BaseActivity
import com.lorronia.fangfaner.R
import com.lorronia.fangfaner.entity.IMPreviewBean
import com.lorronia.fangfaner.message.ImagePreviewAdapter
import com.lorronia.fangfaner.utils.AppCommonUtils
import kotlinx.android.synthetic.main.activity_im_preview_image.*

class IMPreviewImageActivity : BaseActivity() {

    lateinit var imageBeans: List<IMPreviewBean>
    private var index: Int = 0

    override fun onBackPressed() {
        onSysBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_im_preview_image
    }

    public override fun initVariables(savedInstanceState: Bundle?) {
        // This unchecked cast throws if the "imageBeans" extra is missing, because null cannot
        // become a non-null List.
        imageBeans = intent.getSerializableExtra("imageBeans") as List<IMPreviewBean>
        index = intent.getIntExtra("index", 0)
        // The title is 1-based: index 0 of 5 images shows "1/5". If the index is at or past the
        // list size, the next line throws.
        im_pre_tittle.text = String.format("%d/%d", index + 1, imageBeans.size)
        AppCommonUtils.loadImage(this, imageBeans[index].imageUrl, iv_pic_tran)

        val imagePreviewAdapter = ImagePreviewAdapter(this, imageBeans)

        im_rv_pic.adapter = imagePreviewAdapter
        im_rv_pic.currentItem = index
        im_rv_pic.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                im_pre_tittle.text = String.format("%d/%d", position + 1, imageBeans.size)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setSuperLayoutId(R.layout.base_activity)
        super.onCreate(savedInstanceState)
    }
}
