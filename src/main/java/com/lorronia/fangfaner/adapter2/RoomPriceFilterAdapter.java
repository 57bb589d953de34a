/*
 * Builds filter sections, each with a title and a four-column grid of options from a nested
 * PriceOptionAdapter. Sections of value type 2 also get a min/max input footer. PriceTextWatcher
 * writes the typed numbers into the section's record, and focusing either field clears every
 * option's selection. Tapping an option in such a section clears both fields, sets the matching
 * entries in AppCommonUtils.defaultParams to "0" and notifies the ResetListener. The same record
 * thus holds both the chosen options and the custom range.
 */
package com.lorronia.fangfaner.adapter2;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.List;

public class RoomPriceFilterAdapter extends BaseQuickAdapter<HouseScreenBean.DataBean.RoomPriceBean, BaseViewHolder> {

    /**
     * Optional; told when an option tap clears a custom range.
     */
    ResetListener resetListener;

    public RoomPriceFilterAdapter() {
        super(R.layout.item_recy_tv3);
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public RoomPriceFilterAdapter setResetListener(ResetListener resetListener) {
        this.resetListener = resetListener;

        return this;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseScreenBean.DataBean.RoomPriceBean item) {

        helper.setText(R.id.tv_param, item.getParamName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(manager);
        // A new option adapter is made on each bind, so a recycled row never keeps options or a
        // footer from another section.
        PriceOptionAdapter adapter = new PriceOptionAdapter();


        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getData());

        // value type 2 adds a footer for a custom min/max range
        if (item.getValueType() == 2) {


            // Inflated afresh on each bind, so its listeners are attached once per footer.
            View footerView = LayoutInflater.from(mContext).inflate(R.layout.footer_input1, null);

            EditText et_max = footerView.findViewById(R.id.et_max);

            EditText et_min = footerView.findViewById(R.id.et_min);


            TextView tv_unit = footerView.findViewById(R.id.tv_unit);

            tv_unit.setText(item.getUnit());
            adapter.addFooterView(footerView);

            // A stored bound of zero or less shows as an empty field rather than "0".
            if (item.getMinValue() > 0) {
                et_min.setText(String.valueOf(item.getMinValue()));
            } else {
                et_min.setText("");
            }

            if (item.getMaxValue() > 0) {
                et_max.setText(String.valueOf(item.getMaxValue()));
            } else {
                et_max.setText("");
            }


            PriceOptionAdapter finalAdapter = adapter;

            EditText finalEt_min = et_min;
            EditText finalEt_max = et_max;
            // Both fields share one handler: gaining focus clears all option selections, and
            // losing it hides the keyboard.
            et_min.setOnFocusChangeListener((v, hasFocus) ->
                    onFilterFocusChanged(hasFocus, finalAdapter, item, finalEt_min, finalEt_max));
            et_max.setOnFocusChangeListener((v, hasFocus) ->
                    onFilterFocusChanged(hasFocus, finalAdapter, item, finalEt_min, finalEt_max));


            // Each watcher is given its own field, and it uses that field's id to choose between
            // min and max.
            et_min.addTextChangedListener(new PriceTextWatcher(item, et_min));
            et_max.addTextChangedListener(new PriceTextWatcher(item, et_max));


        }
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (item.getValueType() == 2) {


                EditText et_min = ((EditText) adapter1.getFooterLayout().findViewById(R.id.et_min));
                EditText et_max = ((EditText) adapter1.getFooterLayout().findViewById(R.id.et_max));

                // Clearing focus runs the focus handler with hasFocus false, which hides the
                // keyboard.
                et_min.clearFocus();
                et_max.clearFocus();
                //重置 list
                et_min.setText("");
                et_max.setText("");

                List<HouseScreenBean.DataBean.BaseDataBean> data1 = adapter1.getData();
                // The last option's ParamID must hold two comma-separated keys; for "x,y", both x
                // and y are set to "0" in defaultParams.
                String paramID = data1.get(data1.size() - 1).getParamID();
                String[] split = paramID.split(",");
                AppCommonUtils.defaultParams.put(split[0], "0");
                AppCommonUtils.defaultParams.put(split[1], "0");


                if (resetListener!=null) resetListener.onReset();


            }
            // Runs for every section type, after the reset above when the section has a footer.
            HouseScreenBean.DataBean.BaseDataBean dataBean = adapter.getItem(position);


            // Flips only the tapped option and leaves the others as they are, so several options
            // can be selected at once.
            adapter.setData(position, dataBean.setSelecte(!dataBean.isSelecte()));


            adapter.notifyDataSetChanged();

        });
    }

    /**
     * One instance serves one footer field and writes into one section record.
     */
    class PriceTextWatcher implements TextWatcher {
        HouseScreenBean.DataBean.RoomPriceBean roomPriceBean;
        EditText editText;

        public PriceTextWatcher(HouseScreenBean.DataBean.RoomPriceBean roomPriceBean, EditText editText) {
            this.roomPriceBean = roomPriceBean;

            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // The field is told apart by view id; anything that is not et_min is treated as the
            // max field.
            // A value that is not a whole number in int range is stored as 0.
            int value;
            try {
                // Empty or blank text gives 0, "1500" gives 1500 and "12.5" gives 0.
                value = StringUtils.isTrimEmpty(editText.getText().toString()) ? 0 : Integer.valueOf(editText.getText().toString());
            } catch (NumberFormatException e) {
                value = 0;
            }
            if (editText.getId() == R.id.et_min) {

                roomPriceBean.setMinValue(value);
            } else {

                roomPriceBean.setMaxValue(value);
            }
        }
    }


    /**
     * Called from the footer fields' focus listeners; finalAdapter must have the footer attached,
     * since the keyboard is hidden through it.
     */
    public void onFilterFocusChanged(boolean hasFocus, PriceOptionAdapter finalAdapter, HouseScreenBean.DataBean.RoomPriceBean item, EditText finalEt_min, EditText finalEt_max) {

        if (hasFocus) {

            //都设置 为fasle
            for (int i = 0; i < finalAdapter.getData().size(); i++) {
                // setSelecte returns the bean, which is passed straight to setData to store it at
                // that position.
                HouseScreenBean.DataBean.BaseDataBean dataBean1 = finalAdapter.getItem(i);

                finalAdapter.setData(i, dataBean1.setSelecte(false));

            }

        } else {
            //控制 软键盘 收回
            KeyboardUtils.hideSoftInput(finalAdapter.getFooterLayout());

        }
    }

    public interface ResetListener {
        void onReset();

    }
}
