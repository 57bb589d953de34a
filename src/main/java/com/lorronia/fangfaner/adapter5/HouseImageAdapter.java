/*
 * Binds each floor-plan image record to one list row. It loads the picture with a placeholder and
 * builds a one-line title from type, area and orientation. It then shows the total price, and
 * shows a coloured selling-status badge only when a status name is present.
 */
package com.lorronia.fangfaner.adapter5;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.newhouse.entity.HXBuildingimage;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class HouseImageAdapter extends BaseQuickAdapter<HXBuildingimage, BaseViewHolder> {
    public HouseImageAdapter() {
        super(R.layout.item_house_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, HXBuildingimage item) {
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.no_image, item.getImgUrl(), (ImageView) helper.getView(R.id.iv_content));
        // Types longer than five characters keep only their first four plus "..."; e.g. a
        // seven-character type shows characters 0 to 3. A type of exactly five characters is shown
        // whole.
        if (item.getHuxingType().length() > 5) {
            helper.setText(R.id.tv_title, item.getHuxingType().substring(0, 4) + "..." + "  " + item.getArea() + "  " + item.getOrientationName());
        } else {
            helper.setText(R.id.tv_title, item.getHuxingType() + "  " + item.getArea() + "  " + item.getOrientationName());
        }
        helper.setText(R.id.tv_total_price, item.getTotalPriceStr());
        // Visibility is set in both branches because rows are recycled, so a badge shown for one
        // item must be hidden again for the next. Both colour strings go through Color.parseColor.
        if (TextUtils.isEmpty(item.getSellingStatusName().getName())) {
            helper.setVisible(R.id.tv_selling, false);
        } else {
            helper.setVisible(R.id.tv_selling, true);
            helper.setText(R.id.tv_selling, item.getSellingStatusName().getName());
            helper.setTextColor(R.id.tv_selling, Color.parseColor(item.getSellingStatusName().getColor()));
            helper.setBackgroundColor(R.id.tv_selling, Color.parseColor(item.getSellingStatusName().getBgColor()));

        }
    }
}
