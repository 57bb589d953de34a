/*
 * Shows each MovieTestBean's name field in the platform's text1 TextView inside the given row
 * layout.
 */
package com.lorronia.fangfaner.adapter3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.entity.MovieTestBean;

public class SimpleTextAdapter extends BaseQuickAdapter<MovieTestBean, BaseViewHolder> {

    public SimpleTextAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MovieTestBean bean) {
        helper.setText(android.R.id.text1, bean.name);
    }
}
