/*
 * Binds building transaction records from an assessment result into list rows, showing at most the
 * first three. getItemCount caps the visible rows at three, and convert relies on that cap to find
 * the last row and hide its divider. Each row shows a layout, area and floor summary, the price
 * with its unit, a trimmed deal date and, for one house type only, the average price per ㎡.
 */
package com.lorronia.fangfaner.adapter4;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.SelectAssessmentResultBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class BuildingRecordAdapter extends BaseQuickAdapter<SelectAssessmentResultBean.DataBean.BuildingRecordListBean, BaseViewHolder> {

    public BuildingRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAssessmentResultBean.DataBean.BuildingRecordListBean item) {
        double producingArea = item.getProducingArea();
        int countF = item.getCountF();
        int countT = item.getCountT();
        int countW = item.getCountW();
        String louCengStr = item.getLouCengStr();
        int sumFloor = item.getSumFloor();
        // Joins bedroom, hall and bathroom counts, the formatted area and current floor over total
        // floors; counts 3, 2, 1 with floor text "12" and 30 floors give "3室2厅1卫  <area>㎡
        // 12/30层".
        String roomStr = countF + "室" + countT + "厅" + countW + "卫" + "  " + AppCommonUtils.formatPrice(producingArea) + "㎡" + "  " + louCengStr + "/" + sumFloor + "层";
        helper.setText(R.id.tv_Building_thing, roomStr);
        helper.setText(R.id.tv_housePrice, AppCommonUtils.formatPrice(item.getPrice()) + item.getPriceUnit());
        // Dates longer than ten characters keep only their first ten; strings of ten or fewer
        // characters, and null, are appended as they are.
        if (item.getSignContractDateStr() != null && item.getSignContractDateStr().length() > 10) {
            helper.setText(R.id.TV_CompleTime, "成交时期      " + item.getSignContractDateStr().substring(0, 10));
        } else {
            helper.setText(R.id.TV_CompleTime, "成交时期      " + item.getSignContractDateStr());
        }
        // Only house type 2 shows an average price; other types set an empty string so a reused
        // row does not keep a value from its earlier item.
        helper.setText(R.id.TV_sumPrice, item.getHouseType()==2?AppCommonUtils.formatPrice(item.getAvgPrice())+ "元/㎡":"");
        // Because getItemCount caps the rows at three, the last row is position 2 with three or
        // more items and position 1 with two; a single row never shows the divider. E.g. five
        // records show rows 0 to 2, and row 2 hides its divider.
        if (getData().size() >= 3) {
            helper.getView(R.id.v_item_line).setVisibility(helper.getLayoutPosition() == 2 ? View.GONE : View.VISIBLE);
        } else if (getData().size() == 2) {
            helper.getView(R.id.v_item_line).setVisibility(helper.getLayoutPosition() == 1 ? View.GONE : View.VISIBLE);
        } else {
            helper.getView(R.id.v_item_line).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return getData().size() <= 3 ? getData().size() : 3;
    }
}
