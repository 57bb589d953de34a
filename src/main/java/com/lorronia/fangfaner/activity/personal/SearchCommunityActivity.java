/*
 * Lets the user pick a residential community from a search list and hands the choice back to the
 * calling activity with result code 1 and a fixed set of extras. initVariables binds the views,
 * starts location, wires the listeners and sets up the search field. Location fixes fill in the
 * address line; until the first search response arrives, they also seed the coordinates and
 * request nearby buildings when the located city matches the saved one. Each text change clears
 * the coordinates and sends a keyword request through a new SearchCommunityPresenter, and
 * showSearchCommunity fills the list. Pressing Done with non-empty text returns the typed name
 * with empty or zero details.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.BaseLoctionActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter4.SearchCommunityAdapter;
import com.lorronia.fangfaner.callback.SearchCommunityView;
import com.lorronia.fangfaner.entity.RequestSearchBuildingListBean;
import com.lorronia.fangfaner.entity.SearchCommunityBean;
import com.lorronia.fangfaner.presenter.SearchCommunityPresenter;

public class SearchCommunityActivity extends BaseLoctionActivity implements SearchCommunityView {

    private EditText searchInput;
    private TextView cancelText;
    private RelativeLayout nearbyLayout;
    private RecyclerView recyclerView;
    private SearchCommunityAdapter adapter;
    private TextView locationText;
    private TextView refreshText;
    private RelativeLayout cityLayout;
    private int houseType;
    /**
     * Sent unchanged as TopNum in every request built by requestBuildingList.
     */
    private int topNum = 15;
    /**
     * Taken from a location fix only while searched is false, and reset to 0.0 on every text
     * change, so keyword requests always carry zero coordinates.
     */
    private double latitude, longitude;
    private String keyWord;
    private String currentAddress;
    /**
     * Stays false until showSearchCommunity first runs; after that, location fixes only update the
     * address text and start no request.
     */
    private boolean searched;
    private Animation rotateAnimation;
    private ImageView locateIcon;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_community;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the value is already in place when the base class's
        // onCreate runs.
        setSuperLayoutId(R.layout.widget_common_layout);
        super.onCreate(savedInstanceState);
    }

    private void setListeners() {
        refreshText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts location and spins the icon; onLocationReceived or onLocationError
                // stops the spin.
                startLocation();
                locateIcon.startAnimation(rotateAnimation);
                locationText.setText("正在刷新定位");
                refreshText.setText("正在刷新定位");
            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The listener's own adapter parameter hides the field, so the field is reached
                // through SearchCommunityActivity.this; every extra comes from the same item at
                // the clicked position.
                intent.putExtra("BuildingCode", SearchCommunityActivity.this.adapter.getData().get(position).getBuildingCode());
                intent.putExtra("AreaID", SearchCommunityActivity.this.adapter.getData().get(position).getAreaID());
                intent.putExtra("BuildingAddress", SearchCommunityActivity.this.adapter.getData().get(position).getXQAddress());
                intent.putExtra("BuildingName", SearchCommunityActivity.this.adapter.getData().get(position).getBuildingName());
                intent.putExtra("ShangQuanID", SearchCommunityActivity.this.adapter.getData().get(position).getShangQuanID());
                intent.putExtra("ShangQuanName", SearchCommunityActivity.this.adapter.getData().get(position).getShangQuanName());
                intent.putExtra("AreaName", SearchCommunityActivity.this.adapter.getData().get(position).getAreaName());
                intent.putExtra("AvgPrice", SearchCommunityActivity.this.adapter.getData().get(position).getAvgPriceStr());
                setResult(1, intent);
                // The keyboard is hidden only when RentOutSellHouseActivity is not on the activity
                // stack.
                if (!ActivityUtils.isActivityExistsInStack(RentOutSellHouseActivity.class)) {  //租房的
                    KeyboardUtils.hideSoftInput(searchInput);
                }
                finish();
            }
        });

    }

    /**
     * Builds a request from the current field values, with SearchAll always 1, and uses a fresh
     * presenter on each call.
     */
    private void requestBuildingList() {
        RequestSearchBuildingListBean requestSearchBuildingListBean = new RequestSearchBuildingListBean();
        requestSearchBuildingListBean.setHouseType(houseType);
        requestSearchBuildingListBean.setLatitude(latitude);
        requestSearchBuildingListBean.setLongitude(longitude);
        requestSearchBuildingListBean.setTopNum(topNum);
        requestSearchBuildingListBean.setKeyWord(keyWord);
        requestSearchBuildingListBean.setSearchAll(1);
        SearchCommunityPresenter presenter = new SearchCommunityPresenter(requestSearchBuildingListBean);
        presenter.setView(this);
        presenter.getHttpData(tipDialog);
    }

    private void initViews() {
        searchInput = findViewById(R.id.search_input);
        cancelText = findViewById(R.id.text_cancel);
        nearbyLayout = findViewById(R.id.nearby_layout);
        cityLayout = findViewById(R.id.city_layout);
        recyclerView = findViewById(R.id.recycler_view);
        locationText = findViewById(R.id.location_text);
        refreshText = findViewById(R.id.refresh_text);
        locationText.setText("正在定位");
        refreshText.setText("正在定位");
        // Fixed at 1; nothing else in this class changes it.
        houseType = 1;
        locateIcon = findViewById(R.id.locate_icon);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchCommunityAdapter();
        recyclerView.setAdapter(adapter);

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_ani);
        locateIcon.setAnimation(rotateAnimation);

    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        super.initVariables(savedInstanceState);
        // Must run before setListeners, which dereferences refreshText, cancelText and adapter.
        initViews();

        resumeLocation();

        setListeners();

        String className = getIntent().getStringExtra("className");
        String BuildingName = getIntent().getStringExtra("BuildingName");
        // Filled in before the TextWatcher is added below, so this prefill does not trigger a
        // search.
        if (!StringUtils.isEmpty(BuildingName))
            searchInput.setText(BuildingName);
        // Done is used only when the caller passes className "RentOutSellHouseActivity".
        // onEditorAction handles only Done, so the Search key returns false and gets default
        // handling.
        if (StringUtils.equals(className, "RentOutSellHouseActivity")) {
            searchInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        }
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);
        searchInput.setSingleLine(true);

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including deleting back to empty. Typing "ab" one letter at
                // a time sends two requests, the second with keyword "ab". An empty field sends a
                // request with an empty keyword.
                nearbyLayout.setVisibility(View.GONE);
                cityLayout.setVisibility(View.GONE);
                keyWord = searchInput.getText().toString().trim();
                // Zeroed so a typed search is not limited to the located position; because
                // searched is set once a response arrives, later fixes do not restore the
                // coordinates.
                latitude = 0.0;
                longitude = 0.0;
                adapter.setKeyword(keyWord);
                requestBuildingList();
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    String buildingName = "";
                    buildingName = searchInput.getText().toString().trim();
                    // Blank input falls through to return false, leaving the activity open.
                    if (!StringUtils.isEmpty(buildingName)) {
                        Intent intent = new Intent();
                        // A typed name has no matching record, so the numeric extras are 0 and the
                        // text extras are empty; the keys match the item-click result, so the
                        // caller reads both the same way.
                        intent.putExtra("BuildingCode", 0);
                        intent.putExtra("AreaID", 0);
                        intent.putExtra("BuildingAddress", "");
                        intent.putExtra("BuildingName", buildingName);
                        intent.putExtra("ShangQuanID", "");
                        intent.putExtra("ShangQuanName", "");
                        intent.putExtra("AreaName", "");
                        intent.putExtra("AvgPrice", "");
                        setResult(1, intent);
                        if (!ActivityUtils.isActivityExistsInStack(RentOutSellHouseActivity.class)) {  //租房的
                            KeyboardUtils.hideSoftInput(searchInput);
                        }
                        finish();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onLocationReceived(BDLocation location) {
        locateIcon.clearAnimation();

        final Address address = location.getAddress();
        // Joined with Java string concatenation, so any null part shows up as the text "null".
        currentAddress = address.country + address.province + address.city + address.street;
        locationText.setText(currentAddress);
        refreshText.setText("重新定位");
        // Once a search response has arrived, a new fix no longer resets the coordinates or
        // replaces the list.
        if (!searched) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            String locatedCity = location.getCity();
            // Removes every "市" so that, for example, "北京市" becomes "北京" before it is compared
            // with the saved city name.
            if (!StringUtils.isEmpty(locatedCity) && locatedCity.contains("市")) {
                locatedCity = locatedCity.replace("市", "");
            }
            // A nearby request is sent only when the located city equals the value saved under
            // "city_name"; otherwise the city section stays hidden and nothing is requested.
            if (!StringUtils.equals(locatedCity, SPUtils.getInstance().getString("city_name"))) {
                cityLayout.setVisibility(View.GONE);
            } else {
                cityLayout.setVisibility(View.VISIBLE);
                requestBuildingList();
            }
        }
    }

    @Override
    public void onLocationError(String s) {
        super.onLocationError(s);
        // Only the labels change; the coordinates keep their earlier values, so a later keyword
        // request still works.
        locationText.setText("定位失败");
        refreshText.setText("重新定位");
        locateIcon.clearAnimation();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showSearchCommunity(SearchCommunityBean searchCommunityBean) {
        // Set before the checks, so even a failed or null response stops later location fixes from
        // triggering requests.
        searched = true;
        if (searchCommunityBean != null && searchCommunityBean.getData() != null) {
            // replaceData swaps in the new list, and the explicit notify then redraws it.
            adapter.replaceData(searchCommunityBean.getData());
            adapter.notifyDataSetChanged();
        } else if (searchCommunityBean != null) {
            // This branch is reached only when the data is null, so any non-null response without
            // data shows its message; a null response shows nothing.
            if (searchCommunityBean.getData() == null || !searchCommunityBean.isSuccess()) {
                ToastUtils.showLong(searchCommunityBean.getMsg());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
