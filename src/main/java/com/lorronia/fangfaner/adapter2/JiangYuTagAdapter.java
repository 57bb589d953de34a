/*
 * Builds one plain TextView tag per mark entry for a flow layout, inflating it from the
 * application instance rather than from an activity context.
 */
package com.lorronia.fangfaner.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.base.BaseApplication;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.JiangYuBackBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class JiangYuTagAdapter extends TagAdapter<JiangYuBackBean.DataBean.ListBean.MarkNameBean> {


    public JiangYuTagAdapter(List<JiangYuBackBean.DataBean.ListBean.MarkNameBean> datas) {
        super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, JiangYuBackBean.DataBean.ListBean.MarkNameBean markNameBean) {
        LayoutInflater mInflater = LayoutInflater.from(BaseApplication.getInstance());
        TextView tv = (TextView) mInflater.inflate(R.layout.common_tag_textview_item, parent, false);
        //设置内容

        tv.setText(markNameBean.getName());
        // getColor is applied as a color value, while getBgColor goes to setBackgroundResource and
        // so must be a drawable or color resource ID.
        tv.setTextColor(markNameBean.getColor());
        tv.setBackgroundResource(markNameBean.getBgColor());
        return tv;
    }
}
