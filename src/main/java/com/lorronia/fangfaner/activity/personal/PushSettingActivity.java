/*
 * Lists the user's push-message types and lets each one be toggled on the server. initVariables
 * builds the views and starts PushSettingPresenter, whose result fills dataList and a parallel
 * emptyDateList through onPushSetting. An item click sends PushSettingUpdatePresenter a request,
 * and onPushSettingUpdated flips the local value. When system notifications are off (checked in
 * onResume on API 19+), the list shows emptyDateList with the empty layout and ignores clicks.
 * Tapping the empty layout opens the system settings page for the app.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter4.PushSettingAdapter;
import com.lorronia.fangfaner.callback.PushSettingCallback;
import com.lorronia.fangfaner.entity.PushSettingBean;
import com.lorronia.fangfaner.entity.PushSettingUpdateBean;
import com.lorronia.fangfaner.presenter.PushSettingPresenter;
import com.lorronia.fangfaner.presenter.PushSettingUpdatePresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送设置
 */

public class PushSettingActivity extends BaseActivity implements PushSettingCallback {

    private RecyclerView recyclerView;
    private PushSettingAdapter adapter;

    /**
     * 判断通知是否开启
     */
    private boolean isNotify = true;

    /**
     * Remembers which row started the pending update, so onPushSettingUpdated knows which item to
     * flip.
     */
    private int clickedPosition;
    private RelativeLayout emptyLayout;
    private List<PushSettingBean.DataBean> dataList = new ArrayList<>();
    /**
     * Copies of the server items with value forced to 1; the toasts treat 1 as off. Shown while
     * system notifications are disabled.
     */
    private List<PushSettingBean.DataBean> emptyDateList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_setting;
    }

    private void initViews(){
        setTittile("推送设置");
        emptyLayout = findViewById(R.id.rl_emptyView);
        recyclerView = findViewById(R.id.id_push_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PushSettingAdapter(R.layout.push_setting_item);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks do nothing while notifications are disabled, so the forced-off copies are
                // never sent to the server.
                if (isNotify) {
                    clickedPosition = position;
                    int value = PushSettingActivity.this.adapter.getData().get(position).getValue();
                    int msgTypeID = PushSettingActivity.this.adapter.getData().get(position).getMsgTypeID();
                    PushSettingUpdatePresenter presenter = new PushSettingUpdatePresenter(value, msgTypeID);
                    presenter.setView(PushSettingActivity.this);
                    presenter.getHttpData(tipDialog);
                }
            }
        });
        //跳转到系统设置应用信息界面
        emptyLayout.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // API 9+ opens the app-details settings screen for this package; older releases target
            // the settings app's details activity by class name.
            if (Build.VERSION.SDK_INT >= 9) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= 8) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
            }
            startActivity(intent);
        });
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        initViews();
        PushSettingPresenter presenter = new PushSettingPresenter(recyclerView);
        presenter.setView(this);
        presenter.getHttpData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checked on every resume, so returning from system settings swaps between the real
        // list and the disabled list. This happens only if data has already arrived.
        if (Build.VERSION.SDK_INT >= 19) {
            isNotify = AppCommonUtils.isNotificationEnabled(this);
            if (adapter != null && isNotify) {
                if (dataList.size() > 0) {
                    adapter.setNewData(dataList);
                    emptyLayout.setVisibility(View.GONE);

                }
            } else if (adapter != null && !isNotify) {
                if (emptyDateList.size() > 0) {
                    adapter.setNewData(emptyDateList);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onPushSetting(PushSettingBean pushSettingBean) {
        // An empty response leaves the list and empty layout untouched.
        if (pushSettingBean.getData().size() > 0) {
            dataList = pushSettingBean.getData();
            for (int i = 0; i < dataList.size(); i++) {
                // Each entry gets a new DataBean built from the server entry, so setting value 1
                // here is kept in the disabled list.
                PushSettingBean.DataBean dataBean = new PushSettingBean.DataBean(dataList.get(i));
                dataBean.setValue(1);
                emptyDateList.add(dataBean);
            }

            if (isNotify) {
                emptyLayout.setVisibility(View.GONE);
                adapter.setNewData(pushSettingBean.getData());
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                adapter.setNewData(emptyDateList);
            }
        }
    }

    @Override
    public void onPushSettingUpdated(PushSettingUpdateBean pushSettingUpdateBean) {
        if (pushSettingUpdateBean.isSuccess()) {
            // Flips 0↔1 only after the server confirms. Per the toasts below, 0 means the push is
            // on and 1 means it is off.
            int value = adapter.getData().get(clickedPosition).getValue() == 0 ? 1 : 0;
            adapter.getData().get(clickedPosition).setValue(value);
            adapter.notifyDataSetChanged();
            if (adapter.getData().get(clickedPosition).getValue() == 0) {
                AppCommonUtils.setToastCenter();
                ToastUtils.showShort("该推送消息已开启");
            } else {
                AppCommonUtils.setToastCenter();
                ToastUtils.showShort("该推送消息已关闭");
            }
        }
    }
}
