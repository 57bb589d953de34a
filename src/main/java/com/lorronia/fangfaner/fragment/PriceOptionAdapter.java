/*
 * Renders each price option of a filter list as a rounded row. The row shows the option name as
 * text, and its background and text colours mark whether the option is selected.
 */
package com.lorronia.fangfaner.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.HouseScreenBean;

public class PriceOptionAdapter extends BaseQuickAdapter<HouseScreenBean.DataBean.BaseDataBean, BaseViewHolder> {

    public PriceOptionAdapter() {
        super(R.layout.item_price_option);
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseScreenBean.DataBean.BaseDataBean item) {
        // Options with an empty name are hidden: setGone with false makes the row GONE.
        if (StringUtils.isEmpty(item.getParamName())) {
            helper.setGone(R.id.price_option, false);
        } else {
            helper.setGone(R.id.price_option, true);
        }
        helper.setText(R.id.price_txt, item.getParamName());
        QMUIRoundLinearLayout qmuiRoundLinearLayout = helper.getView(R.id.price_option);
        // The row's background must be a QMUIRoundButtonDrawable, or this cast throws
        // ClassCastException. Its fill colour is changed in place.
        QMUIRoundButtonDrawable q = (QMUIRoundButtonDrawable) qmuiRoundLinearLayout.getBackground();
        // Both branches set the background and text colour, because rows are recycled and would
        // otherwise keep the previous option's look.
        if (item.isSelecte()) {
            q.setBgData(ColorStateList.valueOf(Color.parseColor("#EEF6E9")));
            helper.setTextColor(R.id.price_txt, mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
        } else {
            q.setBgData(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
            helper.setTextColor(R.id.price_txt, mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
        }
        qmuiRoundLinearLayout.setBackground(q);
    }
}
