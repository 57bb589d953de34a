/*
 * Binds navigation menu entries to icon-and-label cells whose sizes depend on the column count of
 * the hosting grid. A red dot marks hot entries that have no stored flag in SharedPreferences. The
 * span count set by the host picks one of two size sets each time a cell is bound. The dot state
 * is looked up per nav URL in the default SPUtils store.
 */
package com.lorronia.fangfaner.adapter.nav;

import android.support.constraint.ConstraintLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.entity.NavMenuBackBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

public class NavMenuAdapter extends BaseQuickAdapter<NavMenuBackBean.DataBean.NavMenuBean, BaseViewHolder> {
    /**
     * Column count of the hosting grid, 4 by default. A change only affects cells bound
     * afterwards, so the list must be rebound for it to show.
     */
    private int spanCount = 4;

    public NavMenuAdapter() {
        super(com.lorronia.fangfaner.R.layout.item_nav_menu);
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public boolean isShowBadge;

    @Override
    protected void convert(BaseViewHolder holder, NavMenuBackBean.DataBean.NavMenuBean bean) {
        ConstraintLayout icon = holder.getView(com.lorronia.fangfaner.R.id.cl_top);
        ImageView navImageView = holder.getView(com.lorronia.fangfaner.R.id.niv_icon);
        ImageView navHotView = holder.getView(com.lorronia.fangfaner.R.id.img_red_dot);
        TextView textView = holder.getView(com.lorronia.fangfaner.R.id.tv_name_1);
        // Casting to ConstraintLayout.LayoutParams requires the icon's parent in item_nav_menu to
        // be a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) navImageView.getLayoutParams();
        ViewGroup.LayoutParams params2 = icon.getLayoutParams();

        // Five or more columns use the smaller set: x95 icon, x24 text and x150 cell width. Four
        // or fewer columns use x104, x26 and x187.
        if (spanCount >= 5) {
            params.width = mContext.getResources().getDimensionPixelSize(R.dimen.x95);
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.x95);
            navImageView.setLayoutParams(params);
            // The size is given in pixels because getDimensionPixelSize has already converted the
            // dimension.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.x24));

            //设置icon的宽
            params2.width = mContext.getResources().getDimensionPixelSize(R.dimen.x150);
            icon.setLayoutParams(params2);
        } else {
            params.width = mContext.getResources().getDimensionPixelSize(R.dimen.x104);
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.x104);
            navImageView.setLayoutParams(params);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mContext.getResources().getDimensionPixelSize(R.dimen.x26));

            //设置icon的宽
            params2.width = mContext.getResources().getDimensionPixelSize(R.dimen.x187);
            icon.setLayoutParams(params2);
        }

        AppCommonUtils.loadIconByType(bean.getNavUrl(),bean.getNavsIcon(),navImageView,mContext);
        holder.setText(com.lorronia.fangfaner.R.id.tv_name_1, bean.getNavName());
        String url = bean.getNavUrl();
        // With an empty nav URL the red dot stays hidden.
        navHotView.setVisibility(View.INVISIBLE);
        if (!StringUtils.isEmpty(url)) {
            // getBoolean returns false for an absent key, so a URL never stored counts as unseen.
            // For example, navIsHot 1 with no stored key shows the dot, while navIsHot 1 with true
            // stored hides it.
            if (!SPUtils.getInstance().getBoolean(url)) {
                if (bean.getNavIsHot() == 1) {
                    navHotView.setVisibility(View.VISIBLE);
                } else {
                    navHotView.setVisibility(View.INVISIBLE);
                }
            } else {
                navHotView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
