/*
 * Shows each service agent as a name and an avatar, passing the default avatar resource to
 * loadImageOrResource together with the agent's image URL and the target view.
 */
package com.lorronia.fangfaner.adapter2;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.ServiceAgentBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class ServiceAgentAdapter extends BaseQuickAdapter<ServiceAgentBean.DataBean, BaseViewHolder> {
    public ServiceAgentAdapter() {
        super(R.layout.adapter_recycler_agent_header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceAgentBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getAgentName());
        ImageView imageView = helper.getView(R.id.civ_title_image_middle);
        AppCommonUtils.loadImageOrResource(R.drawable.default_image_avatar, item.getImageUrl(), imageView);
    }
}
