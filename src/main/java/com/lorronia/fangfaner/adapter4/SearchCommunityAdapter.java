/*
 * Shows community search results in the item_search_expand_two row. Each row holds a title, an
 * address, a house count and a category label chosen from the search type. The title comes from
 * BaseAndroidUntils.matcherAllSearchTitle, given the main color, the building name and the stored
 * keyword. setKeyword sets that keyword and returns the adapter so the call can be chained. A new
 * keyword applies only to rows bound after it is set.
 */
package com.lorronia.fangfaner.adapter4;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.SearchCommunityBean;

public class SearchCommunityAdapter extends BaseQuickAdapter<SearchCommunityBean.DataBean, BaseViewHolder> {

    /**
     * Starts empty, so rows bound before setKeyword is called still pass a non-null keyword.
     */
    private String keyword = "";

    public SearchCommunityAdapter() {
        super(R.layout.item_search_expand_two);
    }

    public SearchCommunityAdapter setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, SearchCommunityBean.DataBean item) {

        TextView tv_list_title = helper.getView(R.id.tv_list_title);
        TextView tv_list_info =  helper.getView(R.id.tv_list_info);
        TextView tv_list_adress = helper.getView(R.id.tv_list_adress);
        TextView tv_list_distance =  helper.getView(R.id.tv_list_distance);

        // The building name is trimmed before matching, so leading or trailing spaces never reach
        // the title.
        tv_list_title.setText(BaseAndroidUntils.matcherAllSearchTitle(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor), item.getBuildingName().trim(), keyword));

        tv_list_adress.setVisibility(View.VISIBLE);
        tv_list_adress.setText(item.getXQAddress());


        tv_list_distance.setText(item.getHouseNums());
        switch (item.getSearchType()){
            case 1:
                tv_list_info.setText("区域");
                break;
            case 2:
                tv_list_info.setText("商圈");
                break;
            case 3:
                tv_list_info.setText("地铁线路");
                break;
            case 4:
                tv_list_info.setText("地铁站");
                break;
            case 5:
                // When the alias is null or only whitespace, type 5 shows the search type name.
                // Otherwise it shows the alias wrapped as "(别名：alias)", matched against the
                // keyword in the main color in the same way as the title.
                if (StringUtils.isTrimEmpty(item.getAliasName())){
                    tv_list_info.setText(item.getSearchTypeName());
                }else {
                    tv_list_info.setText(BaseAndroidUntils.matcherAllSearchTitle(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor), ("(别名："+item.getAliasName()+")").trim(), keyword));
                }
                break;
            default:
                break;
        }
    }
}
