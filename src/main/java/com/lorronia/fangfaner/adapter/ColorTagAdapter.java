/*
 * Turns a list of name/color pairs into colored tag views for a flow layout, one ColorTextView per
 * pair. The pair's second value carries both the background and the text color, joined by a dash.
 */
package com.lorronia.fangfaner.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.drarodor.androidbaselibrary.view.ColorTextView;
import com.lorronia.fangfaner.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ColorTagAdapter extends TagAdapter<Pair<String,String>> {

    public ColorTagAdapter(List<Pair<String,String>> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, Pair<String,String> pair) {
        String name=pair.first;
        // second holds "background-text" colors
        final String[] colorStrings=pair.second.split("-");
        LayoutInflater mInflater = LayoutInflater.from(BaseApplication.getInstance());
        ColorTextView tv = (ColorTextView) mInflater.inflate(R.layout.common_tag_item, parent, false);
        tv.setCtvTitleText(name);
        tv.setCtvBackgroundColor(colorStrings[0]);
        tv.setCtvTitleTextColor(colorStrings[1]);
        return tv;
    }
}
