/*
 * Supplies one text row per string to a wheel picker. The row layout is inflated only when no view
 * can be reused, and its TextView is cached in a holder kept in the view's tag, so later binds
 * only change the text.
 */
package com.lorronia.fangfaner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorronia.fangfaner.R;
import com.wx.wheelview.adapter.BaseWheelAdapter;

public class WheelTextAdapter extends BaseWheelAdapter<String> {
    private Context context;
    public WheelTextAdapter(Context context) {
        this.context = context;
    }
    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse; otherwise the holder stored by setTag
        // is read back instead of searching the view again.
        if(convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.road_wheel_item,null);
            viewHolder.textView = convertView.findViewById(R.id.tvName);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textView.setText(mList.get(position));
        return convertView;
    }
    static class ViewHolder{
        TextView textView;
    }
}
