/*
 * Binds each banner entry to a rounded image and makes that image open a web detail screen. A tap
 * passes the entry's jump URL, image URL, name and contents to ShareWebDetailsActivity as intent
 * extras. It then reports the entry's ID through DataRequests. Entries whose jump URL is blank do
 * nothing when tapped.
 */
package com.lorronia.fangfaner.adapter.nav;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.ShareWebDetailsActivity;
import com.lorronia.fangfaner.entity.IndexBannerBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;

public class BannerAdapter extends BaseQuickAdapter<IndexBannerBean.DataBean, BaseViewHolder> {

    public BannerAdapter() {
        super(R.layout.item_banner);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final IndexBannerBean.DataBean bean) {
        final RoundImageView banner = holder.getView(R.id.imv_img);
        // R.mipmap.banner shows while the remote image loads.
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.banner, bean.getImgUrl(), banner);

        banner.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ShareWebDetailsActivity.class);
            String url = bean.getJumpPageUrl();
            String picture = bean.getImgUrl();
            String title = bean.getName();
            String content = bean.getContents();
            // isTrimEmpty treats null, empty and whitespace-only URLs alike, so none of them
            // starts the screen or sends the detail request.
            if (!StringUtils.isTrimEmpty(url)) {
                intent.putExtra("url", url);
                intent.putExtra("image", picture);
                intent.putExtra("content", content);
                intent.putExtra("name", title);
                ActivityUtils.startActivity(intent);
                DataRequests.requestDetail(bean.getID());
            }
        });
    }
}
