package com.lorronia.fangfaner.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.fragment.information.RecommendMsgFragment;
import com.lorronia.fangfaner.fragment.information.RecommendMsgFragment2;
import com.lorronia.fangfaner.fragment.information.RecommendMsgFragment3;

/**
 *
 * 三级资讯：推荐、本地、导购三个分组
 *
 * The activity form of the information page: tabs tjTv, bdTv and dgTv switch between the
 * recommend (group 1), local (group 2) and guide (group 3) lists. The lists make bdTv and dgTv
 * visible once they hold items, report their scroll state, and forward the taps on their header
 * entries here.
 */
public class MessageActivityThirdInfo extends BaseActivity implements View.OnClickListener {

    private RecommendMsgFragment3 recommendFragment;
    private RecommendMsgFragment2 localFragment;
    private RecommendMsgFragment guideFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs stand in for the title bar.
        setSuperLayoutId(R.layout.activity_base_no_title);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_ji_information;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // The local tab is labelled with the stored city name.
        ((TextView) findViewById(R.id.bdTv)).setText(SPUtils.getInstance().getString("city_name"));

        recommendFragment = (RecommendMsgFragment3) getSupportFragmentManager().findFragmentByTag("recommend");
        localFragment = (RecommendMsgFragment2) getSupportFragmentManager().findFragmentByTag("local");
        guideFragment = (RecommendMsgFragment) getSupportFragmentManager().findFragmentByTag("guide");
        if (recommendFragment == null || localFragment == null || guideFragment == null) {
            recommendFragment = new RecommendMsgFragment3();
            localFragment = new RecommendMsgFragment2();
            guideFragment = new RecommendMsgFragment();
            // All three are added once and afterwards only shown or hidden, so each keeps its list.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl, recommendFragment, "recommend")
                    .add(R.id.fl, localFragment, "local")
                    .add(R.id.fl, guideFragment, "guide")
                    .show(recommendFragment)
                    .hide(localFragment)
                    .hide(guideFragment)
                    .commit();
        }

        findViewById(R.id.tjTv).setOnClickListener(this);
        findViewById(R.id.bdTv).setOnClickListener(this);
        findViewById(R.id.dgTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tjTv:
                showTab(recommendFragment, R.id.tjTv, R.id.tjTitleLine);
                break;
            case R.id.bdTv:
                showTab(localFragment, R.id.bdTv, R.id.bdTitleLine);
                break;
            case R.id.dgTv:
                showTab(guideFragment, R.id.dgTv, R.id.dgTitleLine);
                break;
        }
    }

    private void showTab(Fragment fragment, int tabId, int lineId) {
        int[] tabs = {R.id.tjTv, R.id.bdTv, R.id.dgTv};
        int[] lines = {R.id.tjTitleLine, R.id.bdTitleLine, R.id.dgTitleLine};
        for (int i = 0; i < tabs.length; i++) {
            ((TextView) findViewById(tabs[i])).setTextColor(ContextCompat.getColor(this,
                    tabs[i] == tabId ? com.drarodor.androidbaselibrary.R.color.mainback : R.color.colorCommon2));
            findViewById(lines[i]).setVisibility(lines[i] == lineId ? View.VISIBLE : View.GONE);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(recommendFragment).hide(localFragment).hide(guideFragment).show(fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * A list scrolled past its header shows the compact title (the search icon in place of the
     * search box); pulling it down brings the search box back.
     */
    public void setScrolledDown(boolean scrolledDown) {
        findViewById(R.id.searchRl).setVisibility(scrolledDown ? View.GONE : View.VISIBLE);
        findViewById(R.id.ivSearch).setVisibility(scrolledDown ? View.VISIBLE : View.GONE);
        findViewById(R.id.line).setVisibility(scrolledDown ? View.VISIBLE : View.GONE);
    }

    /**
     * The local list reports its scroll state under this name.
     */
    public void setListScrolled(boolean scrolled) {
        setScrolledDown(scrolled);
    }

    // 推荐列表头部：推荐、导购、本地
    public void onFirstLayoutClick() {
        showTab(recommendFragment, R.id.tjTv, R.id.tjTitleLine);
    }

    public void onSecondLayoutClick() {
        showTab(guideFragment, R.id.dgTv, R.id.dgTitleLine);
    }

    public void onThirdLayoutClick() {
        showTab(localFragment, R.id.bdTv, R.id.bdTitleLine);
    }

    // 导购列表头部的三个类型，打开导购分组的二级资讯
    public void showFirstMessageType() {
        openGroup(3);
    }

    public void showSecondMessageType() {
        openGroup(3);
    }

    public void showThirdMessageType() {
        openGroup(3);
    }

    // 本地列表头部：楼盘营销、案场活动、实用版块，打开本地分组的二级资讯
    public void onSaleLayoutClick() {
        openGroup(2);
    }

    public void onActivityLayoutClick() {
        openGroup(2);
    }

    public void onAppLayoutClick() {
        openGroup(2);
    }

    private void openGroup(int groupId) {
        Intent intent = new Intent(this, MessageActivitySecInfo.class);
        intent.putExtra("GroupID", groupId);
        JumpActivity(intent);
    }
}
