package com.lorronia.fangfaner.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.entity.HouseScreenBean;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sort options in a panel at the right edge. A tap selects one option and closes the panel. With
 * a Callback the choice goes to it; without one it is written to the list's parameters and the
 * lists are told by the "com.zfw.jijia.updateList" broadcast, as the other filter panels do.
 */
public class RightStyleDialog extends Dialog {
    private final int sourceType;
    private List<HouseScreenBean.DataBean.SortBean> sortItems = new ArrayList<>();
    private LinearLayout sortLayout;
    private Callback callback;

    public interface Callback {
        void onSortSelected(String sortValue);
    }

    /**
     * sourceType is the list mode of the screen (4 is the new-house list, whose parameter is
     * "sort" in newHouseParams).
     */
    public RightStyleDialog(Context context, int sourceType) {
        super(context);
        this.sourceType = sourceType;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        sortLayout = new LinearLayout(getContext());
        sortLayout.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.setBackgroundColor(getContext().getResources().getColor(android.R.color.white));
        scrollView.addView(sortLayout);
        setContentView(scrollView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.END);
            window.setLayout(getContext().getResources().getDisplayMetrics().widthPixels * 2 / 3,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        showSortItems();
    }

    /**
     * One row per option; the selected one is drawn in the main colour.
     */
    private void showSortItems() {
        if (sortLayout == null) {
            return;
        }
        sortLayout.removeAllViews();
        int padding = Math.round(14 * getContext().getResources().getDisplayMetrics().density);
        for (HouseScreenBean.DataBean.SortBean item : sortItems) {
            TextView row = new TextView(getContext());
            row.setText(item.getParamName());
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(getContext().getResources().getColor(item.isSelecte() ? R.color.maincolor : R.color.mainback));
            row.setOnClickListener(view -> onSortClick(item));
            sortLayout.addView(row);
        }
    }

    private void onSortClick(HouseScreenBean.DataBean.SortBean item) {
        for (HouseScreenBean.DataBean.SortBean sortItem : sortItems) {
            sortItem.setSelecte(sortItem == item);
        }
        showSortItems();
        if (callback != null) {
            callback.onSortSelected(item.getParamID());
        } else {
            if (sourceType == 4) {
                AppCommonUtils.newHouseParams.put("sort", item.getParamID());
            } else {
                AppCommonUtils.defaultParams.put("Sort", item.getParamID());
            }
            Intent updateIntent = new Intent("com.zfw.jijia.updateList");
            updateIntent.putExtra("SourceType", sourceType);
            updateIntent.putExtra("ScreenType", "SortOrMore");
            updateIntent.putExtra("tittle", item.getParamName());
            getContext().sendBroadcast(updateIntent);
        }
        dismiss();
    }

    public void setSortItems(List<HouseScreenBean.DataBean.SortBean> sortItems) {
        this.sortItems = sortItems == null ? new ArrayList<>() : sortItems;
        showSortItems();
    }

    public void setSortBeans(List<HouseScreenBean.DataBean.SortBean> sortBeans) {
        setSortItems(sortBeans);
    }
}
