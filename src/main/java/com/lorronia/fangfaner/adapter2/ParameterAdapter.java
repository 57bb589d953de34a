/*
 * Binds selectable parameter chips. Each chip shows its name on a rounded background, with its
 * text color set by the item's selected flag: the library's maincolor when selected, mainback
 * otherwise.
 */
package com.lorronia.fangfaner.adapter2;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.ParameterBean;

public class ParameterAdapter extends BaseQuickAdapter<ParameterBean.DataBeanX.DataBean, BaseViewHolder> {
    public ParameterAdapter(int layout) {
        super(layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParameterBean.DataBeanX.DataBean item) {
        helper.setText(R.id.tv_param, item.getParamName());
        QMUIRoundLinearLayout rlLayout = helper.getView(R.id.rl_layout);
        // The cast requires rl_layout's background to be a QMUIRoundButtonDrawable.
        QMUIRoundButtonDrawable d = (QMUIRoundButtonDrawable) rlLayout.getBackground();
        // The fill color is the same for selected and unselected items; only the text color marks
        // selection.
        d.setBgData(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
        if (item.isSelecte()) {
            helper.setTextColor(R.id.tv_param,mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
        } else {
            helper.setTextColor(R.id.tv_param,mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
        }
        // The same drawable, now with its new fill, is set back as the background.
        rlLayout.setBackground(d);
    }
}
