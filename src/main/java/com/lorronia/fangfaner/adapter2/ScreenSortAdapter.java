/*
 * Lists sort options as rounded chips whose fill and text color follow the item's selected flag.
 * Selected chips get fill #EEF6E9 and the main color; others get #F5F5F5 and mainback. Both
 * branches set both colors, so recycled rows lose the old selection.
 */
package com.lorronia.fangfaner.adapter2;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.HouseScreenBean;

public class ScreenSortAdapter extends BaseQuickAdapter<HouseScreenBean.DataBean.SortBean, BaseViewHolder> {
    public ScreenSortAdapter() {
        super(R.layout.new_fragment_screen_sort_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseScreenBean.DataBean.SortBean item) {
        helper.setText(R.id.tv_name,  item.getParamName());
        QMUIRoundLinearLayout roundLinearLayout = helper.getView(R.id.qr_root);
        // The layout's background must be a QMUIRoundButtonDrawable for this cast to succeed. Its
        // fill is changed in place and then set back on the layout below.
        QMUIRoundButtonDrawable drawable=(QMUIRoundButtonDrawable)roundLinearLayout.getBackground();
        if(item.isSelecte()){
            drawable.setBgData(ColorStateList.valueOf(Color.parseColor("#EEF6E9")));
            helper.setTextColor(R.id.tv_name,  mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
        }else {
            drawable.setBgData(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
            helper.setTextColor(R.id.tv_name, mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
        }
        roundLinearLayout .setBackground(drawable);

    }
}
