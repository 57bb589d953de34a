/*
 * Binds one row from a CommunityLeaseBean item: the image with the app-icon placeholder, the
 * title, a detail line of orientation, floor and area, the signing date, and the price. Unlike the
 * listing row, the price number and its unit go into two separate views. The adapter keeps no
 * state, and convert runs once for each bound row.
 */
package com.lorronia.fangfaner.adapter4;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.CommunityLeaseBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class CommunityLeaseAdapter extends BaseQuickAdapter<CommunityLeaseBean.DataBean.CJListBean, BaseViewHolder> {

    public CommunityLeaseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityLeaseBean.DataBean.CJListBean item) {
        AppCommonUtils.loadImageWithPlaceholder(mContext
                , R.mipmap.app_icon, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_image));

        // For orientation 南, floor text 中层, 18 total floors and an area passed through
        // formatPrice, this gives "南/中层  共18层/<area>㎡", with two spaces before 共.
        CharSequence floor = item.getOrientation() + "/" + item.getLouCengStr()
                + "  " +
                "共" + item.getSumFloor() + "层/" + AppCommonUtils.formatPrice(item.getProducingArea()) + "㎡";

        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_homeDetail, floor);
        // The same 10-character cut as the listing row: longer texts keep only their leading date
        // part, shorter ones are shown whole, and null is not handled.
        helper.setText(R.id.tv_signedDate, "签约日期：" + (item.getSignContractDateStr().length() > 10
                ? item.getSignContractDateStr().substring(0, 10)
                : item.getSignContractDateStr()));
        // Only the formatted number goes here, and the unit is shown on its own in tv_priceStr
        // below.
        helper.setText(R.id.tv_price, String.valueOf(AppCommonUtils.formatPrice(item.getPrice())));
        helper.setText(R.id.tv_priceStr, item.getPriceUnit());
    }
}
