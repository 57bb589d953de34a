/*
 * Binds city entries to a text item and colours the selected one. Taps go to the listener the host
 * registers with setOnCityClickListener. The context kept by the constructor supplies the colour
 * resources.
 */
package com.lorronia.fangfaner.adapter.nav;

import android.content.Context;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.entity.IndexCityBean;

public class CityAdapter extends BaseQuickAdapter<IndexCityBean.DataBean.CitiesBean, BaseViewHolder> {
    Context context;

    public CityAdapter(int layout, int num, Context context) {
        super(layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, IndexCityBean.DataBean.CitiesBean bean) {
        holder.setText(com.lorronia.fangfaner.R.id.tv_city_name, bean.getCityName());
        // The cast assumes the root view of the item layout is itself a TextView.
        TextView textView = (TextView) holder.itemView;
        // Both branches set a colour, because a recycled row would otherwise keep the previous
        // row's colour.
        if (bean.isSelect()) {
            textView.setTextColor(context.getResources().getColor(R.color.maincolor));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.mainback));
        }
        // The position is read at tap time, so it reflects any moves since the row was bound.
        textView.setOnClickListener(v -> clickListener.onItemClick(bean,holder.getLayoutPosition()));
    }

    CityItemClickListener clickListener;

    public interface CityItemClickListener {
        void onItemClick(IndexCityBean.DataBean.CitiesBean bean , int mPosition);
    }

    public void setOnCityClickListener(CityItemClickListener listener) {
        clickListener = listener;
    }
}
