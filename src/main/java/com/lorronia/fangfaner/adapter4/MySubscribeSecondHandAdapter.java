/*
 * Shows each subscribed second-hand listing in a row: a shortened title, the layout and area, the
 * total price, the unit price, the district and building, a purpose label and a photo. Tapping the
 * row opens SecondHouseDetailActivity with the listing ID under "houseId".
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.entity.MySubscribeListBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class MySubscribeSecondHandAdapter extends BaseQuickAdapter<MySubscribeListBean.DataBean.EsfListBean, BaseViewHolder> {

    public MySubscribeSecondHandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySubscribeListBean.DataBean.EsfListBean bean) {
        // Counts 3, 2 and 1 give "3室2厅1卫", followed by a slash, the formatted area and "㎡".
        String typeRoom = bean.getCountF() + "室" + bean.getCountT() + "厅" + bean.getCountW() + "卫";
        String s = typeRoom + "/" + AppCommonUtils.formatPrice(bean.getProducingArea()) + "㎡";
        String areaAndBuilding = bean.getAreaName() + "  " + bean.getBuildingName();
        // The unit price is shown per square metre, while the total price below uses the 万元 unit.
        String unitPrice = AppCommonUtils.formatPrice(bean.getUnitPrice()) + "元/㎡";

        // A title over 12 characters keeps its first 12 followed by "...", so a 15-character title
        // loses its last three.
        helper.setText(R.id.tv_housebooked_title, (bean.getTitle().length() > 12 ? (bean.getTitle().substring(0, 12) + "...") : bean.getTitle()));
        helper.setText(R.id.tv_housemsg2, s);
        helper.setText(R.id.tv_houseprice2, AppCommonUtils.formatPrice(bean.getPrice()) + "万元");
        helper.setText(R.id.tv_list_more_messages2, areaAndBuilding);
        helper.setText(R.id.tv_list_house_unitprice, unitPrice);
        // Purpose 0 has its own label, "不限". Values above 4 or below 0 fall to "其他".
        switch (bean.getPurposeType()) {
            case 0:
                helper.setText(R.id.tv_list_house_more_label, "不限");
                break;
            case 1:
                helper.setText(R.id.tv_list_house_more_label, "住宅");
                break;
            case 2:
                helper.setText(R.id.tv_list_house_more_label, "别墅");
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


                Intent intent = new Intent(mContext, SecondHouseDetailActivity.class);
                // The ID is read at tap time from the bean captured when this row was bound.
                int id = bean.getID();
                intent.putExtra("houseId", id);
                ActivityUtils.startActivity(intent);
            }
        });
    }
}
