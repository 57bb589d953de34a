/*
 * Shows each status string as a label with a coloured dot, choosing a green, yellow or red scheme
 * from the text itself.
 */
package com.lorronia.fangfaner.adapter2

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorronia.fangfaner.R

class RegisterStatusAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_layout_community_status){
    override fun convert(helper: BaseViewHolder, item: String ) {
        helper.setText(R.id.item_status_name , item)


        val mStatucText :TextView = helper.getView(R.id.item_status_name)
        val mImageView : ImageView = helper.getView(R.id.item_status_dot)
        // mutate() gives this view its own drawable state, so setting the colour does not change
        // other views built from the same background; the cast requires the layout's background to
        // be a GradientDrawable.
        val mShap = (mStatucText.background.mutate() as GradientDrawable)
        // Only the exact strings 整栋 and 可注册 get green and yellow; any other text gets red.
        if (item == "整栋") {
            mShap.setColor(mContext.resources.getColor(R.color.htitleColorGreenBg))
            mImageView.setImageResource(R.color.htitleColorGreen)
            mStatucText.setTextColor(mContext.resources.getColor(R.color.htitleColorGreen))
        }else if (item =="可注册"){
            mShap.setColor(mContext.resources.getColor(R.color.htitleColorYellowBg))
            mImageView.setImageResource(R.color.htitleColorYellow)
            mStatucText.setTextColor(mContext.resources.getColor(R.color.htitleColorYellow))
        }else{
            mShap.setColor(mContext.resources.getColor(R.color.htitleColorredBg))
            mImageView.setImageResource(R.color.htitleColorred)
            mStatucText.setTextColor(mContext.resources.getColor(R.color.htitleColorred))

        }

    }
}
