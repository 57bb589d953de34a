/*
 * Renders news search results as rows whose title highlights the current search keyword. Each row
 * shows one cover image, a three-image strip or no image, depending on how many image URLs the
 * item has. Callers set the keyword through the chained setter, and every bind reads it. Tapping a
 * row opens the web detail screen, passing the item's link, cover, description, title and id.
 */
package com.lorronia.fangfaner.adapter.search;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity;
import com.lorronia.fangfaner.entity.SearchNewsListBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class SearchNewsAdapter extends BaseQuickAdapter<SearchNewsListBean.DataBean, BaseViewHolder> {
    public SearchNewsAdapter() {
        super(R.layout.layout_search_news_lv5);
    }

    /**
     * The term to highlight in titles. It is null until setKeyword is called, and a new value only
     * shows on rows bound after the change.
     */
    String keyword;

    /**
     * Returns this so the call can be chained right after the constructor.
     */
    public SearchNewsAdapter setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchNewsListBean.DataBean item) {
        ((TextView) helper.getView(R.id.boutique_title))
                .setText(BaseAndroidUntils.matcherAllSearchTitle(mContext.getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor), item.getTitle(), keyword));
        helper.setText(R.id.tv_tv, item.getSourceInfo());
        helper.setText(R.id.tv_xs, item.getClickNum() + "阅读");

        // Layout depends on the image count: 0 URLs hides both image views, 1 or 2 URLs show only
        // the first URL in the single view, and 3 or more fill the strip with the first three. For
        // example, 2 URLs give one single image and the second is never shown. getImageUrls must
        // not return null here.
        if (item.getImageUrls().size() < 3) {
            helper.getView(R.id.imgs_zl).setVisibility(View.GONE);
            if (item.getImageUrls().size() < 1) {
                helper.getView(R.id.boutique_img).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.boutique_img).setVisibility(View.VISIBLE);
                AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.icon_normol_img, item.getImageUrls().get(0), (ImageView) helper.getView(R.id.boutique_img));
            }
        } else {
            helper.getView(R.id.imgs_zl).setVisibility(View.VISIBLE);
            helper.getView(R.id.boutique_img).setVisibility(View.GONE);
            AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.icon_normol_img, item.getImageUrls().get(0), (ImageView) helper.getView(R.id.boutique_img1));
            AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.icon_normol_img, item.getImageUrls().get(1), (ImageView) helper.getView(R.id.boutique_img2));
            AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.icon_normol_img, item.getImageUrls().get(2), (ImageView) helper.getView(R.id.boutique_img3));
        }
        helper.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ShareWebDetailsActivity.class);
            intent.putExtra("url", item.getNewsLink());
            intent.putExtra("image", item.getImageUrl());
            intent.putExtra("content", item.getDescriptions());
            intent.putExtra("name", item.getTitle());
            intent.putExtra("id", item.getID());
            intent.putExtra("type", "jx");
            ActivityUtils.startActivity(intent);
        });
    }
}
