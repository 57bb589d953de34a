/*
 * Shows a community message as two tabs linked to a ViewPager. The message type and building code
 * come from the data URI's query when a URI is present, and otherwise from intent extras. The
 * title is chosen from the type. Both tab fragments receive the same bundle holding msgType and
 * BuildingCode.
 */
package com.lorronia.fangfaner.activity.message;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.lorronia.fangfaner.fragment.BuildingListFragment;
import com.lorronia.fangfaner.fragment.HouseTypeListFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MsgCommunityAvtivity extends BaseActivity {

    private ViewPager viewPager;
    private List<Fragment> fragments;
    /**
     * The order of the titles must match the fragments list: HouseTypeListFragment first, then
     * BuildingListFragment.
     */
    private String[] tabTitles = new String[]{"二手房","出租房"};
    private QMUITabSegment tabSegment;
    private BuildingListFragment rentFragment;
    private HouseTypeListFragment secondHandFragment;
    private String buildingCode;
    private int msgType;


    @Override
    public void initVariables(Bundle savedInstanceState) {

        Uri uri = getIntent().getData();
        if (uri != null) {
            // requireNonNull throws when the URI has no msgType, and valueOf throws on non-numeric
            // text. The URI key is buildingCode, while the extra key is BuildingCode.
            msgType = Integer.valueOf(Objects.requireNonNull(uri.getQueryParameter("msgType")));
            buildingCode = uri.getQueryParameter("buildingCode");
        }else {
            // A missing extra gives 0, which matches none of the title branches below, so no title
            // is set.
            msgType = getIntent().getIntExtra("msgType",0);
            buildingCode = getIntent().getStringExtra("BuildingCode");
        }



        if(msgType == 205){
            setTittile("小区新上");
        }else if(msgType == 206){
            setTittile("小区降价");
        }else if(msgType == 207){
            setTittile("小区成交");
        }


        tabSegment = findViewById(R.id.tabSegment);
        viewPager = findViewById(R.id.vpContent);

        // With only two pages, a limit of 2 keeps both fragments alive once they are created.
        viewPager.setOffscreenPageLimit(2);

        tabSegment.setHasIndicator(true);
        tabSegment.setIndicatorPosition(false);
        tabSegment.setIndicatorWidthAdjustContent(true);

        for (int i = 0; i < tabTitles.length; i++) {
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab(tabTitles[i]);
            tab.setTextColor(getResources().getColor(R.color.mainback),getResources().getColor(R.color.maincolor));
            tab.setTextSize(getResources().getDimensionPixelSize(R.dimen.y26));
            tabSegment.addTab(tab);
        }

        // Passing false keeps the tabs added above rather than taking titles from the adapter,
        // which supplies none.
        tabSegment.setupWithViewPager(viewPager,false);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.selectTab(0);
        tabSegment.notifyDataChanged();

        // A single bundle is shared by both fragments, so each one sees the same type and building
        // code.
        Bundle bundle = new Bundle();
        bundle.putInt("msgType",msgType);
        bundle.putString("BuildingCode",buildingCode);

        fragments = new ArrayList<>();
        secondHandFragment = new HouseTypeListFragment();
        secondHandFragment.setArguments(bundle);
        fragments.add(secondHandFragment);

        rentFragment = new BuildingListFragment();
        rentFragment.setArguments(bundle);
        fragments.add(rentFragment);

        // The pager adapter is attached last, after the tab segment has been bound to the pager.
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentListAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.acticity_msg_hour;
    }


    /**
     * Serves pages straight from the supplied list, so the page count equals the list size: two
     * here.
     */
    class FragmentListAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public FragmentListAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragments = list;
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

}
