/*
 * Binds image-category chips that show the category name with its image count and switch
 * background and text colour by the record's selected flag.
 */
package com.lorronia.fangfaner.adapter2;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean;

public class HouseImageTypeAdapter2 extends BaseQuickAdapter<HouseDetailsResponseBean.DataBean.HouseImgBean, BaseViewHolder> {


    public HouseImageTypeAdapter2() {
        super(R.layout.item_houseimgtype);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseDetailsResponseBean.DataBean.HouseImgBean item) {
        // A category with 8 images ends in "  (8)".
        helper.setText(R.id.tv, item.getImageTypeName()+"  ("+item.getGroupCount()+")");

        QMUIRoundLinearLayout qmui_layout = helper.getView(R.id.qmui_layout);
        // The layout's own background drawable is recoloured in place and set back, so only its
        // fill colour changes.
        QMUIRoundButtonDrawable backColor = (QMUIRoundButtonDrawable) qmui_layout.getBackground();
        // Each branch sets both fill and text colour, so a recycled chip never keeps the other
        // state's look.
        if (item.isSelecte()) {
            backColor.setBgData(ColorStateList.valueOf(Color.parseColor("#333333")));
            helper.setTextColor(R.id.tv, mContext.getResources().getColor(com.luck.picture.lib.R.color.white));
        } else {
            backColor.setBgData(ColorStateList.valueOf(Color.parseColor("#90000000")));

            helper.setTextColor(R.id.tv, mContext.getResources().getColor(R.color.halftransblack));
        }
        qmui_layout.setBackground(backColor);
    }
}
