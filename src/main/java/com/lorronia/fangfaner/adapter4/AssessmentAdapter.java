/*
 * Fills one row per assessed house with its building name, a summary line, the total price, the
 * change since last month and the unit price. Room counts of -1 are left out of the summary. The
 * sign of priceIncrease selects a down arrow, an up arrow or no change indicator. The three change
 * views are shown for a nonzero change and hidden for zero.
 */
package com.lorronia.fangfaner.adapter4;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.AssessmentListBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class AssessmentAdapter extends BaseQuickAdapter<AssessmentListBean.DataBean, BaseViewHolder> {

    public AssessmentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssessmentListBean.DataBean item) {
        helper.setText(R.id.tv_apartment_name,item.getBuildingName());
        double area=item.getArea();
        int floorNum=item.getFloorNum();
        int floorSum=item.getSumFloor();
        // A count of -1 gives an empty string; for example countF 3, countT -1 and countW 1 give
        // "3室1卫".
        String roomNum= item.getCountF() ==-1?"":String.valueOf(item.getCountF())+"室";
        String tingNum=item.getCountT()==-1?"":String.valueOf(item.getCountT())+"厅";
        String weiNum=item.getCountW()==-1?"":String.valueOf(item.getCountW())+"卫";
        // Area, rooms and floor are joined with two-space gaps; for example floor 5 of 18 ends the
        // line with "5/18层".
        helper.setText(R.id.tv_room, AppCommonUtils.formatPrice(area)+"㎡  "+roomNum+tingNum+weiNum+"  "+floorNum+"/"+floorSum+"层");

        double Price=item.getPrice();
        double difPrice=item.getPriceIncrease();
        double proportionPrice=item.getPricePercent();
        double DanPrice=item.getAvgPrice();

        // A negative change is made positive so that tv_rise_value shows the size of the change;
        // the percentage goes through Math.abs in this branch only. For example, -2.5 is shown as
        // a fall of "2.5".
        if (difPrice<0){
            difPrice=Math.abs(difPrice);
            helper.setText(R.id.tv_rise_percent,"单价较上月跌"+AppCommonUtils.formatPrice(Math.abs(proportionPrice))+"%");
            ((ImageView)helper.getView(R.id.iv_upturn)).setImageResource(R.drawable.downturn);
            helper.getView(R.id.iv_upturn).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_rise_value).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_rise_percent).setVisibility(View.VISIBLE);
        }else if(difPrice>0){
            helper.setText(R.id.tv_rise_percent,"单价较上月涨"+AppCommonUtils.formatPrice(proportionPrice)+"%");
            ((ImageView)helper.getView(R.id.iv_upturn)).setImageResource(R.drawable.up_arrow);
            helper.getView(R.id.iv_upturn).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_rise_value).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_rise_percent).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.iv_upturn).setVisibility(View.GONE);
            helper.getView(R.id.tv_rise_value).setVisibility(View.GONE);
            helper.getView(R.id.tv_rise_percent).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_apartment_price,AppCommonUtils.formatPrice(Price));
        // The value text is set even when the view is hidden, so it is already correct if a later
        // bind shows it again.
        helper.setText(R.id.tv_rise_value,AppCommonUtils.formatPrice(difPrice)+"万元");
        helper.setText(R.id.tv_aparment_single_price,"单价"+AppCommonUtils.formatPrice(DanPrice)+"元/㎡");
    }
}
