/*
 * Renders search suggestions whose titles, addresses and aliases highlight the current keyword in
 * the library color maincolor through matcherAllSearchTitle. Each row's layout depends on its
 * search type, 1 to 5, and for type 5 also on the adapter's mode. setMode and setKeyword return
 * the adapter for chaining, and convert reads both at bind time, so they affect only rows bound
 * after they change.
 */
package com.lorronia.fangfaner.adapter2;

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
     * Only values 1, 2 and 3 change how type 5 rows look; any other value is handled like the
     * default.
     */
    private int mode = 0;
    /**
     * Passed to every highlight call in convert.
     */
    private String keyword = "";

    public SearchCommunityAdapter() {
        super(R.layout.item_select_building);
    }

    public SearchCommunityAdapter setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public SearchCommunityAdapter setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(BaseViewHolder helper, SearchCommunityBean.DataBean item) {
        TextView mTitle = (TextView) helper.getView(R.id.tv_title);
        TextView mTxtType = (TextView) helper.getView(R.id.tv_txt_type);
        TextView mSubtitle = (TextView) helper.getView(R.id.tv_subtitle);

        // The house count is set for every type, but only types 1 to 4 show its ll_in_house
        // container.
        helper.setText(R.id.tv_in_house, item.getHouseNums());
        // The building name is trimmed before highlighting and must not be null.
        mTitle.setText(BaseAndroidUntils.matcherAllSearchTitle(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor),
                item.getBuildingName().trim(), keyword));

        // Types 1 to 4 differ only in the type label; each hides the subtitle and average price
        // and shows the house count. A type outside 1 to 5 changes none of these views.
        switch (item.getSearchType()) {
            case 1:
                mTxtType.setText("区域");
                helper.getView(R.id.tv_subtitle).setVisibility(View.GONE);
                helper.getView(R.id.tv_avg_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_in_house).setVisibility(View.VISIBLE);
                break;
            case 2:
                mTxtType.setText("商圈");
                helper.getView(R.id.tv_subtitle).setVisibility(View.GONE);
                helper.getView(R.id.tv_avg_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_in_house).setVisibility(View.VISIBLE);
                break;
            case 3:
                mTxtType.setText("地铁线路");
                helper.getView(R.id.tv_subtitle).setVisibility(View.GONE);
                helper.getView(R.id.tv_avg_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_in_house).setVisibility(View.VISIBLE);
                break;
            case 4:
                mTxtType.setText("地铁站");
                helper.getView(R.id.tv_subtitle).setVisibility(View.GONE);
                helper.getView(R.id.tv_avg_price).setVisibility(View.GONE);
                helper.getView(R.id.ll_in_house).setVisibility(View.VISIBLE);
                break;
            // For type 5, mode 2 or 3 shows both the average price and the highlighted address,
            // mode 1 shows only the address, and any other mode, such as 0, hides both.
            case 5:
                helper.getView(R.id.ll_in_house).setVisibility(View.GONE);
                if (mode != 2 && mode != 3) {
                    helper.getView(R.id.tv_avg_price).setVisibility(View.GONE);
                    if (mode == 1) {
                        helper.getView(R.id.tv_subtitle).setVisibility(View.VISIBLE);
                        mSubtitle.setText(BaseAndroidUntils.matcherAllSearchTitle(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor),
                                item.getXQAddress().trim(), keyword));
                    } else {
                        helper.getView(R.id.tv_subtitle).setVisibility(View.GONE);
                    }
                } else {
                    helper.getView(R.id.tv_avg_price).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_subtitle).setVisibility(View.VISIBLE);
                    mSubtitle.setText(BaseAndroidUntils.matcherAllSearchTitle(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor),
                            item.getXQAddress().trim(), keyword));
                    helper.setText(R.id.tv_avg_price, item.getAvgPriceStr());
                }
                String aliasName = item.getAliasName();
                // An alias that is null or only whitespace leaves the type name as the label;
                // otherwise the label becomes (别名：alias) with the keyword highlighted, replacing
                // the type name.
                if (StringUtils.isTrimEmpty(aliasName)) {
                    mTxtType.setText(item.getSearchTypeName());
                } else {
                    String msg = "(别名：" + aliasName + ")";
                    mTxtType.setText(BaseAndroidUntils.matcherAllSearchTitle(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor),
                            msg.trim(), keyword));
                }
                break;
        }
    }
}
