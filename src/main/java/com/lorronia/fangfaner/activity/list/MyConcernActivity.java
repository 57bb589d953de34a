/*
 * Builds a "my concerns" screen of tabs bound to a ViewPager, with one fragment per tab and a
 * right-hand title button that toggles edit mode on the current page. initVariables fills
 * tabTitles from two stored flags, then calls initViews, then bindListeners; that order matters,
 * because bindListeners uses the views that initViews looks up. Tab titles and fragments are added
 * in the same order, so tab index i and pager page i always mean the same category. Pages 4 and 5
 * depend on the office and apartment flags. onClick and onPageSelected decode those two pages in
 * the same way.
 */
package com.lorronia.fangfaner.activity.list;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.lorronia.fangfaner.fragment.ConcernTabFragment;
import com.lorronia.fangfaner.fragment.GongyuHouseFragment;
import com.lorronia.fangfaner.fragment.RentalHouseFragment;
import com.lorronia.fangfaner.fragment.SecondHandHouseFragment;
import com.lorronia.fangfaner.fragment.ShangOfficeChangFragment;
import com.lorronia.fangfaner.fragment.VillageFragment;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyConcernActivity extends BaseActivity
        implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private SecondHandHouseFragment secondHandFragment;
    private RentalHouseFragment rentalFragment;
    private GongyuHouseFragment apartmentFragment;
    private VillageFragment villageFragment;
    private ShangOfficeChangFragment officeFragment;

    /**
     * Per-page edit flags: true means the page is idle and the button reads "编辑" (edit). false
     * means it is editing and the button reads "完成" (done). onClick flips the flag, and
     * onPageSelected reads it back.
     */
    public boolean secondHandEditing = true;
    public boolean rentalEditing = true;
    public boolean apartmentEditing = true;
    public boolean villageEditing = true;
    public boolean houseTypeEditing = true;
    public boolean propertyEditing = true;
    public boolean officeEditing = true;
    /**
     * Only one of these tab flags is set true per page change. The flag chosen depends on the
     * page: page 1 sets houseTypeTabActive, and the apartment page sets newHouseTabActive.
     */
    public boolean secondHandTabActive = true;
    public boolean rentalTabActive;
    public boolean villageTabActive;
    public boolean newHouseTabActive;
    public boolean houseTypeTabActive;
    public boolean officeTabActive;
    /**
     * Read once from SPUtils in initVariables and never changed afterwards. These flags decide
     * whether the office tab and the apartment tab exist.
     */
    private boolean showApartment, showOffice;
    public TextView editButton;
    private QMUITabSegment tabSegment;
    private ViewPager viewPager;
    private FragmentListAdapter pagerAdapter;
    List<Fragment> fragments;
    private ConcernTabFragment houseTabFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_concern;
    }

    @Override
    public View getStateView() {
        return null;
    }

    @Override
    public void initVariables(Bundle savedInstance) {
        // getBoolean with no default yields false for a missing key. With both keys missing, only
        // the first four tabs exist.
        showApartment = SPUtils.getInstance().getBoolean("IsShowJRoom");
        showOffice = SPUtils.getInstance().getBoolean("IsShowOffice");

        tabTitles.add("二手房");
        tabTitles.add("新房");
        tabTitles.add("出租房");
        tabTitles.add("小区");
        // Office is added before apartment, so the office tab is index 4 whenever it is shown. The
        // apartment tab is index 4 or 5, depending on whether office is shown.
        if (showOffice) {
            tabTitles.add("商铺办公");
        }
        if (showApartment) {
            tabTitles.add("品牌公寓");
        }
        initViews();
        bindListeners();
    }

    private void bindListeners() {
        editButton.setOnClickListener(this);
        viewPager.addOnPageChangeListener(this);
        tabSegment.addOnTabSelectedListener(new QMUITabSegment.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int index) {
                // Clears any badge count on the tab when the tab is selected. onTabReselected does
                // the same.
                tabSegment.hideSignCountView(index);
                // With five tabs or fewer, the segment is in fixed mode and needs no scrolling.
                if (tabTitles.size() <= 5) {
                    return;
                }
                // with more than five tabs, scroll the selected one into view
                float left = tabSegment.getTab(index).getContentLeft();
                float tabHalf = tabSegment.getTab(index).getContentWidth() / 2;
                float half = tabSegment.getWidth() / 2;
                if (left > half) {
                    int px = (int) getResources().getDimension(R.dimen.x30);
                    // Scrolls so the tab sits past the centre by the x30 margin plus a quarter of
                    // the tab's content width. Example: left 400, content width 100, segment width
                    // 600, x30 = 30 gives 400 + 30 - 300 + 25 = 155.
                    tabSegment.smoothScrollTo((int) (left + px - half + (tabHalf) / 2), 0);
                } else {
                    // Tabs whose left edge is in the first half of the segment scroll back to the
                    // start.
                    tabSegment.smoothScrollTo(0, 0);
                }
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

    private void initViews() {
        setTittile("我的关注");
        editButton = setRightText("编辑", R.dimen.y30);
        // The button stays hidden until onPageSelected finds the current page has data.
        editButton.setVisibility(View.GONE);
        tabSegment = findViewById(R.id.tabSegment);
        viewPager = findViewById(R.id.pager);
        tabSegment.setHasIndicator(true);
        tabSegment.setIndicatorPosition(false);
        tabSegment.setIndicatorWidthAdjustContent(true);
        for (int i = 0; i < tabTitles.size(); i++) {
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab(tabTitles.get(i));
            // Each tab gets two colours: mainback for the normal state and maincolor for the
            // selected state.
            tab.setTextColor(getResources().getColor(R.color.mainback), getResources().getColor(R.color.maincolor));
            tab.setTextSize(getResources().getDimensionPixelSize(R.dimen.y26));
            tabSegment.addTab(tab);
        }

        // The limit equals the tab count, so the pager keeps every page's fragment attached rather
        // than destroying the pages off screen. onPageSelected reads fields on those fragments.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        // Passing false keeps the tabs added in the loop above rather than taking titles from the
        // adapter. The adapter has no titles.
        tabSegment.setupWithViewPager(viewPager, false);

        int px100 = (int) getResources().getDimension(R.dimen.x100);
        int px30 = (int) getResources().getDimension(R.dimen.x30);

        // The count is at most six, reached only when both the office and apartment tabs are
        // shown.
        if (tabTitles.size() <= 5) {
            tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        } else {
            tabSegment.setMode(QMUITabSegment.MODE_SCROLLABLE);
            tabSegment.setPadding(px30, 0, px30, 0);
            tabSegment.setItemSpaceInScrollMode(px100);
        }
        tabSegment.selectTab(0);
        tabSegment.notifyDataChanged();

        // Fragments must be appended in the same order as tabTitles; a mismatch would show one
        // tab's title over another category's page.
        fragments = new ArrayList<>();

        this.secondHandFragment = new SecondHandHouseFragment();
        fragments.add(secondHandFragment);

        this.houseTabFragment = new ConcernTabFragment();
        fragments.add(houseTabFragment);

        this.rentalFragment = new RentalHouseFragment();
        fragments.add(rentalFragment);

        this.villageFragment = new VillageFragment();
        fragments.add(villageFragment);

        // The office and apartment fragments are always created, even when they are not added to
        // the pager. This keeps the fields non-null for the checks in onPageSelected.
        this.officeFragment = new ShangOfficeChangFragment();
        if (showOffice) {
            fragments.add(officeFragment);
        }

        this.apartmentFragment = new GongyuHouseFragment();
        if (showApartment) {
            fragments.add(apartmentFragment);
        }

        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's right text view is handled. Its id is tv_right, and it is created
        // by setRightText.
        if (v.getId() == R.id.tv_right) {
            if (viewPager.getCurrentItem() == 0) {
                // Sets the new label before flipping the flag, so the broadcast carries the label
                // after the click. Example: flag true turns the label into "完成" and sends "完成"
                // with the flag now false.
                editButton.setText(secondHandEditing ? "完成" : "编辑");
                secondHandEditing = !secondHandEditing;
                AppCommonUtils.sendBroadcastWithExtra("second", this, "secondClick", editButton.getText().toString());
            } else if (viewPager.getCurrentItem() == 1) {
                // Page 1 holds two child fragments. Whichever one is not hidden gets the toggle
                // and its own broadcast. If both are hidden, nothing happens.
                if (!houseTabFragment.propertiesFragment.isHidden()) {
                    editButton.setText(propertyEditing ? "完成" : "编辑");
                    propertyEditing = !propertyEditing;
                    AppCommonUtils.sendBroadcastWithExtra("properties", this, "propertiesClick", editButton.getText().toString());
                } else if (!houseTabFragment.houseTypeFragment.isHidden()) {
                    editButton.setText(houseTypeEditing ? "完成" : "编辑");
                    houseTypeEditing = !houseTypeEditing;
                    AppCommonUtils.sendBroadcastWithExtra("NHHouseType", this, "NHHouseTypeClick", editButton.getText().toString());
                }
            } else if (viewPager.getCurrentItem() == 2) {
                editButton.setText(rentalEditing ? "完成" : "编辑");
                rentalEditing = !rentalEditing;
                // Unlike the other pages, rental posts its local broadcast directly: action
                // "rental" with the label under "rentalClick".
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("rental").putExtra("rentalClick", editButton.getText().toString()));
            } else if (viewPager.getCurrentItem() == 3) {
                editButton.setText(villageEditing ? "完成" : "编辑");
                villageEditing = !villageEditing;
                AppCommonUtils.sendBroadcastWithExtra("village", this, "villageClick", editButton.getText().toString());
            } else if (viewPager.getCurrentItem() == 4) {
                // Page 4 is the office page when office is shown. Otherwise it is the apartment
                // page, if that is shown.
                if (showOffice) {
                    editButton.setText(officeEditing ? "完成" : "编辑");
                    officeEditing = !officeEditing;
                    AppCommonUtils.sendBroadcastWithExtra("office", this, "officeClick", editButton.getText().toString());
                } else if (showApartment) {
                    editButton.setText(apartmentEditing ? "完成" : "编辑");
                    apartmentEditing = !apartmentEditing;
                    AppCommonUtils.sendBroadcastWithExtra("apartment", this, "gongyuClick", editButton.getText().toString());
                }
            } else if (viewPager.getCurrentItem() == 5) {
                // Page 5 exists only when both optional tabs are shown, and it is always the
                // apartment page.
                if (showApartment) {
                    editButton.setText(apartmentEditing ? "完成" : "编辑");
                    apartmentEditing = !apartmentEditing;
                    AppCommonUtils.sendBroadcastWithExtra("apartment", this, "gongyuClick", editButton.getText().toString());
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

        // On each page change this method sets the active-tab flag, shows the edit button only if
        // that page's fragment reports data, and restores the button label from the page's edit
        // flag.
        switch (arg0) {
            case 0:
                secondHandTabActive = true;
                newHouseTabActive = false;
                rentalTabActive = false;
                villageTabActive = false;
                houseTypeTabActive = false;
                officeTabActive = false;
                if (secondHandFragment.loaded) {
                    editButton.setVisibility(View.VISIBLE);
                } else {
                    editButton.setVisibility(View.GONE);
                    // A page without data cannot stay in edit mode. The flag is reset to idle, so
                    // the button reads "编辑" when data appears later.
                    secondHandEditing = true;
                }
                editButton.setText(secondHandEditing ? "编辑" : "完成");
                break;
            case 1:
                houseTypeTabActive = true;
                secondHandTabActive = false;
                newHouseTabActive = false;
                rentalTabActive = false;
                villageTabActive = false;
                officeTabActive = false;
                // Null checks guard against the child fragments of ConcernTabFragment not having
                // been created yet. If neither child is visible, the button keeps its previous
                // state.
                if (houseTabFragment != null && houseTabFragment.propertiesFragment != null && !houseTabFragment.propertiesFragment.isHidden()) {
                    if (houseTabFragment.propertiesFragment.loaded) {
                        editButton.setVisibility(View.VISIBLE);
                    } else {
                        editButton.setVisibility(View.GONE);
                        propertyEditing = true;
                    }
                    editButton.setText(propertyEditing ? "编辑" : "完成");
                } else if (houseTabFragment != null && houseTabFragment.houseTypeFragment != null && !houseTabFragment.houseTypeFragment.isHidden()) {
                    if (houseTabFragment.houseTypeFragment.hasData) {
                        editButton.setVisibility(View.VISIBLE);
                    } else {
                        editButton.setVisibility(View.GONE);
                        houseTypeEditing = true;
                    }
                    editButton.setText(houseTypeEditing ? "编辑" : "完成");
                }
                break;
            case 2:
                secondHandTabActive = false;
                newHouseTabActive = false;
                rentalTabActive = true;
                villageTabActive = false;
                houseTypeTabActive = false;
                officeTabActive = false;
                if (rentalFragment.hasLoaded) {
                    editButton.setVisibility(View.VISIBLE);
                } else {
                    editButton.setVisibility(View.GONE);
                    rentalEditing = true;
                }
                editButton.setText(rentalEditing ? "编辑" : "完成");
                break;
            case 3:
                secondHandTabActive = false;
                newHouseTabActive = false;
                rentalTabActive = false;
                villageTabActive = true;
                houseTypeTabActive = false;
                officeTabActive = false;
                if (villageFragment.loaded) {
                    editButton.setVisibility(View.VISIBLE);
                } else {
                    editButton.setVisibility(View.GONE);
                    villageEditing = true;
                }
                editButton.setText(villageEditing ? "编辑" : "完成");
                break;
            case 4:
                // The same office/apartment split as in onClick applies. Here the apartment page
                // sets newHouseTabActive.
                if (showOffice) {
                    secondHandTabActive = false;
                    newHouseTabActive = false;
                    rentalTabActive = false;
                    villageTabActive = false;
                    houseTypeTabActive = false;
                    officeTabActive = true;
                    if (officeFragment.hasData) {
                        editButton.setVisibility(View.VISIBLE);
                    } else {
                        editButton.setVisibility(View.GONE);
                        officeEditing = true;
                    }
                    editButton.setText(officeEditing ? "编辑" : "完成");
                } else if (showApartment) {
                    secondHandTabActive = false;
                    newHouseTabActive = true;
                    rentalTabActive = false;
                    villageTabActive = false;
                    houseTypeTabActive = false;
                    officeTabActive = false;
                    if (apartmentFragment.loaded) {
                        editButton.setVisibility(View.VISIBLE);
                    } else {
                        editButton.setVisibility(View.GONE);
                        apartmentEditing = true;
                    }
                    editButton.setText(apartmentEditing ? "编辑" : "完成");
                }
                break;
            case 5:
                if (showApartment) {
                    secondHandTabActive = false;
                    newHouseTabActive = true;
                    rentalTabActive = false;
                    villageTabActive = false;
                    houseTypeTabActive = false;
                    officeTabActive = false;
                    if (apartmentFragment.loaded) {
                        editButton.setVisibility(View.VISIBLE);
                    } else {
                        editButton.setVisibility(View.GONE);
                        apartmentEditing = true;
                    }
                    editButton.setText(apartmentEditing ? "编辑" : "完成");
                }
                break;
        }
    }

    /**
     * The field initializer runs at construction, so the list exists before initVariables adds
     * titles to it.
     */
    List<String> tabTitles = new ArrayList<>();

    /**
     * Serves pages from the list it is given, by position; the page count is the list size. The
     * activity passes its own fragments list, so that list must be complete before setAdapter.
     */
    class FragmentListAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public FragmentListAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }
    }
}
