/*
 * Binds recommended home-page entries in one of two modes chosen through setNewHouse. The default
 * mode shows a listed house with rooms, area, orientation, district, price and mark labels.
 * Compact mode shows a building project with cover photo, area range, average price, project type,
 * image mark and feature labels. VR entries get the animated logo overlay first, but compact mode
 * hides that overlay again. Each mode sets the visibility of the views the other mode shows,
 * because rows are recycled between entries. Taps pass the bound entry to the listener set with
 * setOnHouseClickListener.
 */
package com.lorronia.fangfaner.adapter.nav;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.view.ColorTextView;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.IndexPreferredDataBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.VrAnimationsKt;
import com.lorronia.fangfaner.view.MaxHeightLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

//首页推荐房源
public class PreferredHouseAdapter extends BaseQuickAdapter<IndexPreferredDataBean, BaseViewHolder> {
    /**
     * False by default, which selects the listed-house layout; true selects the building-project
     * layout.
     */
    private boolean compactMode;

    public PreferredHouseAdapter(int layoutResId, Context context) {
        super(layoutResId);
    }

    /**
     * Returns this so the call can be chained after construction. Set it before binding, since
     * convert reads it for each row.
     */
    public PreferredHouseAdapter setNewHouse(boolean compact) {
        this.compactMode = compact;
        return this;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final IndexPreferredDataBean bean) {
        // The VR overlay and the QR tag are exclusive. A VR entry starts the top and bottom logo
        // animations and hides the QR tag; otherwise the overlay is hidden and the QR tag follows
        // isTvHouse.
        if (bean.isVrHouse()) {//如果是vr房源
            ImageView vrTag = holder.getView(R.id.cti_tag);
            ImageView vrTop = holder.getView(R.id.civ_logo_top);
            ImageView vrBottom = holder.getView(R.id.civ_logo_bottom);
            VrAnimationsKt.vrAnimationTop(vrTop);
            VrAnimationsKt.vrAnimationBottom(vrBottom);
            holder.setVisible(R.id.cl_vr_image, true);
            holder.setVisible(R.id.ctv_qr_tag, false);
        } else {
            if (bean.isTvHouse()) {
                holder.setVisible(R.id.ctv_qr_tag, true);
            } else {
                holder.setVisible(R.id.ctv_qr_tag, false);
            }
            holder.setVisible(R.id.cl_vr_image, false);
        }
        String areaName1Me2;
        if (!compactMode) {
            holder.setVisible(R.id.tv_site, false);
            TextView imgMark = holder.getView(R.id.cti_img_mark);
            imgMark.setVisibility(View.GONE);
            String fitment = "";
            // Orientation is appended only when present. District and business circle always
            // follow after a slash, separated by two spaces.
            if ((!StringUtils.isEmpty(bean.getOrientationName()))) {
                fitment = "/" + bean.getOrientationName();
            }
            areaName1Me2 = "/" + bean.getAreaName() + "  " + bean.getShangQuanName();

            // For example, countF 2, countT 1, area "75", orientation O, district A and circle B
            // give "2室1厅/75㎡/O/A  B".
            String details = bean.getCountF() + "室" + bean.getCountT() + "厅/" + AppCommonUtils.formatPrice(bean.getProducingArea()) + "㎡" + fitment + areaName1Me2;
            String averagePrice = "";
            holder.setText(R.id.ctv_building_name, bean.getTitle());
            holder.setText(R.id.ctv_info, details);
            // Type 2 shows the total price plus an average unit price. Type 3 shows the price
            // only, so its average stays empty.
            if (bean.getHouseType() == 2) {//出售
                holder.setText(R.id.ctv_price, AppCommonUtils.formatPrice(bean.getPrice()) + bean.getPriceUnit());
                averagePrice = AppCommonUtils.formatPrice(bean.getUnitPrice()) + bean.getAvgPriceUnit();
            } else if (bean.getHouseType() == 3) {//出租
                holder.setText(R.id.ctv_price, AppCommonUtils.formatPrice(bean.getPrice()) + bean.getPriceUnit());
            }
            // averagePrice starts empty, so a rental or any other type clears the average text
            // left by a recycled row.
            holder.setText(R.id.ctv_average, averagePrice);
            TagFlowLayout tagLayout = holder.getView(R.id.flowLayout);
            // The cast requires tfl_label to be a MaxHeightLayout in the item layout.
            LinearLayout flowLayoutParent = (MaxHeightLayout) holder.getView(R.id.tfl_label);
            List<IndexPreferredDataBean.MarkNameAndColorBean> labels = new ArrayList<>();
            labels = bean.getMarkNameAndColor();
            // An empty list hides the whole label container rather than leaving an empty flow
            // layout.
            if (labels.size() > 0) {
                flowLayoutParent.setVisibility(View.VISIBLE);
                final List<IndexPreferredDataBean.MarkNameAndColorBean> finalLabels = labels;
                // A new TagAdapter on each bind replaces the previous entry's tags. Each tag is
                // inflated from flow_layout_tv and takes its text, text colour and background
                // colour from its label.
                tagLayout.setAdapter(new TagAdapter<IndexPreferredDataBean.MarkNameAndColorBean>(
                        finalLabels) {
                    @Override
                    public View getView(FlowLayout parent, int position, IndexPreferredDataBean.MarkNameAndColorBean s) {
                        ColorTextView tv = (ColorTextView) LayoutInflater.from(mContext)
                                .inflate(R.layout.flow_layout_tv, parent, false);
                        tv.setCtvTitleText(s.getName());
                        tv.setCtvTitleTextColor(s.getColor());
                        tv.setCtvBackgroundColor(s.getBgColor());
                        return tv;
                    }
                });
            } else {
                flowLayoutParent.setVisibility(View.GONE);
            }
            final RoundImageView imageView = holder.getView(R.id.rImg);
            // Listed houses load getImageUrl, while compact mode loads getCover_Photo; both use
            // the house_picture placeholder.
            AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.house_picture, bean.getImageUrl(), imageView);
        } else {
            //楼盘：标题(楼盘名字) + 封面图 + 地址（地址板块 + 具体商圈）+ 楼盘均价
            holder.setText(R.id.ctv_average, "");
            // The project type label is visible only when a type name exists; its text is set
            // further down.
            if (StringUtils.isEmpty(bean.getProjectTypeName())) {
                holder.getView(R.id.tv_site).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_site).setVisibility(View.VISIBLE);
            }
            // Compact rows hide the VR overlay, even for VR entries whose animations were started
            // above.
            holder.setVisible(R.id.cl_vr_image, false);
            final RoundImageView imageView = holder.getView(R.id.rImg);
            AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.house_picture, bean.getCover_Photo(), imageView);
            // Unlike the default mode there is no leading slash. For example, district A, circle B
            // and area range R give "A  B/R".
            areaName1Me2 = bean.getAreaName() + "  " + bean.getShangQuanName();
            String details = areaName1Me2;
            // An empty area range leaves the details as just district and business circle.
            if (!bean.getAreaRange().isEmpty()) {
                details += "/" + bean.getAreaRange();//面积
            }
            holder.setText(R.id.ctv_building_name, bean.getName());
            holder.setText(R.id.ctv_info, details);
            // The average price string is shown as received, without going through formatPrice.
            holder.setText(R.id.ctv_price, bean.getBuildingAvgPrice());
            holder.setText(R.id.tv_site, bean.getProjectTypeName());

            TextView imgMark = holder.getView(R.id.cti_img_mark);
            // The image mark shows only when it has text; otherwise it is gone, so a recycled mark
            // cannot appear.
            if (!StringUtils.isEmpty(bean.getImgMark())) {
                imgMark.setText(bean.getImgMark());
                imgMark.setVisibility(View.VISIBLE);
            } else {
                imgMark.setVisibility(View.GONE);
            }

            //标签
            TagFlowLayout tagFlowLayout = holder.getView(R.id.flowLayout);
            LinearLayout flowLayoutParent = (MaxHeightLayout) holder.getView(R.id.tfl_label);
            List<IndexPreferredDataBean.FeaturesNameAndColorBean> labels = new ArrayList<>();
            labels = bean.getFeaturesNameAndColor();
            // A null or empty feature list hides the label container.
            if (labels != null && labels.size() > 0) {
                flowLayoutParent.setVisibility(View.VISIBLE);
                final List<IndexPreferredDataBean.FeaturesNameAndColorBean> finalLabels = labels;
                tagFlowLayout.setAdapter(new TagAdapter<IndexPreferredDataBean.FeaturesNameAndColorBean>(
                        finalLabels) {
                    @Override
                    public View getView(FlowLayout parent, int position, IndexPreferredDataBean.FeaturesNameAndColorBean s) {
                        ColorTextView tv = (ColorTextView) LayoutInflater.from(mContext)
                                .inflate(R.layout.flow_layout_tv, parent, false);
                        tv.setCtvTitleText(s.getName());
                        tv.setCtvTitleTextColor(s.getColor());
                        tv.setCtvBackgroundColor(s.getBgColor());
                        return tv;
                    }
                });
            } else {
                flowLayoutParent.setVisibility(View.GONE);
            }

        }
        // The listener is attached on every bind, so a tap always reports the entry currently
        // bound to this row.
        holder.itemView.setOnClickListener(v -> clickListener.onItemClick(bean));
    }

    PreferredItemClickListener clickListener;

    public interface PreferredItemClickListener {
        void onItemClick(IndexPreferredDataBean bean);
    }

    public void setOnHouseClickListener(PreferredItemClickListener listener) {
        clickListener = listener;
    }
}
