/*
 * Binds each new-house project to a list row: cover, name, video marker, location line, average
 * price, project-type and sale-mark labels, and a flow of coloured feature tags. The useAreaOnly
 * flag, fixed at construction, decides whether the location line may start with another city's
 * name. Each visibility is set in both branches because recycled rows would otherwise keep the
 * previous item's state.
 */
package com.lorronia.fangfaner.adapter5;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.view.ColorTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.newhouse.entity.FeaturesNameAndColor;
import com.lorronia.fangfaner.newhouse.entity.NewHouse;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.view.MaxHeightLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class NewHouseAdapter extends BaseQuickAdapter<NewHouse, BaseViewHolder> {
    /**
     * When true, the location line leaves out the other-city name; the no-argument constructor
     * leaves it false.
     */
    private boolean useAreaOnly = false;

    public NewHouseAdapter() {
        super(R.layout.item_new_house);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHouse item) {
        AppCommonUtils.loadImageWithPlaceholder(mContext, R.drawable.no_image, item.getCover_Photo(), (ImageView) helper.getView(R.id.iv_cover));
        helper.setText(R.id.tv_name, item.getName());
        if (item.getIsTvHouse()) {
            helper.setVisible(R.id.tv_video, true);
        } else {
            helper.setVisible(R.id.tv_video, false);
        }
        //不显示跨城市名称
        if (useAreaOnly) {
            // Area and business-district names are joined by a space, and "/" plus the area range
            // is added only when the range is non-empty; e.g. area "A", district "B", range
            // "80-120" gives "A B/80-120".
            helper.setText(R.id.tv_area, (item.getAreaName() + " " + item.getShangQuanName() + (item.getAreaRange().isEmpty() ? "" : ("/" + item.getAreaRange()))));
        } else {
            //展示跨城市的
            if (item.getOtherCityName().isEmpty()) {
                helper.setText(R.id.tv_area, (item.getAreaName() + " " + item.getShangQuanName() + (item.getAreaRange().isEmpty() ? "" : ("/" + item.getAreaRange()))));

            } else {
                helper.setText(R.id.tv_area, (item.getOtherCityName() + " " + item.getAreaName() + " " + item.getShangQuanName() + (item.getAreaRange().isEmpty() ? "" : ("/" + item.getAreaRange()))));
            }
        }
        helper.setText(R.id.tv_price, item.getBuildingAvgPrice());
        if (StringUtils.isEmpty(item.getProjectTypeName())) {
            helper.getView(R.id.tv_sale).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_sale).setVisibility(View.VISIBLE);
        }
        // The text is set even when the label was just hidden, so the view still holds the current
        // item's value.
        helper.setText(R.id.tv_sale, item.getProjectTypeName());
        if (item.getImgMark().isEmpty()) {
            helper.setVisible(R.id.tv_house_sale, false);
        } else {
            helper.setText(R.id.tv_house_sale, item.getImgMark());
            helper.setVisible(R.id.tv_house_sale, true);
        }
        TagFlowLayout labels = helper.getView(R.id.flow_labels);
        MaxHeightLayout mhLayout = helper.getView(R.id.mhLayout);
        // An empty feature list hides the whole tag container. Otherwise a new TagAdapter over
        // this item's features replaces the one left by the recycled row.
        if (item.getFeaturesNameAndColor().size() > 0) {
            mhLayout.setVisibility(View.VISIBLE);
            labels.setAdapter(new TagAdapter<FeaturesNameAndColor>(item.getFeaturesNameAndColor()) {
                @Override
                public View getView(FlowLayout parent, int position, FeaturesNameAndColor featuresNameAndColor) {
                    // Inflated with the parent but not attached, so the flow layout adds the tag
                    // itself; text, text colour and background come from the feature, with corner
                    // size 6.
                    ColorTextView ctv = (ColorTextView) LayoutInflater.from(mContext).inflate(R.layout.item_label, parent, false);
                    ctv.setCtvTitleText(featuresNameAndColor.getName());
                    ctv.setCtvTitleTextColor(featuresNameAndColor.getColor());
                    ctv.setCtvBackgroundColor(featuresNameAndColor.getBgColor());
                    ctv.setCornerSize(6);
                    return ctv;
                }
            });
        } else {
            mhLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same row layout as the default constructor; only the location rule differs.
     */
    public NewHouseAdapter(boolean useAreaOnly) {
        super(R.layout.item_new_house);
        this.useAreaOnly = useAreaOnly;
    }
}
