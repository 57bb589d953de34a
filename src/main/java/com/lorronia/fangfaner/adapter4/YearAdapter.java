/*
 * Fills one row per year with the year text, colored maincolor when the bean's selection flag is
 * set and mainback otherwise.
 */
package com.lorronia.fangfaner.adapter4;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.YearBean;

public class YearAdapter extends BaseQuickAdapter<YearBean, BaseViewHolder> {
    public YearAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YearBean item) {
        helper.setText(R.id.name,item.getYear());
        TextView name=helper.getView(R.id.name);
        // Both branches set a color, so a reused row never keeps the color of a previously
        // selected year.
        name.setTextColor(item.isSelecte()?
                mContext.getResources().getColor(R.color.maincolor): mContext.getResources().getColor(R.color.mainback));
    }
}
