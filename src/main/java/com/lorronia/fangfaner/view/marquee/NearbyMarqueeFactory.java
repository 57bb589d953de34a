/*
 * Builds one single-line text view per nearby community, joining its building name, average price
 * with its unit, and house count with the 套 suffix, separated by two spaces. For example, a price
 * of 25000 and 12 houses give name, two spaces, 25000 and the unit, two spaces, then 12套.
 */
package com.lorronia.fangfaner.view.marquee;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.Data;

/**
 * One line per nearby community: its name, average price and number of houses.
 */
public class NearbyMarqueeFactory extends MarqueeFactory<View, Data> {

    public NearbyMarqueeFactory(Context context) {
        super(context);
    }

    @Override
    protected View generateMarqueeItemView(Data data) {
        TextView textView = new TextView(mContext);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(mContext.getResources().getColor(R.color.mainback));
        textView.setText(data.getBuildingName() + "  " + data.getAvgPrice() + data.getAvgPriceUnit()
                + "  " + data.getHouseNum() + "套");
        return textView;
    }
}
