/*
 * Lists premise search results, binding each item's premise name to tv_title in whatever layout
 * the caller supplies, so that layout must contain that view.
 */
package com.lorronia.fangfaner.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.SearchJiangyuListBean;

public class SearchPremiseAdapter extends BaseQuickAdapter<SearchJiangyuListBean.DataBean, BaseViewHolder> {
    public SearchPremiseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchJiangyuListBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getPremiseName());
    }
}
