/*
 * Binds each house-type entry to one text row and colors the row by the entry's selected flag.
 * Clicks on the text view are passed to the adapter's child-click listener, not handled here.
 */
package com.lorronia.fangfaner.adapter.search;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.SearchHouseTypeList;

public class SearchHouseTypeAdapter extends BaseQuickAdapter<SearchHouseTypeList, BaseViewHolder> {
    public SearchHouseTypeAdapter() {
        super(R.layout.layout_search_findhouse_type_lv2);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHouseTypeList item) {
        helper.setText(R.id.add_text, item.getHouseTypeName());
        // The root view is cast to TextView, so the row layout's root must itself be a TextView or
        // this throws ClassCastException.
        TextView textView=(TextView) helper.itemView;

        if (item.isSelecte()){
            textView.setTextColor(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
        }else{
            textView.setTextColor(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
        }
        helper.addOnClickListener(R.id.add_text);
    }
}
