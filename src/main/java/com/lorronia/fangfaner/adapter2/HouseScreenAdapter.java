/*
 * Builds a filter panel in which each row is one filter attribute, with its options laid out four
 * per line in a nested PriceOptionAdapter grid. Tapping an option either selects only that option
 * or toggles it, depending on selectMode. Rows of valueType 2 also get a footer with min and max
 * number fields. Focusing either field unselects every option; leaving it stores the typed numbers
 * on the attribute, and tapping an option empties both fields again. Selections are kept in the
 * option and attribute beans, not in the views.
 */
package com.lorronia.fangfaner.adapter2;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.HouseScreenBean;
import com.lorronia.fangfaner.fragment.PriceOptionAdapter;

public class HouseScreenAdapter extends BaseQuickAdapter<HouseScreenBean.DataBean.MoreBean, BaseViewHolder> {
    /**
     * 4 means single choice; any other value makes each tap toggle one option.
     */
    int selectMode;

    public HouseScreenAdapter(int selectMode) {
        super(R.layout.item_house_screen);
        this.selectMode = selectMode;
    }


    @Override
    protected void convert(BaseViewHolder helper, HouseScreenBean.DataBean.MoreBean bean) {

        helper.setText(R.id.tv_attribute_name, bean.getParamName());
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous attribute's options or footer.
        final PriceOptionAdapter attributeAdapter = new PriceOptionAdapter();
        RecyclerView mRvAttributeItem = helper.getView(R.id.rv_attribute_item);
        mRvAttributeItem.setLayoutManager(new GridLayoutManager(mContext, 4));
        mRvAttributeItem.setAdapter(attributeAdapter);


        attributeAdapter.setNewData(bean.getData());
        if (bean.getValueType() == 2) {
            View footerView = LayoutInflater.from(mContext).inflate(R.layout.item_screen_area_footer, null);
            TextView tvPriceUnit = footerView.findViewById(R.id.tv_price_unit);
            EditText mEtPriceMin = footerView.findViewById(R.id.et_price_min);
            EditText mEtPriceMax = footerView.findViewById(R.id.et_price_max);
            tvPriceUnit.setText(bean.getUnit());
            attributeAdapter.addFooterView(footerView);

            //防止在点击item时，获取不到的值的情况
            mEtPriceMin.setOnFocusChangeListener((view1, hasFocus) -> onRangeInputFocus(hasFocus, attributeAdapter, bean, mEtPriceMin, mEtPriceMax));
            mEtPriceMax.setOnFocusChangeListener((view1, hasFocus) -> onRangeInputFocus(hasFocus, attributeAdapter, bean, mEtPriceMin, mEtPriceMax));
        }

        attributeAdapter.setOnItemClickListener((adapter, view, position) -> {

            if (bean.getValueType() == 2) {
                //清除footerView 焦点，让edittext 失去焦点，查看是否有值
                EditText mEtPriceMin1 = attributeAdapter.getFooterLayout().findViewById(R.id.et_price_min);
                EditText mEtPriceMax1 = attributeAdapter.getFooterLayout().findViewById(R.id.et_price_max);
                mEtPriceMin1.clearFocus();
                mEtPriceMax1.clearFocus();
                // Focus is cleared before the text is emptied, so a range typed into a focused
                // field is still written to the attribute by onRangeInputFocus. Emptying the
                // fields afterwards does not reset those stored values.
                mEtPriceMin1.setText("");
                mEtPriceMax1.setText("");
            }
            //单选
            if (selectMode == 4) {
                // Single choice: every option is unselected except the tapped one, e.g. tapping
                // position 2 of 5 leaves only item 2 selected.
                for (int i = 0; i < attributeAdapter.getData().size(); i++) {
                    if (i == position) {
                        attributeAdapter.getItem(position).setSelecte(true);
                    } else {
                        attributeAdapter.getItem(i).setSelecte(false);
                    }
                }
            } else {
                //多选
                HouseScreenBean.DataBean.BaseDataBean baseDataBean = attributeAdapter.getItem(position);
                // setData takes whatever setSelecte returns, and that bean replaces the item at
                // this position.
                attributeAdapter.setData(position, baseDataBean.setSelecte(!baseDataBean.isSelecte()));
            }

            // A full refresh is used because single choice can change every row, not just the
            // tapped one.
            attributeAdapter.notifyDataSetChanged();

        });

    }

    /**
     * Shared by both footer fields. Gaining focus unselects every option, so a typed range and a
     * chosen option are not both active. Losing focus hides the keyboard and parses both fields to
     * ints; e.g. "500" and "" give min 500 and max 0.
     */
    public void onRangeInputFocus(boolean b, PriceOptionAdapter adapter, HouseScreenBean.DataBean.MoreBean attribute, EditText mEtPriceMin, EditText mEtPriceMax) {
        if (b) {
            //如果有获取焦点，则清除所有勾选
            for (int i = 0; i < adapter.getData().size(); i++) {
                HouseScreenBean.DataBean.BaseDataBean baseHouseScreenBean = adapter.getItem(i);
                adapter.setData(i, baseHouseScreenBean.setSelecte(false));
            }
        } else {
            //收起软键盘
            KeyboardUtils.hideSoftInput(adapter.getFooterLayout());
            int bigDecimalMin = 0;
            int bigDecimalMax = 0;
            // A value that is not a whole number in int range is also stored as 0.
            if (!StringUtils.isTrimEmpty(mEtPriceMin.getText().toString())) {
                try {
                    bigDecimalMin = Integer.valueOf(mEtPriceMin.getText().toString().trim());
                } catch (NumberFormatException e) {
                    bigDecimalMin = 0;
                }
            }
            if (!StringUtils.isTrimEmpty(mEtPriceMax.getText().toString())) {
                try {
                    bigDecimalMax = Integer.valueOf(mEtPriceMax.getText().toString().trim());
                } catch (NumberFormatException e) {
                    bigDecimalMax = 0;
                }
            }
            // Both values are written on every focus loss, even if only one field was edited, so a
            // blank field overwrites any earlier value with 0.
            attribute.setMinValue(bigDecimalMin);
            attribute.setMaxValue(bigDecimalMax);


        }
    }

}
