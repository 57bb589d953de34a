/*
 * Binds rental listing rows: address, room type, monthly price, a promotion badge, a cover image
 * and a row of colored feature tags. Tapping a row opens JYDetailsActivity with a page URL built
 * from the listing id. Each feature name is first mapped to a slot number, and the slot then picks
 * a background drawable and text color. The resulting tag list is saved back on the bean and
 * handed to a JiangYuTagAdapter.
 */
package com.lorronia.fangfaner.adapter2;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.JYDetailsActivity;
import com.lorronia.fangfaner.api.ApiUrls;
import com.lorronia.fangfaner.entity.JiangYuBackBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class JiangYuListAdapter extends BaseQuickAdapter<JiangYuBackBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * The row layout comes from the caller and must contain every view id that convert looks up.
     */
    public JiangYuListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final JiangYuBackBean.DataBean.ListBean bean) {
        helper.setText(R.id.tv_add, bean.getPremiseAddress());
        helper.setText(R.id.tv_type, bean.getBedroomNameAbbr());
        helper.setText(R.id.tv_rmb, AppCommonUtils.formatPrice(bean.getRealityPrice()));
        helper.setText(R.id.tv_yuexi, "元/月");
        // Only a promotion value of exactly "1" shows the badge; every other value hides it, so a
        // recycled row is reset too.
        if (bean.getSalesPromotion().equals("1"))
            helper.getView(R.id.tv_tuijian).setVisibility(View.VISIBLE);
        else
            helper.getView(R.id.tv_tuijian).setVisibility(View.GONE);

        // Room status "3" or "4" shows the fixed mie_xs200 image instead of the listing photo. Any
        // other status, null included, loads imgUrl with jianyu as the placeholder.
        if ("3".equals(bean.getRoomStatus()) || "4".equals(bean.getRoomStatus())) {
            helper.setImageResource(R.id.item_img, R.mipmap.mie_xs200);
        } else {
            AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.jianyu, bean.getImgUrl(), (ImageView) helper.getView(R.id.item_img));
        }

        // A null feature list clears the tag layout instead, so a recycled row does not show the
        // previous listing's tags.
        if (bean.getRoomFeature() != null) {
            TagFlowLayout tagFlowLayout = helper.getView(R.id.taglayout);
            // position is the slot of one of the six known feature names, or -1 for any other
            // name. Every switch branch assigns it, so one feature's slot never carries over to
            // the next.
            int position = 0;
            List<JiangYuBackBean.DataBean.ListBean.MarkNameBean> list = new ArrayList<>();
            for (int i = 0; i < bean.getRoomFeature().size(); i++) {
                JiangYuBackBean.DataBean.ListBean.MarkNameBean markNameBean = new JiangYuBackBean.DataBean.ListBean.MarkNameBean();
                markNameBean.setName(bean.getRoomFeature().get(i));
                switch (bean.getRoomFeature().get(i)) {
                    case "阳台":
                        position = 0;
                        break;
                    case "朝南":
                        position = 1;
                        break;
                    case "独卫":
                        position = 2;
                        break;
                    case "集中供暖":
                        position = 3;
                        break;
                    case "自供暖":
                        position = 4;
                        break;
                    case "飘窗":
                        position = 5;
                        break;
                    default:
                        position = -1;
                        break;
                }
                // Slots 3 and 4 share one style. Slot -1 matches no case, so an unknown feature
                // gets no color or background here unless the check below applies.
                switch (position) {
                    case 0:
                        markNameBean.setBgColor(R.drawable.shape_r5_fc7540005);
                        markNameBean.setColor(Color.parseColor("#fc7540"));
                        break;
                    case 1:
                        markNameBean.setBgColor(R.drawable.shape_r5_4fca9a005);
                        markNameBean.setColor(Color.parseColor("#4fca9a"));
                        break;
                    case 2:
                        markNameBean.setBgColor(R.drawable.shape_r5_a371e0005);
                        markNameBean.setColor(Color.parseColor("#a371e0"));
                        break;
                    case 3:
                        markNameBean.setBgColor(R.drawable.shape_r5_5db0fe005);
                        markNameBean.setColor(Color.parseColor("#5db0fe"));
                        break;
                    case 4:
                        markNameBean.setBgColor(R.drawable.shape_r5_5db0fe005);
                        markNameBean.setColor(Color.parseColor("#5db0fe"));
                        break;
                    case 5:
                        markNameBean.setBgColor(R.drawable.shape_r5_fe73cb005);
                        markNameBean.setColor(Color.parseColor("#fe73cb"));
                        break;
                }
                // Any feature whose name contains "地铁", whatever its slot, gets the same style as
                // slots 3 and 4, overriding the earlier choice.
                if (bean.getRoomFeature().get(i).contains("地铁")) {
                    markNameBean.setBgColor(R.drawable.shape_r5_5db0fe005);
                    markNameBean.setColor(Color.parseColor("#5db0fe"));
                }
                list.add(markNameBean);
            }
            // The list is rebuilt on every bind and replaces any mark list already stored on the
            // bean.
            bean.setMarkNameBeanList(list);
            tagFlowLayout.setAdapter(new JiangYuTagAdapter(list));
        } else {
            ((TagFlowLayout) helper.getView(R.id.taglayout)).removeAllViews();
        }

        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, JYDetailsActivity.class);
            // The URL is ApiUrls.zuFangInfoUrl with the id appended directly, e.g. id 15 appends
            // "15".
            intent.putExtra("url", ApiUrls.zuFangInfoUrl + bean.getId());
            ActivityUtils.startActivity(intent);
        });

    }
}
