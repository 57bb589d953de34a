/*
 * Renders one ColorTextView tag per item for a TagFlowLayout, taking mark beans from several
 * house, detail and deal models through one generic type. getView checks the item's runtime class
 * in turn. HouseListBean marks get fixed text and background colors, while the other four kinds
 * take their name, text color and background color from the bean. An item of any other type still
 * yields an inflated tag, with no text or colors set.
 */
package com.lorronia.fangfaner.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.drarodor.androidbaselibrary.view.ColorTextView;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.BaseHouseDetailBean;
import com.lorronia.fangfaner.entity.HouseDetailsResponseBean;
import com.lorronia.fangfaner.entity.HouseListBean;
import com.lorronia.fangfaner.newhouse.entity.FeaturesNameAndColor;
import com.lorronia.fangfaner.querydeal.entity.DealDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class MarkTagAdapter<T> extends TagAdapter<T> {
    /**
     * Used only to get the inflater for each tag view.
     */
    Context context;

    public MarkTagAdapter(List<T> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, T t) {
        // Inflated against the parent without attaching, so layout params come from the flow
        // layout, which adds the view itself.
        ColorTextView tv = (ColorTextView) LayoutInflater.from(context).inflate(R.layout.textview_color, parent, false);
        // The first matching instanceof branch wins, and only one branch runs per item.
        if (t instanceof HouseListBean.DataBean.ListDataBean.MarkNameBean) {
            HouseListBean.DataBean.ListDataBean.MarkNameBean bean = (HouseListBean.DataBean.ListDataBean.MarkNameBean) t;
            tv.setCtvTitleText(bean.getName());
            // For this kind only the name is read from the bean; both colors are fixed strings.
            tv.setCtvTitleTextColor("#FF91A2A2");
            tv.setCtvBackgroundColor("#FFEDEFF2");
        } else if (t instanceof HouseDetailsResponseBean.DataBean.HouseInfoBean.MarkNameBean) {
            HouseDetailsResponseBean.DataBean.HouseInfoBean.MarkNameBean bean = (HouseDetailsResponseBean.DataBean.HouseInfoBean.MarkNameBean) t;
            tv.setCtvTitleText(bean.getName());
            tv.setCtvTitleTextColor(bean.getColor());
            tv.setCtvBackgroundColor(bean.getBgColor());
        } else if (t instanceof BaseHouseDetailBean.MarkNameBean) {
            BaseHouseDetailBean.MarkNameBean bean = (BaseHouseDetailBean.MarkNameBean) t;
            tv.setCtvTitleText(bean.getName());
            tv.setCtvTitleTextColor(bean.getColor());
            tv.setCtvBackgroundColor(bean.getBgColor());
        } else if (t instanceof DealDetailBean.DataBean.BuildingAllBean.BuildingBean.MarkNameAndColorBean) {
            DealDetailBean.DataBean.BuildingAllBean.BuildingBean.MarkNameAndColorBean bean = (DealDetailBean.DataBean.BuildingAllBean.BuildingBean.MarkNameAndColorBean) t;
            tv.setCtvTitleText(bean.getName());
            tv.setCtvTitleTextColor(bean.getColor());
            tv.setCtvBackgroundColor(bean.getBgColor());
        } else if (t instanceof FeaturesNameAndColor) {
            FeaturesNameAndColor bean = (FeaturesNameAndColor) t;
            tv.setCtvTitleText(bean.getName());
            tv.setCtvTitleTextColor(bean.getColor());
            tv.setCtvBackgroundColor(bean.getBgColor());
        }
        return tv;
    }
}
