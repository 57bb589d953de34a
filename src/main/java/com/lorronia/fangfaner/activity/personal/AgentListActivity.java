/*
 * Shows a two-tab screen in which a tab strip drives a non-swiping view pager, and the pager's
 * adapter holds one fragment per tab. setupViews builds the tabs from tabTitles, links them to the
 * pager and then installs the adapter with the fragments in the same order. initVariables runs
 * setupViews before bindTabListener, because the listener is attached to the tabSegment that
 * setupViews assigns. Setup also resets the shared BaseAndroidUntils.HouseInfoJson to an empty
 * string.
 */
package com.lorronia.fangfaner.activity.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.view.NoScrollViewPager;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.lorronia.fangfaner.fragment.ConcernAgentFragment;
import com.lorronia.fangfaner.fragment.ServedAgentFragment;

import java.util.ArrayList;
import java.util.List;

public class AgentListActivity extends BaseActivity {
    private QMUITabSegment tabSegment;
    String[] tabTitles = new String[]{"服务过我", "我关注的"};

    /**
     * Position indexes straight into the list, so pages follow the list order and the list size is
     * the page count; with the two fragments added in setupViews, positions are 0 and 1.
     */
    class FragmentListAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);

            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Must run after setupViews, which assigns tabSegment; called first, it would dereference
     * null.
     */
    private void bindTabListener() {
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Hides the count badge of the tab just chosen; reselecting does the same, so
                // tapping an already active tab still clears it.
                tabSegment.hideSignCountView(index);
            }

            @Override
            public void onTabUnselected(int index) {

            }

            @Override
            public void onTabReselected(int index) {
                tabSegment.hideSignCountView(index);
            }

            @Override
            public void onDoubleTap(int index) {

            }
        });
    }

    private void setupViews() {
        setTittile("我的经纪人");
        tabSegment = findViewById(R.id.tabSegment);
        NoScrollViewPager contentViewPager = findViewById(R.id.contentViewPager);
        // A limit of 2 covers both pages, so neither fragment is torn down when switching tabs.
        contentViewPager.setOffscreenPageLimit(2);
        tabSegment.setHasIndicator(true);
        tabSegment.setIndicatorPosition(false);
        tabSegment.setIndicatorWidthAdjustContent(true);
        BaseAndroidUntils.HouseInfoJson = "";
        for (String tabTitle : tabTitles) {
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab(tabTitle);
            tab.setTextColor(getResources().getColor(R.color.mainback), getResources().getColor(R.color.maincolor));
            tab.setTextSize(getResources().getDimensionPixelSize(R.dimen.y26));
            tabSegment.addTab(tab);
        }
        // Passing false keeps the tabs added above, instead of rebuilding them from adapter page
        // titles, which this adapter does not supply.
        tabSegment.setupWithViewPager(contentViewPager, false);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.selectTab(0);
        tabSegment.notifyDataChanged();

        // Order must match tabTitles so each tab shows its own page: served agents at index 0,
        // followed agents at index 1.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ServedAgentFragment());
        fragments.add(new ConcernAgentFragment());
        contentViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    public View getStateView() {
        return null;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        setupViews();
        bindTabListener();
    }

    public QMUITabSegment getTabSegment() {
        return tabSegment;
    }

    public String[] getTabTitles() {
        return tabTitles;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.agent_list_view;
    }
}
