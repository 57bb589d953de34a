/*
 * Shows followed apartment listings with address, layout name, monthly price, photo and colored
 * feature tags, and offers an edit mode for picking rows. The externally set editMode flag decides
 * two things: whether each row's selection checkbox is visible, and what a row tap does. Outside
 * edit mode a tap opens the listing's web detail page. Inside edit mode a tap, like a checkbox
 * click, sends a "gongyufragment" broadcast action, flips the item's selected flag and refreshes
 * the whole list.
 */
package com.lorronia.fangfaner.adapter4;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.activity.detail.JYDetailsActivity;
import com.lorronia.fangfaner.api.ApiUrls;
import com.lorronia.fangfaner.entity.GongyuHouseAttentionBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GongyuHouseAttentionAdapter extends BaseQuickAdapter<GongyuHouseAttentionBean.DataBean, BaseViewHolder> {


    public GongyuHouseAttentionAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Changed by setEditMode and read only when rows are bound. The caller must refresh the
     * adapter after changing it, or existing rows keep the old checkbox visibility and tap
     * behavior.
     */
    private boolean              editMode;


    @Override
    protected void convert(BaseViewHolder helper, GongyuHouseAttentionBean.DataBean item) {

        ImageView selecte=helper.getView(R.id.iv_selecte);
        selecte.setVisibility(editMode? View.VISIBLE:View.GONE);
        selecte.setImageResource(item.isSelecte()? R.mipmap.icon_zufang_shaixuan:R.mipmap.icon_zufang_shaixuan_gray);
        // A checkbox click does the same as a row tap in edit mode: broadcast, flip the selected
        // flag, redraw all rows.
        selecte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCommonUtils.sendBroadcastAction("gongyufragment",mContext);
                item.setSelecte(!item.isSelecte());
                notifyDataSetChanged();
            }
        });
        helper.setText(R.id.take_time,item.getPremiseAddress());
        helper.setText(R.id.tv_room_title,item.getBedroomNameAbbr());
        helper.setText(R.id.tv_room_price,AppCommonUtils.formatPrice(item.getRealityPrice()));
        helper.setText(R.id.take_state,"元/月");

        // Room status "3" or "4" shows the fixed default image instead of loading the listing
        // photo.
        if ("3".equals(item.getRoomStatus())||"4".equals(item.getRoomStatus())){
            helper.setImageResource(R.id.house_img, R.mipmap.icon_moren_img);
        }else {
            AppCommonUtils.loadImageWithPlaceholder(mContext, R.mipmap.loading_pic_normal, item.getImgUrl(),(ImageView) helper.getView(R.id.house_img));
        }

        // Feature strings are rebuilt into tag beans on every bind. A null feature list clears the
        // tag layout, so a recycled view does not keep another listing's tags.
        if (item.getRoomFeature()!=null){
            TagFlowLayout tagFlowLayout =helper.getView(R.id.tag_layout);
            List<GongyuHouseAttentionBean.DataBean.MarkNameBean> tags=new ArrayList<>();
            for (int i=0;i<item.getRoomFeature().size();i++){
                GongyuHouseAttentionBean.DataBean.MarkNameBean bean=new GongyuHouseAttentionBean.DataBean.MarkNameBean();
                bean.setName((String) item.getRoomFeature().get(i));
                // Each element must be a String or the cast throws. A known feature name picks a
                // background drawable and a text color, and an unmatched name gets no style set
                // here.
                switch ((String) item.getRoomFeature().get(i)){
                    case "阳台":
                        bean.setBgColor(R.drawable.shape_gongy_tag_bg_me);
                        bean.setColor(Color.parseColor("#fc7540"));
                        break;
                    case "朝南":
                        bean.setBgColor(R.drawable.shape_gongy_tag_bg_gxg);
                        bean.setColor(Color.parseColor("#4fca9a"));
                        break;
                    case "独卫":
                        bean.setBgColor(R.drawable.shape_gongy_tag_bg_fdc);
                        bean.setColor(Color.parseColor("#a371e0"));
                        break;
                    case "集中供暖":
                        bean.setBgColor(R.drawable.shape_gongy_tag_bg_tex);
                        bean.setColor(Color.parseColor("#5db0fe"));
                        break;
                    case "自供暖":
                        bean.setBgColor(R.drawable.shape_gongy_tag_bg_tex);
                        bean.setColor(Color.parseColor("#5db0fe"));
                        break;
                    case "飘窗":
                        bean.setBgColor(R.drawable.shape_gongy_tag_bg_mx);
                        bean.setColor(Color.parseColor("#fe73cb"));
                        break;
                }
                // This check runs after the switch, so any feature containing "地铁" gets the blue
                // heating-tag style, even if it also matched a case.
                if (((String) item.getRoomFeature().get(i)).contains("地铁")){
                    bean.setBgColor(R.drawable.shape_gongy_tag_bg_tex);
                    bean.setColor(Color.parseColor("#5db0fe"));
                }
                tags.add(bean);
            }
            // The built tags are stored back on the item, replacing any earlier list.
            item.setMarkNameBeanList(tags);
            // Each tag inflates its own label view styled with the bean's name, text color and
            // background.
            tagFlowLayout.setAdapter(new TagAdapter<GongyuHouseAttentionBean.DataBean.MarkNameBean>(tags) {
                @Override
                public View getView(FlowLayout parent, int position, GongyuHouseAttentionBean.DataBean.MarkNameBean s) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_gongyu_taglabel, parent, false);
                    tv.setText(s.getName());
                    tv.setTextColor(s.getColor());
                    tv.setBackgroundResource(s.getBgColor());
                    return tv;
                }
            });
        }else {
            ((TagFlowLayout) helper.getView(R.id.tag_layout)).removeAllViews();
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editMode){
                    Intent intent=new Intent(mContext, JYDetailsActivity.class);
                    intent.putExtra("url", ApiUrls.zuFangInfoUrl+item.getId());
                    ActivityUtils.startActivity(intent);
                }else{
                    AppCommonUtils.sendBroadcastAction("gongyufragment",mContext);
                    item.setSelecte(!item.isSelecte());
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Does not redraw any rows; see editMode.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
