/*
 * Lets the user type an expected sale price or monthly rent and hands it back to the calling
 * screen, with two swipeable tabs of listing fragments under the input for reference.
 * initVariables reads the entrust type, building id and city id from the launching intent, then
 * builds the views and only afterwards binds listeners, because the listeners use priceInput and
 * rightButton that initViews assigns. The value "sellhouse" selects sale wording, unit, tab title
 * and hint row; any other value selects rent wording. A static field exposes the hint TextView
 * outside this activity and is cleared again on destroy.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.lorronia.fangfaner.fragment.CommunityHouseListFragment;
import com.lorronia.fangfaner.fragment.HouseListFragment2;
import com.lorronia.fangfaner.view.DecimalInputFilter;

import java.util.ArrayList;
import java.util.List;

public class ExpectedPriceActivity extends BaseActivity {
    /**
     * Index 1 starts with the rent title and is overwritten in initViews to match the entrust type
     * before the tabs are built.
     */
    String[] tabTitles = {"本小区成交", "本小区出租"};
    private String entrustType;
    private int buildingId, cityId;
    private EditText priceInput;
    private TextView rightButton;
    /**
     * Static, so it outlives this instance; initViews sets it and onDestroy clears it only when it
     * still points at this activity's own view.
     */
    public static TextView priceHintView;


    private void bindListeners() {
        // The keyboard is hidden before finishing; the trimmed text, which may be empty, goes back
        // under "Price" with result code 2.
        rightButton.setOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(priceInput);
            Intent data = new Intent();
            data.putExtra("Price", priceInput.getText().toString().trim());
            setResult(2, data);
            finish();
        });

        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                priceInput.getText().toString().trim();
            }
        });
        priceInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Returning false leaves the default handling of the editor action in place after the
        // keyboard is hidden.
        priceInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideSoftInput(priceInput);
            }
            return false;
        });
    }

    private void initViews() {
        // entrust_type must be present in the intent, since equals is called on it here and in the
        // later checks.
        setTittile(entrustType.equals("sellhouse") ? "期望售价" : "期望租金");
        rightButton = setRightText("确定", R.dimen.y30);
        TextView priceUnit = (TextView) findViewById(R.id.activity_expected_price_unit_tv);
        priceInput = (EditText) findViewById(R.id.activity_expected_price_et);
        priceInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        RelativeLayout rlHint = (RelativeLayout) findViewById(R.id.activity_expected_price_rl);
        priceHintView = (TextView) findViewById(R.id.activity_expected_price_hint_tv);
        QMUITabSegment tabSegment = (QMUITabSegment) findViewById(R.id.tabSegment);
        ViewPager priceViewpager = (ViewPager) findViewById(R.id.price_viewpager);

        // The hint row appears only when selling with a real building id; buildingId falls back to
        // -1 when "BuildingCode" is missing, so it stays hidden.
        if (entrustType.equals("sellhouse")) {
            if (buildingId > 0) {
                rlHint.setVisibility(View.VISIBLE);
            } else {
                rlHint.setVisibility(View.GONE);
            }
        } else {
            rlHint.setVisibility(View.GONE);
        }


        priceInput.setHint(entrustType.equals("sellhouse") ? "请输入期望售价" : "请输入您期望的月租金");
        priceUnit.setText(entrustType.equals("sellhouse") ? "万元" : "元/月");

        if (entrustType.equals("sellhouse")) {
            tabTitles[1] = "本小区出售";
        } else {
            tabTitles[1] = "本小区出租";
        }

        // Runs after priceInput has been assigned above, since the filters are set on it.
        applyInputFilters();

        // There are only two pages, so a limit of 2 keeps both fragments alive while switching
        // tabs.
        priceViewpager.setOffscreenPageLimit(2);
        tabSegment.setHasIndicator(true);
        tabSegment.setIndicatorPosition(false);
        tabSegment.setIndicatorWidthAdjustContent(true);


        // Tabs are added in tabTitles order, which must match the fragment order below: 0 is
        // HouseListFragment2, 1 is CommunityHouseListFragment.
        for (String s : tabTitles) {
            QMUITabSegment.Tab mTab = new QMUITabSegment.Tab(s);
            mTab.setTextColor(ContextCompat.getColor(this, R.color.mainback), ContextCompat.getColor(this, R.color.maincolor));
            Resources resources = getResources();
            int textSize = resources.getDimensionPixelSize(R.dimen.x26);
            mTab.setTextSize(textSize);
            tabSegment.addTab(mTab);
        }

        // With false the tabs added above are kept rather than titles being taken from the
        // adapter, which defines none.
        tabSegment.setupWithViewPager(priceViewpager, false);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.selectTab(0);
        tabSegment.notifyDataChanged();


        // One bundle is shared by both fragments, so both receive the same building id, city id
        // and entrust type.
        Bundle bundle = new Bundle();
        bundle.putInt("buildingid", buildingId);
        bundle.putInt("CityID", cityId);
        bundle.putString("entrust_type", entrustType);

        List<Fragment> fragmentList = new ArrayList<>();

        HouseListFragment2 chengjiaoFrag = new HouseListFragment2();
        chengjiaoFrag.setArguments(bundle);
        fragmentList.add(chengjiaoFrag);

        CommunityHouseListFragment communityHouseListFragment = new CommunityHouseListFragment();
        communityHouseListFragment.setArguments(bundle);
        fragmentList.add(communityHouseListFragment);
        ExpectedPriceActivity.FragmentListAdapter mFragmentAdapter = new ExpectedPriceActivity.FragmentListAdapter(getSupportFragmentManager(), fragmentList);
        priceViewpager.setAdapter(mFragmentAdapter);

    }


    private void applyInputFilters() {
        InputFilter[] filters = new InputFilter[1];
        // Both entrust types end up with the same filter settings.
        filters[0] = new DecimalInputFilter(999999, 1);
        InputFilter[] filtersSell = new InputFilter[1];
        filtersSell[0] = new DecimalInputFilter(999999, 1);
        priceInput.setFilters(entrustType.equals("sellhouse") ? filtersSell : filters);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_expected_price;
    }

    @Override
    public void initVariables(Bundle bundle) {
        entrustType = getIntent().getStringExtra("entrust_type");
        // -1 marks a missing building or city id; the hint row check above treats any value of 0
        // or below as no building.
        buildingId = getIntent().getIntExtra("BuildingCode", -1);
        cityId = getIntent().getIntExtra("CityID", -1);
        initViews();
        bindListeners();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Comparing against this instance's view avoids clearing a reference that another instance
        // of the activity has already replaced.
        if (priceHintView != null && priceHintView == findViewById(R.id.activity_expected_price_hint_tv)) {
            priceHintView = null;
        }
        super.onDestroy();
    }

    /**
     * Serves fragments straight from the supplied list by position; the page count is the list
     * size.
     */
    class FragmentListAdapter extends FragmentPagerAdapter {
        private List<Fragment> list_fragment;                         //fragment列表

        FragmentListAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            list_fragment = list;

        }


        @Override
        public Fragment getItem(int arg0) {
            return list_fragment.get(arg0);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }

    }
}
