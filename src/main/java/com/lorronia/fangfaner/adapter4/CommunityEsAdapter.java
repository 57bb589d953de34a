/*
 * Binds one row of a community listing from a CommunityEsBean item: it loads the item image with
 * the app icon as placeholder, then fills the title, a room-layout line, the signing date, the
 * total price with its unit and the average price per square metre. The adapter keeps no state,
 * and the base adapter calls convert once for each row it binds.
 */
package com.lorronia.fangfaner.adapter4;

import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.CommunityEsBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class CommunityEsAdapter extends BaseQuickAdapter<CommunityEsBean.DataBean.CJListBean, BaseViewHolder> {

    public CommunityEsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityEsBean.DataBean.CJListBean item) {
        AppCommonUtils.loadImageWithPlaceholder(mContext
                , R.mipmap.app_icon, item.getImageUrl(), (ImageView) helper.getView(R.id.iv_image));
        // Gives, for example, "3室2厅1卫/南" from counts 3, 2 and 1 with orientation 南; zero counts
        // are still printed.
        String hometype = item.getCountF() + "室" + item.getCountT() + "厅" + item.getCountW() + "卫" + "/" + item.getOrientation();
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_homeDetail, hometype);
        // Longer strings are cut to their first 10 characters, the date part of a date-time text,
        // and shorter ones are shown whole; the string must not be null.
        helper.setText(R.id.tv_signedDate, "签约日期：" + (item.getSignContractDateStr().length() > 10
                ? item.getSignContractDateStr().substring(0, 10)
                : item.getSignContractDateStr()));
        helper.setText(R.id.tv_price, AppCommonUtils.formatPrice(item.getPrice()) + item.getPriceUnit());
        helper.setText(R.id.tv_priceStr, AppCommonUtils.formatPrice(item.getAvgPrice()) + "元/㎡");

        LogUtils.d("均价=" + item.getAvgPrice());
    }
}
