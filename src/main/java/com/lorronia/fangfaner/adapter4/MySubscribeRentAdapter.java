/*
 * Shows each subscribed rental listing in a row: a shortened title, the layout and area, the
 * monthly price, the district and building, a purpose label and a photo. Tapping the whole row
 * opens RentHouseDeatilActivity for that listing.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.entity.MySubscribeListBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class MySubscribeRentAdapter extends BaseQuickAdapter<MySubscribeListBean.DataBean.CzfListBean, BaseViewHolder> {
    public MySubscribeRentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySubscribeListBean.DataBean.CzfListBean bean) {

        // Builds the layout from the room, hall and bath counts, so counts 2, 1 and 1 give
        // "2室1厅1卫". It then adds "/", the formatted area and "㎡".
        String typeRoom = bean.getCountF() + "室" + bean.getCountT() + "厅" + bean.getCountW() + "卫";
        String s = typeRoom + "/" + AppCommonUtils.formatPrice(bean.getProducingArea()) + "㎡";
        String areaAndBuilding = bean.getAreaName() + "  " + bean.getBuildingName();
        // Titles over 12 characters keep their first 12 plus "..."; titles of 12 or fewer show in
        // full.
        helper.setText(R.id.tv_housebooked_title, (bean.getTitle().length() > 12 ? (bean.getTitle().substring(0, 12) + "...") : bean.getTitle()));
        helper.setText(R.id.tv_housemsg2, s);
        helper.setText(R.id.tv_houseprice2, AppCommonUtils.formatPrice(bean.getPrice()) + "元/月");
        helper.setText(R.id.tv_list_more_messages2, areaAndBuilding);
        // Purpose types 1 to 4 map to fixed labels. Any other value, including 0, shows "其他".
        switch (bean.getPurposeType()) {

            case 1:
                //住宅
                helper.setText(R.id.tv_list_house_more_label, "住宅");
                break;
            case 2:
                helper.setText(R.id.tv_list_house_more_label, "别墅");

                //别墅
                break;
            case 3:
                helper.setText(R.id.tv_list_house_more_label, "商铺");

                //商业
                break;
            case 4:
                helper.setText(R.id.tv_list_house_more_label, "写字楼");

                //写字楼
                break;
            default:
                helper.setText(R.id.tv_list_house_more_label, "其他");

                //其他
                break;
        }

        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.ic_placeholde, bean.getImageUrl(), (ImageView) helper.getView(R.id.iv_list_image));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int id = bean.getID();
                Intent intent = new Intent(mContext, RentHouseDeatilActivity.class);
                // The listing ID is passed as an int under "houseId" for the detail screen to
                // read.
                intent.putExtra("houseId", id);
                ActivityUtils.startActivity(intent);

            }
        });
    }
}
