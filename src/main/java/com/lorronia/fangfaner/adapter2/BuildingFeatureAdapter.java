/*
 * Adapts building feature entries to a list whose reported row count comes from a static cap
 * shared by every instance, not from the data size.
 */
package com.lorronia.fangfaner.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.entity.CommunityDetailBean;

public class BuildingFeatureAdapter extends BaseQuickAdapter<CommunityDetailBean.DataBean.BuildingDetailBean.BuildingFeatureBean, BaseViewHolder> {

    public BuildingFeatureAdapter(int resLayoutId) {
        super(resLayoutId);
    }
    /**
     * Static, so one value governs all instances at once; it stays 0 until setMaxItemCount is
     * called.
     */
    private static int maxItemCount;

    /**
     * Returns the value just stored, so a caller can set and read it in one expression.
     */
    public static int setMaxItemCount(int maxItemCount) {
        BuildingFeatureAdapter.maxItemCount = maxItemCount;
        return BuildingFeatureAdapter.maxItemCount;
    }

    @Override
    public int getItemCount() {
        // Two or more items report the cap (5 items with cap 3 gives 3), while zero or one item
        // reports 1.
        return mData.size() >1 ?  maxItemCount :1;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityDetailBean.DataBean.BuildingDetailBean.BuildingFeatureBean item) {

    }
}
