/*
 * Runs the screen where a user sets up or edits a housing subscription filter: up to three area
 * and sub-area pairs, room, hall and bath counts, a size range, a monthly or total price range,
 * and tags. initVariables picks one of three start paths from the "classname" extra. Data then
 * arrives through presenter callbacks: onMySubscribe loads any current subscription, and
 * showSelectArea and showSelectMark fill the area wheels and the tag list. The parallel selected*
 * lists hold the chosen areas; index 0 is the primary area shown in the summary text, and indexes
 * 1 onward mirror selectedAreaLabels, the removable tags. On submit an existing subscription is
 * modified; otherwise a new one is added, after an SMS-code login dialog when the user is logged
 * out. A maximum size or price of 0 means no upper limit throughout.
 */
package com.lorronia.fangfaner.activity.personal;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter.WheelTextAdapter;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.AddUserSubscribeCallback;
import com.lorronia.fangfaner.callback.EditSubscribeView;
import com.lorronia.fangfaner.callback.MySubscribeCallback;
import com.lorronia.fangfaner.callback.SelectAreaView;
import com.lorronia.fangfaner.callback.SelectMarkView;
import com.lorronia.fangfaner.callback.SendMsgLoginCallback;
import com.lorronia.fangfaner.entity.AddUserSubscribeBackBean;
import com.lorronia.fangfaner.entity.ApiSendMsgBean;
import com.lorronia.fangfaner.entity.CancelUserSubscribeBean;
import com.lorronia.fangfaner.entity.EditUserSubscribeReturnBean;
import com.lorronia.fangfaner.entity.LoginBean;
import com.lorronia.fangfaner.entity.ModifySubscriptionsRequestBean;
import com.lorronia.fangfaner.entity.MySubscribeBean;
import com.lorronia.fangfaner.entity.MySubscribeListBean;
import com.lorronia.fangfaner.entity.RequestAddUserSubscribeBean;
import com.lorronia.fangfaner.entity.SelectAreaBean;
import com.lorronia.fangfaner.entity.SelectMarkBean;
import com.lorronia.fangfaner.presenter.SubscribePresenter;
import com.lorronia.fangfaner.presenter.ModifySubscriptionPresenter;
import com.lorronia.fangfaner.presenter.LoginPresenter;
import com.lorronia.fangfaner.presenter.MySubscribePresenter;
import com.lorronia.fangfaner.presenter.SelectAreaPresenter;
import com.lorronia.fangfaner.presenter.SelectMarkPresenter;
import com.lorronia.fangfaner.presenter.SendMsgPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;
import com.wx.wheelview.widget.WheelView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the callback interfaces of the presenters it creates, so each request's result comes
 * back to a method of this class, and handles every click registered in bindClickListeners through
 * onClick.
 */
public class ModifyRequirementsActivity extends BaseActivity implements View.OnClickListener, SelectMarkView, MySubscribeCallback, SelectAreaView, EditSubscribeView, AddUserSubscribeCallback, SendMsgLoginCallback{

    /**
     * Holds the "classname" extra. "BaseScreenActivity" starts a blank filter and leads to
     * SubscribeHouseActivity after saving. "ModifyRequirementsActivity" marks a screen opened by
     * the type switch. Any other value fetches the user's current subscription first.
     */
    private String launchClassName;
    private RelativeLayout addAreaLayout;
    private TagFlowLayout selectedAreaFlow;
    private TextView areaSummaryText;
    private TagFlowLayout markFlow;
    private RangeSeekBar areaRangeSeekBar, priceRangeSeekBar, totalPriceRangeSeekBar;
    private ScrollView scrollView;
    /**
     * Read once from the "isLogin" preference and set to true after a successful login in the
     * dialog; it decides whether submit shows the login dialog.
     */
    private boolean isLoggedIn;
    private RelativeLayout roomCountLayout;
    private TextView roomText;
    /**
     * subscribeType 2 shows rentOnlyLayout and 3 shows buyOnlyLayout. queryType is 2 for type 2
     * and 3 for anything else; it is sent with the area request and must equal the type of a
     * fetched subscription for that subscription to be edited.
     */
    private int subscribeType, queryType;
    private Button submitButton;
    private RelativeLayout subscribeLayout, rentOnlyLayout, buyOnlyLayout;
    /**
     * Room, hall and bath counts, where -1 stands for the "不限" choice and is displayed as "不限室",
     * "不限厅" or "不限卫".
     */
    private int roomCount = -1, hallCount = -1, bathCount = -1;
    /**
     * cityId is the city whose areas are loaded and saved, and defaultCityId is the one stored
     * under "city_id". When they differ, the first confirmed area choice switches cityId to the
     * stored city.
     */
    private int cityId, subscribeId, defaultCityId;

    private WheelView areaWheel, subAreaWheel;
    /**
     * Wheel positions reported by the two area wheels, reset to 0 after each confirmed choice.
     */
    private int selectedAreaIndex, selectedSubAreaIndex;
    /**
     * areaNames, areaIds, subAreaNames and subAreaIds are parallel: area i has name areaNames[i]
     * and id areaIds[i], and its sub-areas sit at the same index of the two nested lists.
     * showSelectArea rebuilds all four.
     */
    private List<String> areaNames = new ArrayList<>();
    private List<String> areaIds = new ArrayList<>();
    private List<List<String>> subAreaNames = new ArrayList<>();
    private List<List<String>> subAreaIds = new ArrayList<>();
    /**
     * The chosen areas, kept parallel across these four lists. Index 0 is the primary area in
     * areaSummaryText; indexes 1 and 2 are extra areas whose labels sit at index - 1 in
     * selectedAreaLabels.
     */
    private List<String> selectedAreaNames = new ArrayList<>(), selectedSubAreaNames = new ArrayList<>();
    private List<String> selectedAreaIds = new ArrayList<>(), selectedSubAreaIds = new ArrayList<>();
    /**
     * Sub-area names keyed by area name, handed to the joined wheels so that turning the area
     * wheel swaps the sub-area list.
     */
    private HashMap<String, List<String>> subAreaMap = new HashMap<>();
    /**
     * 0 means a confirmed add appends a new area. A value k of 1 or more, set by tapping an area
     * tag, means the choice replaces selection k and label k - 1.
     */
    private int editingIndex = 0;
    private CommonDialog areaDialog, roomCountDialog, loginDialog;
    /**
     * "change" makes the area dialog replace the primary area; "add" makes it add or edit an extra
     * area.
     */
    private String actionMode = "change";

    /**
     * Wheel positions in the room dialog; position 0 of every option list is "不限".
     */
    private int roomIndex, hallIndex, bathIndex;
    private List<String> roomOptions = new ArrayList<>(), hallOptions = new ArrayList<>(), bathOptions = new ArrayList<>();
    /**
     * Stored areas parsed from a subscription's position strings, of the form "areaId,subAreaId"
     * and "areaName,subAreaName". showSelectArea reads them to rebuild the selection.
     */
    private List<String> positionIds = new ArrayList<>(), positionChildIds = new ArrayList<>();
    private List<String> positionNames = new ArrayList<>(), positionChildNames = new ArrayList<>();

    private RelativeLayout changeAreaLayout;
    /**
     * Comma-joined names and ids of the checked tags, produced by collectSelectedMarks and sent
     * with a modify request.
     */
    private String markName = "", markCode = "";
    private List<String> markNames = new ArrayList<>(), markIds = new ArrayList<>();
    /**
     * Tag names to re-check once the tag list arrives, and the indexes in markNames they match;
     * showSelectMark turns the names into indexes.
     */
    private List<String> selectedMarkNames = new ArrayList<>();
    private Set<Integer> selectedMarkIndexes = new HashSet<>();
    private String phoneNumber, verifyCode;

    /**
     * selectedAreaLabels holds "name  subname" for every selected area after the primary one and
     * is the data of the area tag flow. Once it has two entries, the add row accepts no more
     * areas.
     */
    private List<String> rentTypeOptions = new ArrayList<>(), selectedAreaLabels = new ArrayList<>();
    /**
     * Set only by onMySubscribe when the fetched subscription matches queryType. True sends submit
     * through the modify request; false sends it through the add request.
     */
    private boolean hasExistingSubscribe;
    private TagAdapter<String> areaTagAdapter, markTagAdapter;
    /**
     * Slider values. areaMax and priceMax are 0 when the slider sits at its top, which the
     * requests read as no upper limit. The monthly and total price sliders both write priceMin and
     * priceMax, so these hold whichever slider moved last.
     */
    private int areaMin, areaMax, priceMin, priceMax;
    /**
     * Becomes true on the first confirmed area choice made while cityId differs from defaultCityId
     * and is never reset, so the city switch happens only once.
     */
    private boolean cityChanged;
    private TextView rightActionText;
    /**
     * Up to three "areaId,subAreaId" strings that updatePositionCodes builds from the selected
     * lists.
     */
    private String position1Code, position2Code, position3Code;
    /**
     * The subscription being edited, or one handed over by the other-type screen; it is passed on
     * again when switching type.
     */
    private MySubscribeBean existingSubscribe;
    private TextView sendCodeButton;
    /**
     * Counts down after an SMS code is sent, keeping the send button unclickable until it
     * finishes.
     */
    private CodeCountDownTimer codeTimer;

    /**
     * Dismissing the login dialog and cancelling the countdown keep the dialog window and the
     * button updates from outliving the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loginDialog != null) loginDialog.dismiss();
        if (codeTimer != null) codeTimer.cancel();
    }

    /**
     * Reads the launch extras, finds the views, fills the room option lists and starts the path
     * chosen by launchClassName. Both area wheels must exist before any request can return, so
     * initAreaDialog runs before the loads. The room dialog is built last and is only used on
     * click.
     */
    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTittile("修改需求");

        rightActionText = setRightText("", com.drarodor.androidbaselibrary.R.dimen.x30);
        rightActionText.setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
        isLoggedIn = SPUtils.getInstance().getBoolean("isLogin");
        subscribeId = getIntent().getIntExtra("subscribeid", -1);
        subscribeType = getIntent().getIntExtra("subscribeType", -1);
        // From here on, type 4 is handled the same as type 3.
        if (subscribeType == 4) subscribeType = 3;
        launchClassName = getIntent().getStringExtra("classname");
        cityId = getIntent().getIntExtra("CityID", 0);
        defaultCityId = SPUtils.getInstance().getInt("city_id", 0);
        // A missing or zero "CityID" extra falls back to the stored city: with the extra absent
        // and 5 stored, cityId becomes 5.
        cityId = cityId == 0 ? defaultCityId : cityId;
        existingSubscribe = getIntent().getParcelableExtra("subscribeBeanInfo");
        queryType = subscribeType == 2 ? 2 : 3;

        RelativeLayout changeArea = (RelativeLayout) findViewById(R.id.rl_change_area);
        areaSummaryText = (TextView) findViewById(R.id.tv_area_changed);
        changeAreaLayout = (RelativeLayout) findViewById(R.id.re_1);
        selectedAreaFlow = (TagFlowLayout) findViewById(R.id.flow_two);
        addAreaLayout = (RelativeLayout) findViewById(R.id.rl_add_area);
        roomCountLayout = (RelativeLayout) findViewById(R.id.rl_select_room_count);
        roomText = (TextView) findViewById(R.id.text_room_count);
        areaRangeSeekBar = (RangeSeekBar) findViewById(R.id.re2);
        priceRangeSeekBar = (RangeSeekBar) findViewById(R.id.re3);
        totalPriceRangeSeekBar = (RangeSeekBar) findViewById(R.id.re4);
        submitButton = (Button) findViewById(R.id.btn_submit);
        rentOnlyLayout = (RelativeLayout) findViewById(R.id.rl_1);
        buyOnlyLayout = (RelativeLayout) findViewById(R.id.rl_2);
        markFlow = (TagFlowLayout) findViewById(R.id.flow_one);
        subscribeLayout = (RelativeLayout) findViewById(R.id.rl_sub);
        scrollView = (ScrollView) findViewById(R.id.scroller);

        rentTypeOptions.add("整租");
        rentTypeOptions.add("合租");

        // Each option list starts with "不限" at index 0. Hall and bath then list 0 to 9 (11
        // entries), and rooms list 1 to 9 (10 entries). The done button parses the picked text, so
        // room index 3 yields 3 while hall index 3 yields 2.
        hallOptions.add("不限");
        bathOptions.add("不限");
        roomOptions.add("不限");

        for (int i = 0; i < 10; i++) {
            hallOptions.add(i + "");
        }
        for (int i = 0; i < 10; i++) {
            bathOptions.add(i + "");
        }
        for (int i = 1; i < 10; i++) {
            roomOptions.add(i + "");
        }

        bindClickListeners();
        initAreaDialog();
        // From the filter screen, start with a blank filter and load areas and tags without
        // fetching a subscription. From the type switch, prefill from the handed-over subscription
        // if it has data. Otherwise, and whenever nothing was handed over, loadAreaData fetches
        // the current subscription, and onMySubscribe then starts the area and tag loads.
        if (!StringUtils.isEmpty(launchClassName) && launchClassName.equals("BaseScreenActivity")) {
            setupDefaultFilter();
            loadSubscribeInfo();
            loadMarkTags();
        } else if ("ModifyRequirementsActivity".equals(launchClassName)) {
            if (existingSubscribe == null || existingSubscribe.getData() == null) {
                loadAreaData();
            } else {
                applySubscribeData();
                loadSubscribeInfo();
                loadMarkTags();
            }
        } else {
            loadAreaData();
        }
        initRoomCountDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the primary area row replaces that area; the dialog only opens once
            // showSelectArea has filled areaNames.
            case R.id.re_1:
                actionMode = "change";
                editingIndex = 0;
                if (areaNames.size() == 0) {
                    ToastUtils.showLong("区域信息正在加载");
                } else {
                    areaDialog.show();
                }
                break;
            // Opens another instance of this screen for the other subscription type, carrying the
            // current filter and subscription; that instance takes the type-switch start path.
            case R.id.text_right:
                Intent intent = new Intent(this, ModifyRequirementsActivity.class);
                // Type 2 flips to 3, and any other type flips to 2.
                intent.putExtra("subscribeType", subscribeType == 2 ? 3 : 2);
                // buildSubscribeRequest also rewrites slider-top maxima to 0 and refreshes the
                // position codes on this screen.
                intent.putExtra("SubscribeBean", buildSubscribeRequest());
                intent.putExtra("subscribeBeanInfo", existingSubscribe);
                intent.putExtra("classname", "ModifyRequirementsActivity");
                intent.putExtra("CityID", cityId);
                JumpActivity(intent);
                break;
            case R.id.btn_submit:
                // An existing subscription is modified without a login check. Otherwise a
                // logged-out user logs in first, and onLoginResult then submits the new
                // subscription.
                if (hasExistingSubscribe) {
                    submitModifySubscribe();
                } else if (!isLoggedIn) {
                    initLoginDialog();
                    loginDialog.show();
                } else {
                    submitNewSubscribe();
                }
                break;
            case R.id.rl_add_area:
                actionMode = "add";
                editingIndex = 0;
                // Two labels plus the primary area make three areas, which is the limit.
                if (selectedAreaLabels.size() == 2) {
                    ToastUtils.showLong("最多选择三个意向区域");
                } else {
                    if (areaNames.size() == 0) {
                        ToastUtils.showLong("区域信息正在加载");
                    } else {
                        areaDialog.show();
                    }
                }
                break;
            case R.id.rl_select_room_count:
                roomCountDialog.show();
                break;
        }
    }

    /**
     * Refreshes the position codes, turns slider-top maxima into 0 and copies every filter field
     * into a modify request. For example, type 3 with priceMax 5000 and areaMax 500 sends both as
     * 0, and the fields keep the 0 afterwards.
     */
    @NonNull
    private ModifySubscriptionsRequestBean buildSubscribeRequest() {
        updatePositionCodes();
        if (areaMax == 500) areaMax = 0;
        // Type 3 uses the monthly slider, whose top is 5000; other types use the total slider,
        // whose top is 500.
        if (subscribeType == 3 ? priceMax == 5000 : priceMax == 500) priceMax = 0;
        ModifySubscriptionsRequestBean requestBean = new ModifySubscriptionsRequestBean();
        requestBean.setCountF(roomCount).setCountT(hallCount).setCountW(bathCount).setMarkName(markName)
                .setMarkCode(markCode).setPriceMax(priceMax).setPriceMin(priceMin).setId(subscribeId)
                .setPosition1(position1Code).setPosition2(position2Code).setPosition3(position3Code)
                .setAreaMax(areaMax).setAreaMin(areaMin).setCityID(cityId);
        return requestBean;
    }

    /**
     * Starts the current-subscription request. Its result arrives in onMySubscribe, which then
     * loads areas and tags.
     */
    private void loadAreaData() {
        MySubscribePresenter areaRequest = new MySubscribePresenter(scrollView);
        areaRequest.setListener(this);
        areaRequest.getHttpData();
    }

    /**
     * Attaches the three slider listeners. Each snaps both ends down to its step, writes them to
     * the shared fields, and shows "不限" and stores 0 as the maximum once the right end passes the
     * top band. When the thumbs are close, both values go on the right thumb's text and the left
     * text is blanked.
     */
    private void bindRangeListeners() {
        areaRangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Area snaps to steps of 10: min 23.5 and max 487 become 20 and 480. Since 480 is
                // below the top band and the ends are 460 apart, each thumb shows its own value.
                if (max % 10 != 0) {
                    max = max - max % 10;
                }
                if (min % 10 != 0) {
                    min = min - min % 10;
                }
                areaMin = (int) min;
                areaMax = (int) max;
                // Above 490 counts as no limit. For example, min 430 and max 500 are 70 apart, at
                // most 80, so the right thumb reads "430m²   不限", the left is blank and areaMax
                // becomes 0.
                if (areaMax > 490) {
                    if (max - min <= 80) {
                        areaRangeSeekBar.getRightSeekBar().setIndicatorText(areaMin + "m²   不限");
                        areaRangeSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        areaRangeSeekBar.getRightSeekBar().setIndicatorText("不限");
                        areaRangeSeekBar.getLeftSeekBar().setIndicatorText(areaMin + "m²");
                    }
                    areaMax = 0;
                } else {
                    if (max - min <= 70) {
                        areaRangeSeekBar.getRightSeekBar().setIndicatorText(areaMin + "m²   " + areaMax + "m²");
                        areaRangeSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        areaRangeSeekBar.getRightSeekBar().setIndicatorText(areaMax + "m²");
                        areaRangeSeekBar.getLeftSeekBar().setIndicatorText(areaMin + "m²");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        priceRangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Monthly price snaps to steps of 100, and above 4900 is no limit. Texts merge
                // when the ends are at most 1000 apart at the top, or at most 800 apart below it.
                // For example, 1250 and 1930 become 1200 and 1900, which are 700 apart, so both
                // values share the right thumb.
                if (max % 100 != 0) {
                    max = max - max % 100;
                }
                if (min % 100 != 0) {
                    min = min - min % 100;
                }
                priceMin = (int) min;
                priceMax = (int) max;
                if (priceMax > 4900) {
                    if (max - min <= 1000) {
                        priceRangeSeekBar.getRightSeekBar().setIndicatorText(priceMin + "元/月   不限");
                        priceRangeSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        priceRangeSeekBar.getRightSeekBar().setIndicatorText("不限");
                        priceRangeSeekBar.getLeftSeekBar().setIndicatorText(priceMin + "元/月");
                    }

                    priceMax = 0;
                } else {
                    if (max - min <= 800) {
                        priceRangeSeekBar.getRightSeekBar().setIndicatorText(priceMin + "元/月   " + priceMax + "元/月");
                        priceRangeSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        priceRangeSeekBar.getRightSeekBar().setIndicatorText(priceMax + "元/月");
                        priceRangeSeekBar.getLeftSeekBar().setIndicatorText(priceMin + "元/月");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        totalPriceRangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Total price snaps to steps of 10, writes the same priceMin and priceMax as the
                // monthly slider, and treats above 490 as no limit. The merge limits are 100 at
                // the top and 80 below it.
                if (max % 10 != 0) {
                    max = max - max % 10;
                }
                if (min % 10 != 0) {
                    min = min - min % 10;
                }
                priceMin = (int) min;
                priceMax = (int) max;
                if (priceMax > 490) {
                    if (max - min <= 100) {
                        totalPriceRangeSeekBar.getRightSeekBar().setIndicatorText(priceMin + "万元   不限");
                        totalPriceRangeSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        totalPriceRangeSeekBar.getRightSeekBar().setIndicatorText("不限");
                        totalPriceRangeSeekBar.getLeftSeekBar().setIndicatorText(priceMin + "万元");
                    }

                    priceMax = 0;
                } else {
                    if (max - min <= 80) {
                        totalPriceRangeSeekBar.getRightSeekBar().setIndicatorText(priceMin + "万元   " + priceMax + "万元");
                        totalPriceRangeSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        totalPriceRangeSeekBar.getRightSeekBar().setIndicatorText(priceMax + "万元");
                        totalPriceRangeSeekBar.getLeftSeekBar().setIndicatorText(priceMin + "万元");
                    }

                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });
    }

    /**
     * Requests the area tree for cityId and queryType, which showSelectArea receives. The city
     * switch calls this again after changing cityId.
     */
    private void loadSubscribeInfo() {
        SelectAreaPresenter request = new SelectAreaPresenter();
        request.setAreaId(cityId);
        request.setSubscribeType(queryType);
        request.setListener(this);
        request.getHttpData();
    }

    /**
     * Requests the tag list for showSelectMark, which appends to markNames. A repeat load
     * therefore needs markNames cleared first, as the city switch does.
     */
    private void loadMarkTags() {
        SelectMarkPresenter markRequest = new SelectMarkPresenter();
        markRequest.setListener(this);
        markRequest.getHttpData();
    }

    /**
     * Builds the room summary from the three counts: roomCount 2, hallCount -1 and bathCount 1
     * give "2室不限厅1卫".
     */
    private void updateRoomSummary() {
        String roomLabel = roomCount == -1 ? "不限室" : String.valueOf(roomCount) + "室";
        String hallLabel = hallCount == -1 ? "不限厅" : String.valueOf(hallCount) + "厅";
        String bathLabel = bathCount == -1 ? "不限卫" : String.valueOf(bathCount) + "卫";
        roomText.setText(roomLabel + hallLabel + bathLabel);
    }

    /**
     * Sets the screen up for a new subscription: sliders at full range with 0 stored as the
     * maxima, "不限" texts, and a placeholder primary area with ids "0" and "0". The placeholder
     * lets submit pass the at-least-one-area check, and the first position code becomes "0,0"
     * unless an area is picked.
     */
    private void setupDefaultFilter() {
        submitButton.setText("订阅房源");
        setTittile("帮您找房");
        rightActionText.setVisibility(View.GONE);
        subscribeLayout.setVisibility(View.VISIBLE);
        rentOnlyLayout.setVisibility(subscribeType == 2 ? View.VISIBLE : View.GONE);
        buyOnlyLayout.setVisibility(subscribeType == 3 ? View.VISIBLE : View.GONE);

        areaRangeSeekBar.setValue(0, 500);
        areaRangeSeekBar.getRightSeekBar().setIndicatorText("不限");
        areaMax = 0;
        areaMin = 0;

        if (subscribeType == 2) {
            totalPriceRangeSeekBar.setValue(0, 500);
            totalPriceRangeSeekBar.getRightSeekBar().setIndicatorText("不限");
            priceRangeSeekBar.setValue(0, 5000);
            priceMin = 0;
            priceMax = 0;
        } else  {
            priceRangeSeekBar.setValue(0, 5000);
            totalPriceRangeSeekBar.setValue(0, 500);
            priceRangeSeekBar.getRightSeekBar().setIndicatorText("不限");
            priceMin = 0;
            priceMax = 0;
        }

        areaRangeSeekBar.setIndicatorTextDecimalFormat("1m²");
        priceRangeSeekBar.setIndicatorTextDecimalFormat("1元/月");
        totalPriceRangeSeekBar.setIndicatorTextDecimalFormat("1万元");
        // Inserting at index 0 makes the placeholder the primary area without moving any extra
        // area out of its label-aligned slot.
        selectedAreaIds.add(0, "0");
        selectedSubAreaIds.add(0, "0");
        selectedAreaNames.add(0, "不限");
        selectedSubAreaNames.add(0, "不限");
        areaSummaryText.setText("不限  不限");
        roomText.setText("不限室不限厅不限卫");
        // The listeners go on only after the initial values and texts are in place.
        bindRangeListeners();
    }

    /**
     * Prefills a new subscription of this screen's type from the one handed over by the other-type
     * screen. The city, room counts, size range and stored areas carry over, prices start at full
     * range, and hasExistingSubscribe stays false so submit adds rather than modifies.
     */
    private void applySubscribeData() {
        cityId = existingSubscribe.getData().getCityID();
        hasExistingSubscribe = false;
        submitButton.setText("订阅房源");
        setTittile("帮您找房");
        rightActionText.setVisibility(View.GONE);
        subscribeLayout.setVisibility(View.VISIBLE);
        rentOnlyLayout.setVisibility(subscribeType == 2 ? View.VISIBLE : View.GONE);
        buyOnlyLayout.setVisibility(subscribeType == 3 ? View.VISIBLE : View.GONE);

        roomCount = existingSubscribe.getData().getCountF();
        hallCount = existingSubscribe.getData().getCountT();
        bathCount = existingSubscribe.getData().getCountW();
        updateRoomSummary();
        areaMin = existingSubscribe.getData().getAreaMin();
        // A stored maximum of 0 moves the slider to its top of 500, and areaMax goes back to 0
        // once the texts are set so the requests still read no limit. For example, min 50 and max
        // 0 give 500, which is 450 apart, so the right thumb reads "不限" and the left "50m²".
        areaMax = existingSubscribe.getData().getAreaMax() == 0 ? 500 : existingSubscribe.getData().getAreaMax();

        areaRangeSeekBar.setValue(areaMin, areaMax);
        areaRangeSeekBar.setIndicatorTextDecimalFormat("1m²");
        if (areaMax > 490) {
            if (areaMax - areaMin <= 80) {
                areaRangeSeekBar.getRightSeekBar().setIndicatorText(areaMin + "m²   不限");
                areaRangeSeekBar.getLeftSeekBar().setIndicatorText("");
            } else {
                areaRangeSeekBar.getRightSeekBar().setIndicatorText("不限");
                areaRangeSeekBar.getLeftSeekBar().setIndicatorText(areaMin + "m²");

            }
            areaMax = 0;
        } else {
            if (areaMax - areaMin <= 70) {
                areaRangeSeekBar.getRightSeekBar().setIndicatorText(areaMin + "m²   " + areaMax + "m²");
                areaRangeSeekBar.getLeftSeekBar().setIndicatorText("");

            } else {
                areaRangeSeekBar.getRightSeekBar().setIndicatorText(areaMax + "m²");
                areaRangeSeekBar.getLeftSeekBar().setIndicatorText(areaMin + "m²");
            }
        }

        if (subscribeType == 2) {
            totalPriceRangeSeekBar.setValue(0, 500);
            totalPriceRangeSeekBar.getRightSeekBar().setIndicatorText("不限");
            priceRangeSeekBar.setValue(0, 5000);
            priceMin = 0;
            priceMax = 0;
        } else  {
            priceRangeSeekBar.setValue(0, 5000);
            totalPriceRangeSeekBar.setValue(0, 500);
            priceRangeSeekBar.getRightSeekBar().setIndicatorText("不限");
            priceMin = 0;
            priceMax = 0;
        }

        areaRangeSeekBar.setIndicatorTextDecimalFormat("1m²");
        priceRangeSeekBar.setIndicatorTextDecimalFormat("1元/月");
        totalPriceRangeSeekBar.setIndicatorTextDecimalFormat("1万元");

        String position1 = existingSubscribe.getData().getPosition1();
        String position2 = existingSubscribe.getData().getPosition2();
        String position3 = existingSubscribe.getData().getPosition3();
        String positionName1 = existingSubscribe.getData().getPosition1Name();
        String positionName2 = existingSubscribe.getData().getPosition2Name();
        String positionName3 = existingSubscribe.getData().getPosition3Name();

        // Each position string is split at its first comma: "12,345" gives area id "12" and
        // sub-area id "345", and the matching name string is split the same way. Empty positions
        // are skipped, so the lists hold one entry per non-empty position.
        if (!StringUtils.isEmpty(position1)) {
            positionIds.add(position1.substring(0, position1.indexOf(",")));
            positionChildIds.add(position1.substring(position1.indexOf(",") + 1, position1.length()));
            positionNames.add(positionName1.substring(0, positionName1.indexOf(",")));
            positionChildNames.add(positionName1.substring(positionName1.indexOf(",") + 1, positionName1.length()));
        }
        if (!StringUtils.isEmpty(position2)) {
            positionIds.add(position2.substring(0, position2.indexOf(",")));
            positionChildIds.add(position2.substring(position2.indexOf(",") + 1, position2.length()));
            positionNames.add(positionName2.substring(0, positionName2.indexOf(",")));
            positionChildNames.add(positionName2.substring(positionName2.indexOf(",") + 1, positionName2.length()));
        }
        if (!StringUtils.isEmpty(position3)) {
            positionIds.add(position3.substring(0, position3.indexOf(",")));
            positionChildIds.add(position3.substring(position3.indexOf(",") + 1, position3.length()));
            positionNames.add(positionName3.substring(0, positionName3.indexOf(",")));
            positionChildNames.add(positionName3.substring(positionName3.indexOf(",") + 1, positionName3.length()));
        }

        bindRangeListeners();
    }

    /**
     * Builds the bottom dialog with room, hall and bath wheels sharing one style. Each wheel
     * records its position, and the done button turns the three positions into counts and
     * refreshes the summary.
     */
    private void initRoomCountDialog() {
        @SuppressLint("InflateParams")
        LinearLayout body = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_room_choice, null);
        roomCountDialog = CommonDialog.getDialog(this, R.style.CommonDialog, body, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, true);

        WheelView.WheelViewStyle selectedStyle = new WheelView.WheelViewStyle();
        selectedStyle.backgroundColor = Color.WHITE;
        selectedStyle.textColor = getResources().getColor(R.color.colorBlack01);
        selectedStyle.textSize = 18;
        selectedStyle.selectedTextSize = 22;
        selectedStyle.selectedTextColor = getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback);
        selectedStyle.holoBorderColor = getResources().getColor(R.color.colorBlack04);

        WheelView roomNumWheel = (WheelView) body.findViewById(R.id.wv_room_num);
        roomNumWheel.setWheelAdapter(new WheelTextAdapter(this));
        roomNumWheel.setWheelSize(5);
        roomNumWheel.setSkin(WheelView.Skin.Holo);
        roomNumWheel.setWheelData(roomOptions);
        roomNumWheel.setStyle(selectedStyle);
        roomNumWheel.setSelection(1);
        roomNumWheel.setLoop(true);
        roomNumWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                roomIndex = position;
            }
        });

        WheelView hallNumWheel = (WheelView) body.findViewById(R.id.wv_hall_num);
        hallNumWheel.setWheelAdapter(new WheelTextAdapter(this));
        hallNumWheel.setWheelSize(5);
        hallNumWheel.setSkin(WheelView.Skin.Holo);
        hallNumWheel.setWheelData(hallOptions);
        hallNumWheel.setStyle(selectedStyle);
        hallNumWheel.setSelection(1);
        hallNumWheel.setLoop(true);
        hallNumWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                hallIndex = position;
            }
        });

        WheelView bathNumWheel = (WheelView) body.findViewById(R.id.wv_bath_num);
        bathNumWheel.setWheelAdapter(new WheelTextAdapter(this));
        bathNumWheel.setWheelSize(5);
        bathNumWheel.setSkin(WheelView.Skin.Holo);
        bathNumWheel.setWheelData(bathOptions);
        bathNumWheel.setStyle(selectedStyle);
        bathNumWheel.setSelection(1);
        bathNumWheel.setLoop(true);

        bathNumWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                bathIndex = position;
            }
        });

        body.findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 is "不限" and becomes -1; any other position is parsed from its option
                // text, so hall position 3 gives hallCount 2 and room position 3 gives roomCount
                // 3.
                if (roomIndex == 0) {
                    roomCount = -1;
                } else {
                    roomCount = Integer.parseInt(roomOptions.get(roomIndex));
                }

                if (hallIndex == 0) {
                    hallCount = -1;
                } else {
                    hallCount = Integer.parseInt(hallOptions.get(hallIndex));
                }

                if (bathIndex == 0) {
                    bathCount = -1;
                } else {
                    bathCount = Integer.parseInt(bathOptions.get(bathIndex));
                }
                updateRoomSummary();
                roomCountDialog.dismiss();
            }
        });
    }

    /**
     * Builds a new, non-cancelable login dialog each time submit is pressed while logged out.
     * Watchers keep phoneNumber and verifyCode current. The send button asks SendMsgPresenter for
     * a code, answered in onSendMsgResult, and the login button calls LoginPresenter, answered in
     * onLoginResult.
     */
    private void initLoginDialog() {
        int width = (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x580);
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        LinearLayout dialogContent = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.phone_verify_dialog, null);
        loginDialog = CommonDialog.getDialog(this, R.style.CommonDialog, dialogContent, width, height, Gravity.CENTER, false);
        loginDialog.setCancelable(false);
        final EditText phoneEditText = (EditText) loginDialog.findViewById(R.id.tv_phoneNumber);
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneNumber = phoneEditText.getText().toString().trim();
            }
        });

        sendCodeButton = (TextView) loginDialog.findViewById(R.id.tv_sendcode);
        final EditText codeEditText = (EditText) loginDialog.findViewById(R.id.ed_code);
        loginDialog.findViewById(R.id.tv_sendcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A valid number moves focus and the keyboard to the code field before the code is
                // requested. Otherwise an empty field and a malformed number get different
                // messages.
                if (RegexUtils.isMobileSimple(phoneNumber)) {
                    codeEditText.setFocusable(true);
                    codeEditText.setFocusableInTouchMode(true);
                    codeEditText.requestFocus();
                    KeyboardUtils.showSoftInput(codeEditText);
                    SendMsgPresenter sendMsgRequest = new SendMsgPresenter(phoneNumber, String.valueOf(1), ModifyRequirementsActivity.this);
                    sendMsgRequest.getHttpData(tipDialog);
                } else {
                    if (StringUtils.isEmpty(phoneNumber)) {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("请填写手机号码");
                    } else {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("手机号码格式不正确");
                    }
                }
            }
        });

        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verifyCode = codeEditText.getText().toString().trim();
            }
        });
        loginDialog.findViewById(R.id.tv_gologin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login needs a number that passes the same check and a code that is not blank
                // after trimming.
                if (RegexUtils.isMobileSimple(phoneNumber)) {
                    if (!StringUtils.isTrimEmpty(verifyCode)) {
                        LoginPresenter loginRequest = new LoginPresenter(ModifyRequirementsActivity.this, "0", verifyCode, phoneNumber, "", "", "", "");
                        loginRequest.getHttpData(tipDialog);
                    } else {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("验证码为空");
                    }
                } else {
                    if (StringUtils.isEmpty(phoneNumber)) {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("请填写手机号码");
                    } else {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("手机号码格式不正确");
                    }
                }
            }
        });

        loginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // CountDownTimer.cancel does not run onFinish, so the send button is left as it
                // was; the next logged-out submit inflates a fresh dialog with its own button.
                if (codeTimer != null) codeTimer.cancel();
            }
        });
    }

    /**
     * Builds the bottom dialog with the area wheel and the sub-area wheel; showSelectArea sets
     * their data later and joins them. The done button either performs the one-time city switch or
     * applies the choice according to actionMode and editingIndex.
     */
    private void initAreaDialog() {
        @SuppressLint("InflateParams")
        LinearLayout selectAreaLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_area_choice, null);
        areaDialog = CommonDialog.getDialog(this, R.style.CommonDialog, selectAreaLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, true);
        WheelView.WheelViewStyle selectedStyle = AppCommonUtils.getWheelViewStyle(this);
        areaWheel = (WheelView) selectAreaLayout.findViewById(R.id.wv_area_city);
        areaWheel.setWheelAdapter(new WheelTextAdapter(this));
        areaWheel.setWheelSize(5);
        areaWheel.setSkin(WheelView.Skin.Holo);
        areaWheel.setStyle(selectedStyle);
        areaWheel.setSelection(0);
        areaWheel.setLoop(true);
        areaWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                selectedAreaIndex = position;
            }
        });
        subAreaWheel = (WheelView) selectAreaLayout.findViewById(R.id.wv_area_town);
        subAreaWheel.setWheelAdapter(new WheelTextAdapter(this));
        subAreaWheel.setWheelSize(5);
        subAreaWheel.setSkin(WheelView.Skin.Holo);
        subAreaWheel.setStyle(selectedStyle);
        subAreaWheel.setSelection(0);
        subAreaWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                selectedSubAreaIndex = position;
            }
        });
        selectAreaLayout.findViewById(R.id.tv_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first confirmation while the loaded city is not the stored one, the
                // picked pair replaces every selection and the checked tags are remembered by
                // name. The tags are then emptied, cityId becomes the stored city, and areas and
                // tags are requested again.
                if (defaultCityId != cityId && cityChanged == false) {
                    if (!cityChanged) {
                        cityChanged = true;
                        selectedAreaIds.clear();
                        selectedAreaNames.clear();
                        selectedSubAreaNames.clear();
                        selectedSubAreaIds.clear();
                        selectedAreaLabels.clear();

                        String _areaName = areaNames.get(selectedAreaIndex);
                        String _subAreaName = subAreaNames.get(selectedAreaIndex).get(selectedSubAreaIndex);
                        String _areaId = areaIds.get(selectedAreaIndex);
                        String _subAreaId = subAreaIds.get(selectedAreaIndex).get(selectedSubAreaIndex);
                        selectedAreaNames.add(0, _areaName);
                        selectedSubAreaNames.add(0, _subAreaName);
                        selectedAreaIds.add(0, _areaId);
                        selectedSubAreaIds.add(0, _subAreaId);
                        areaSummaryText.setText(_areaName + "  " + _subAreaName);
                        areaTagAdapter.notifyDataChanged();

                        // Indexes into markNames lose their meaning once it is cleared, so the
                        // checked tags are kept by name and matched again in showSelectMark.
                        Set<Integer> selectedList = markFlow.getSelectedList();
                        selectedMarkNames.clear();
                        for (Integer integer : selectedList) {
                            selectedMarkNames.add(markNames.get(integer));
                        }
                        markNames.clear();
                        markIds.clear();
                        if (markTagAdapter != null) markTagAdapter.notifyDataChanged();

                        selectedMarkIndexes.clear();
                        cityId = defaultCityId;
                        loadSubscribeInfo();
                        loadMarkTags();
                    }



                } else {
                    String areaName = areaNames.get(selectedAreaIndex);
                    String subAreaName = subAreaNames.get(selectedAreaIndex).get(selectedSubAreaIndex);
                    String areaId = areaIds.get(selectedAreaIndex);
                    String subAreaId = subAreaIds.get(selectedAreaIndex).get(selectedSubAreaIndex);

                    // Replaces the primary area, or sets the first area when none is selected. A
                    // pair equal to any current selection, the primary included, is refused. For
                    // example, with selections A/a and B/b, picking B/b shows the duplicate
                    // message, while picking C/c leaves C/c and B/b.
                    if (actionMode.equals("change") || selectedAreaNames.size() == 0) {
                        if (selectedAreaNames.size() > 0) {
                            for (int i = 0; i < selectedAreaNames.size(); i++) {
                                if (areaName.equals(selectedAreaNames.get(i)) && subAreaName.equals(selectedSubAreaNames.get(i))) {
                                    ToastUtils.showLong("区域不能重复");
                                    // Returning early leaves the dialog open with the wheels where
                                    // they were.
                                    return;
                                }
                            }
                            selectedAreaNames.remove(0);
                            selectedSubAreaNames.remove(0);
                            selectedAreaIds.remove(0);
                            selectedSubAreaIds.remove(0);
                        }
                        selectedAreaNames.add(0, areaName);
                        selectedSubAreaNames.add(0, subAreaName);
                        selectedAreaIds.add(0, areaId);
                        selectedSubAreaIds.add(0, subAreaId);
                        areaSummaryText.setText(areaName + "  " + subAreaName);

                    } else {
                        // Adding or editing an extra area compares labels: a choice is refused
                        // when its label equals an extra area's label or the primary's. An empty
                        // sub-area name gives "name  " with the two trailing spaces, matching how
                        // the primary label is built from an empty sub-area name.
                        String primaryAreaLabel = selectedAreaNames.get(0) + "  " + selectedSubAreaNames.get(0);

                        String newSelectedArea;
                        if (StringUtils.isEmpty(subAreaName)) {
                            newSelectedArea = areaName + "  ";
                        } else {
                            newSelectedArea = areaName + "  " + subAreaName;
                        }

                        if (selectedAreaLabels.contains(newSelectedArea) || newSelectedArea.equals(primaryAreaLabel)) {
                            ToastUtils.showLong("区域不能重复");
                            return;
                        }

                        // Editing a tapped tag swaps selection k and label k - 1 in place;
                        // otherwise the area goes to the end.
                        if (editingIndex != 0) {
                            selectedAreaNames.remove(editingIndex);
                            selectedSubAreaNames.remove(editingIndex);
                            selectedAreaIds.remove(editingIndex);
                            selectedSubAreaIds.remove(editingIndex);
                            selectedAreaLabels.remove(editingIndex - 1);
                            selectedAreaNames.add(editingIndex, areaName);
                            selectedSubAreaNames.add(editingIndex, subAreaName);
                            selectedAreaIds.add(editingIndex, areaId);
                            selectedSubAreaIds.add(editingIndex, subAreaId);
                            selectedAreaLabels.add(editingIndex - 1, newSelectedArea);
                        } else {
                            selectedAreaNames.add(areaName);
                            selectedSubAreaNames.add(subAreaName);
                            selectedAreaIds.add(areaId);
                            selectedSubAreaIds.add(subAreaId);
                            selectedAreaLabels.add(newSelectedArea);
                        }
                        editingIndex = 0;
                        areaTagAdapter.notifyDataChanged();
                    }
                }

                // Every successful confirmation resets both wheels to their first item.
                selectedAreaIndex = 0;
                selectedSubAreaIndex = 0;
                subAreaWheel.setSelection(0);
                areaWheel.setSelection(0);
                areaDialog.dismiss();
            }
        });
    }

    private void bindClickListeners() {
        changeAreaLayout.setOnClickListener(this);
        addAreaLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        roomCountLayout.setOnClickListener(this);
        rightActionText.setOnClickListener(this);
    }

    /**
     * Checks that at least one area is selected, refreshes the position codes, turns a size top of
     * 500 into 0 and sends an add request with the areas as joined id lists. The answer arrives in
     * onAddSubscribe.
     */
    private void submitNewSubscribe() {
        collectSelectedMarks();
        if (selectedAreaIds.size() == 0) {
            ToastUtils.showLong("最少选择一个意向区域");
        } else {
            updatePositionCodes();
            if (areaMax == 500) areaMax = 0;

            RequestAddUserSubscribeBean requestBean = new RequestAddUserSubscribeBean();
            requestBean.setAreaMax(areaMax);
            requestBean.setAreaMin(areaMin);
            requestBean.setPriceMin(priceMin);
            requestBean.setPriceMax(priceMax);
            // The add request takes the chosen areas as two id lists, e.g. "11,12" and "111,0",
            // and the room count as CountFS, a house type 1 to 6 where 6 is "5室以上" ("" for no limit).
            requestBean.setAreaId(TextUtils.join(",", selectedAreaIds));
            requestBean.setShangQuanId(TextUtils.join(",", selectedSubAreaIds));
            requestBean.setCountFS(roomCount == -1 ? "" : String.valueOf(Math.min(roomCount, 6)));
            requestBean.setSubscribeType(subscribeType);
            requestBean.setCityID(cityId);
            SubscribePresenter addRequest = new SubscribePresenter();
            addRequest.setRequest(requestBean);
            addRequest.setListener(this);
            addRequest.getHttpData(tipDialog);
        }
    }

    /**
     * Once at least one area is selected, sends the full filter built by buildSubscribeRequest as
     * a modify request, answered in showSubscribeResult.
     */
    private void submitModifySubscribe() {
        collectSelectedMarks();
        if (selectedAreaIds.size() == 0) {
            ToastUtils.showLong("最少选择一个意向区域");
        } else {
            ModifySubscriptionsRequestBean requestBean = buildSubscribeRequest();
            ModifySubscriptionPresenter editRequest = new ModifySubscriptionPresenter(requestBean);
            editRequest.setListener(this);
            editRequest.getHttpData(tipDialog);
        }
    }

    /**
     * Pairs the selected area and sub-area ids by index into up to three codes. For example, ids
     * ["11","12"] with sub-ids ["111","0"] give "11,111", "12,0" and "". A fourth selection would
     * be left out, and no selection gives three empty codes.
     */
    private void updatePositionCodes() {
        if (selectedAreaIds.size() > 0) {
            String first = selectedAreaIds.get(0) + "," + selectedSubAreaIds.get(0);
            String second = "";
            String third = "";
            if (selectedAreaIds.size() > 1) {
                second = selectedAreaIds.get(1) + "," + selectedSubAreaIds.get(1);
                if (selectedAreaIds.size() > 2) {
                    third = selectedAreaIds.get(2) + "," + selectedSubAreaIds.get(2);
                }
            }
            position1Code = first;
            position2Code = second;
            position3Code = third;
        } else {
            position1Code = "";
            position2Code = "";
            position3Code = "";
        }

    }

    /**
     * Joins the names and ids of the checked tags in the order the selected set yields them. For
     * example, markNames ["a","b","c"] and markIds ["1","2","3"] with tags 0 and 2 checked give
     * "a,c" and "1,3". With no tags loaded, or none checked, both become empty.
     */
    private void collectSelectedMarks() {
        Set<Integer> selectedList = markFlow.getSelectedList();
        String names = "";
        String codes = "";
        if (markNames.size() > 0) {
            for (Integer integer : selectedList) {
                names = names + markNames.get(integer) + ",";
                codes = codes + markIds.get(integer) + ",";
            }
            // Drops the trailing comma. A single checked tag "a" gives "a," of length 2, which is
            // trimmed too.
            if (names.length() > 1) {
                names = names.substring(0, names.length() - 1);
                codes = codes.substring(0, codes.length() - 1);
            }
        }
        markName = names;
        markCode = codes;
    }

    /**
     * Shows a fetched subscription for editing: the right text offers the type switch, the button
     * says "确定修改", and the sliders and room counts take the stored values. A stored maximum of 0
     * moves its slider to the top for display and goes back to 0 afterwards, as in the slider
     * listeners.
     */
    private void fillFromSubscribe(MySubscribeBean mySubscribeBean) {
        subscribeType = mySubscribeBean.getData().getSubscribeType();
        rightActionText.setText(subscribeType == 2 ? "我要租房" : "我要买房");
        rightActionText.setVisibility(View.VISIBLE);
        rentOnlyLayout.setVisibility(subscribeType == 2 ? View.VISIBLE : View.GONE);
        buyOnlyLayout.setVisibility(subscribeType == 3 ? View.VISIBLE : View.GONE);
        submitButton.setText("确定修改");
        priceMax = (int) mySubscribeBean.getData().getPriceMax();
        priceMin = (int) mySubscribeBean.getData().getPriceMin();
        areaMin = mySubscribeBean.getData().getAreaMin();
        areaMax = mySubscribeBean.getData().getAreaMax() == 0 ? 500 : mySubscribeBean.getData().getAreaMax();

        areaRangeSeekBar.setValue(areaMin, areaMax);
        areaRangeSeekBar.setIndicatorTextDecimalFormat("1m²");
        if (areaMax > 490) {
            if (areaMax - areaMin <= 80) {
                areaRangeSeekBar.getRightSeekBar().setIndicatorText(areaMin + "m²   不限");
                areaRangeSeekBar.getLeftSeekBar().setIndicatorText("");
            } else {
                areaRangeSeekBar.getRightSeekBar().setIndicatorText("不限");
                areaRangeSeekBar.getLeftSeekBar().setIndicatorText(areaMin + "m²");

            }
            areaMax = 0;
        } else {
            if (areaMax - areaMin <= 70) {
                areaRangeSeekBar.getRightSeekBar().setIndicatorText(areaMin + "m²   " + areaMax + "m²");
                areaRangeSeekBar.getLeftSeekBar().setIndicatorText("");

            } else {
                areaRangeSeekBar.getRightSeekBar().setIndicatorText(areaMax + "m²");
                areaRangeSeekBar.getLeftSeekBar().setIndicatorText(areaMin + "m²");
            }
        }


        // Type 3 fills the monthly slider and resets the total one; other types do the reverse.
        // For example, type 3 with priceMin 1000 and priceMax 0 puts 5000 on the slider, 4000
        // apart, so the right thumb reads "不限", the left "1000元/月", and priceMax returns to 0.
        if (subscribeType == 3) {
            priceMax = priceMax == 0 ? 5000 : priceMax;
            priceRangeSeekBar.setValue(priceMin, priceMax);
            totalPriceRangeSeekBar.setValue(0, 500);
            priceRangeSeekBar.setIndicatorTextDecimalFormat("1元/月");
            if (priceMax > 4900) {
                if (priceMax - priceMin <= 1000) {
                    priceRangeSeekBar.getRightSeekBar().setIndicatorText(priceMin + "元/月   不限");
                    priceRangeSeekBar.getLeftSeekBar().setIndicatorText("");
                } else {
                    priceRangeSeekBar.getRightSeekBar().setIndicatorText("不限");
                    priceRangeSeekBar.getLeftSeekBar().setIndicatorText(priceMin + "元/月");
                }

                priceMax = 0;
            } else {
                if (priceMax - priceMin <= 800) {
                    priceRangeSeekBar.getRightSeekBar().setIndicatorText(priceMin + "元/月   " + priceMax + "元/月");
                    priceRangeSeekBar.getLeftSeekBar().setIndicatorText("");
                } else {
                    priceRangeSeekBar.getRightSeekBar().setIndicatorText(priceMax + "元/月");
                    priceRangeSeekBar.getLeftSeekBar().setIndicatorText(priceMin + "元/月");
                }
            }
        } else {
            priceMax = priceMax == 0 ? 500 : priceMax;
            totalPriceRangeSeekBar.setValue(priceMin, priceMax);
            priceRangeSeekBar.setValue(0, 5000);
            totalPriceRangeSeekBar.setIndicatorTextDecimalFormat("1万元");
            if (priceMax > 490) {
                if (priceMax - priceMin <= 100) {
                    totalPriceRangeSeekBar.getRightSeekBar().setIndicatorText(priceMin + "万元   不限");
                    totalPriceRangeSeekBar.getLeftSeekBar().setIndicatorText("");
                } else {
                    totalPriceRangeSeekBar.getRightSeekBar().setIndicatorText("不限");
                    totalPriceRangeSeekBar.getLeftSeekBar().setIndicatorText(priceMin + "万元");

                }

                priceMax = 0;
            } else {
                if (priceMax - priceMin <= 80) {
                    totalPriceRangeSeekBar.getRightSeekBar().setIndicatorText(priceMin + "万元   " + priceMax + "万元");
                    totalPriceRangeSeekBar.getLeftSeekBar().setIndicatorText("");
                } else {
                    totalPriceRangeSeekBar.getRightSeekBar().setIndicatorText(priceMax + "万元");
                    totalPriceRangeSeekBar.getLeftSeekBar().setIndicatorText(priceMin + "万元");

                }
            }
        }

        roomCount = mySubscribeBean.getData().getCountF();
        hallCount = mySubscribeBean.getData().getCountT();
        bathCount = mySubscribeBean.getData().getCountW();
        updateRoomSummary();
        // The listeners are attached only after the stored values and their texts are set.
        bindRangeListeners();
    }

    /**
     * Appends every returned tag to markNames and markIds, builds the tag adapter over markNames,
     * and re-checks the tags whose names are in selectedMarkNames; a name listed twice checks both
     * positions. A null response or null data shows the no-tags message and leaves the list as it
     * was.
     */
    @Override
    public void showSelectMark(SelectMarkBean selectMarkBean) {
        if (selectMarkBean == null || selectMarkBean.getData() == null) {
            AppCommonUtils.setToastCenter();
            ToastUtils.showLong("暂无标签");
        } else {
            for (int count = 0; count < selectMarkBean.getData().size(); count++) {
                String markName = selectMarkBean.getData().get(count).getParamName();
                String markId = selectMarkBean.getData().get(count).getParamID();
                markNames.add(markName);
                markIds.add(markId);
            }
            markTagAdapter = new TagAdapter<String>(markNames) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    @SuppressLint("InflateParams")
                    TextView text = (TextView) LayoutInflater.from(ModifyRequirementsActivity.this).inflate(R.layout.layout_tiny_tag, parent, false);
                    text.setText(s);

                    return text;
                }

                // Checked tags get the checked background with white text, and unchecked tags get
                // the unchecked background with the base color.
                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    view.setBackground(getResources().getDrawable(R.drawable.tag_check_background));
                    ((TextView) view).setTextColor(getResources().getColor(R.color.colorWhite));
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    view.setBackground(getResources().getDrawable(R.drawable.tag_uncheck_background));
                    ((TextView) view).setTextColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.mainback));
                }
            };
            markFlow.setAdapter(markTagAdapter);

            for (int i = 0; i < selectedMarkNames.size(); i++) {
                for (int j = 0; j < markNames.size(); j++) {
                    if (selectedMarkNames.get(i).equals(markNames.get(j))) {
                        selectedMarkIndexes.add(j);
                    }
                }
            }
            markTagAdapter.setSelectedList(selectedMarkIndexes);
            markTagAdapter.notifyDataChanged();
        }
    }

    /**
     * Decides between edit and new. A successful response whose data type equals queryType is
     * loaded for editing; anything else shows the blank filter. Tags and areas are requested
     * afterwards in every case, so the position lists parsed here are ready when showSelectArea
     * reads them.
     */
    @Override
    public void onMySubscribe(MySubscribeBean mySubscribeBean) {
        if (mySubscribeBean.isSuccess()) {
            if (mySubscribeBean.getData() == null) {
                subscribeLayout.setVisibility(View.VISIBLE);
                setupDefaultFilter();
            } else {
                //返回的订阅数据中订阅类型和请求类型一致
                if (mySubscribeBean.getData().getSubscribeType() == queryType) {
                    // From here on, submit modifies the subscription with subscribeId, and
                    // subscribeLayout stays hidden.
                    existingSubscribe = mySubscribeBean;
                    hasExistingSubscribe = true;
                    subscribeLayout.setVisibility(View.GONE);
                    subscribeType = mySubscribeBean.getData().getSubscribeType();
                    queryType = subscribeType == 2 ? 2 : 3;
                    subscribeId = mySubscribeBean.getData().getId();
                    String markName = StringUtils.null2Length0(mySubscribeBean.getData().getMarkName());

                    cityId = mySubscribeBean.getData().getCityID();

                    String position1 = mySubscribeBean.getData().getPosition1();
                    String position2 = mySubscribeBean.getData().getPosition2();
                    String position3 = mySubscribeBean.getData().getPosition3();
                    String positionName1 = mySubscribeBean.getData().getPosition1Name();
                    String positionName2 = mySubscribeBean.getData().getPosition2Name();
                    String positionName3 = mySubscribeBean.getData().getPosition3Name();

                    // Cleared first so that positions from an earlier prefill are not kept
                    // alongside the fetched ones.
                    positionNames.clear();
                    positionChildNames.clear();
                    positionIds.clear();
                    positionChildIds.clear();

                    if (!StringUtils.isEmpty(position1)) {
                        positionIds.add(position1.substring(0, position1.indexOf(",")));
                        positionChildIds.add(position1.substring(position1.indexOf(",") + 1, position1.length()));
                        positionNames.add(positionName1.substring(0, positionName1.indexOf(",")));
                        positionChildNames.add(positionName1.substring(positionName1.indexOf(",") + 1, positionName1.length()));
                    }
                    if (!StringUtils.isEmpty(position2)) {
                        positionIds.add(position2.substring(0, position2.indexOf(",")));
                        positionChildIds.add(position2.substring(position2.indexOf(",") + 1, position2.length()));
                        positionNames.add(positionName2.substring(0, positionName2.indexOf(",")));
                        positionChildNames.add(positionName2.substring(positionName2.indexOf(",") + 1, positionName2.length()));
                    }
                    if (!StringUtils.isEmpty(position3)) {
                        positionIds.add(position3.substring(0, position3.indexOf(",")));
                        positionChildIds.add(position3.substring(position3.indexOf(",") + 1, position3.length()));
                        positionNames.add(positionName3.substring(0, positionName3.indexOf(",")));
                        positionChildNames.add(positionName3.substring(positionName3.indexOf(",") + 1, positionName3.length()));
                    }

                    // markName is a comma-separated list of tag names. An empty or missing markName
                    // adds "", which matches no tag.
                    if (markName.contains(",")) {
                        String[] selectedMarks = markName.split("\\,");
                        List<String> marks = Arrays.asList(selectedMarks);
                        // A copy is needed because Arrays.asList returns a fixed-size list and the
                        // city switch later clears selectedMarkNames. For example, "a,b" gives
                        // ["a","b"].
                        selectedMarkNames = new ArrayList<>(marks);
                    } else {
                        //一个标签的情况
                        selectedMarkNames.add(markName);
                    }

                    fillFromSubscribe(mySubscribeBean);
                } else {
                    subscribeLayout.setVisibility(View.VISIBLE);
                    setupDefaultFilter();
                }
            }
        } else {
            subscribeLayout.setVisibility(View.VISIBLE);
            setupDefaultFilter();
        }
        loadMarkTags();
        loadSubscribeInfo();
    }

    /**
     * Rebuilds the area lists from the response and feeds the joined wheels, then restores the
     * selection. After a city switch it restores nothing; for the stored city it matches ids
     * against the loaded lists; for any other city it uses the stored names as they are. The extra
     * areas then become removable tags. An empty or missing response changes nothing.
     */
    @Override
    public void showSelectArea(SelectAreaBean selectAreaBean) {
        if (selectAreaBean != null && selectAreaBean.getData() != null && selectAreaBean.getData().size() > 0) {
            areaNames.clear();
            areaIds.clear();
            subAreaNames.clear();
            subAreaIds.clear();
            subAreaMap.clear();
            for (int count = 0; count < selectAreaBean.getData().size(); count++) {
                String parentAreaName = selectAreaBean.getData().get(count).getParamName();
                String parentAreaId = selectAreaBean.getData().get(count).getParamID();
                areaNames.add(parentAreaName);
                areaIds.add(parentAreaId);
                List<String> subAreaNamesSingle = new ArrayList<>();
                List<String> subAreaIdsSingle = new ArrayList<>();
                // An area without sub-areas gets one "" sub-area with id "0", so every area has a
                // sub-area to pick and the id lists stay paired.
                if (selectAreaBean.getData().get(count).getData().size() == 0) {
                    subAreaNamesSingle.add("");
                    subAreaIdsSingle.add("0");
                } else {
                    for (int subCount = 0; subCount < selectAreaBean.getData().get(count).getData().size(); subCount++) {
                        String subAreaName = selectAreaBean.getData().get(count).getData().get(subCount).getParamName();
                        String subAreaId = selectAreaBean.getData().get(count).getData().get(subCount).getParamID();
                        subAreaNamesSingle.add(subAreaName);
                        subAreaIdsSingle.add(subAreaId);
                    }
                }
                subAreaNames.add(subAreaNamesSingle);
                subAreaIds.add(subAreaIdsSingle);
            }
            for (int areaListCount = 0; areaListCount < areaNames.size(); areaListCount++) {
                subAreaMap.put(areaNames.get(areaListCount), subAreaNames.get(areaListCount));
            }
            areaWheel.setWheelData(areaNames);    // 数据集合
            // The sub-area wheel starts with the list of whichever area the area wheel is on.
            subAreaWheel.setWheelData(subAreaNames.get(areaWheel.getSelection()));
            areaWheel.join(subAreaWheel);
            areaWheel.joinDatas(subAreaMap);

            if (cityChanged) {
                // After the one-time switch to the stored city, the area picked in the dialog
                // stays the only selection.
            } else if (cityId == defaultCityId) {
                if (areaIds.size() > 0 && positionIds.size() > 0) {
                    if (!StringUtils.isEmpty(positionIds.get(0).trim())) {
                        // Parsing drops leading zeros before the comparison: "012" becomes "12".
                        String defaultAreaId = Integer.parseInt(positionIds.get(0)) + "";
                        String defaultSubAreaId = Integer.parseInt(positionChildIds.get(0)) + "";
                        List<Integer> areaNumbers = new ArrayList<>();
                        List<Integer> subAreaNumbers = new ArrayList<>();
                        int areaArrayPosition = 0;
                        // The last matching area wins. With no match, the first area and its first
                        // sub-area are shown.
                        for (int areaInfoCount = 0; areaInfoCount < areaIds.size(); areaInfoCount++) {
                            if (defaultAreaId.equals(areaIds.get(areaInfoCount))) {
                                areaArrayPosition = areaInfoCount;
                            }
                        }
                        int subAreaArrayPosition = 0;
                        for (int subAreaInfoCount = 0; subAreaInfoCount < subAreaNames.get(areaArrayPosition).size(); subAreaInfoCount++) {
                            if (defaultSubAreaId.equals(subAreaIds.get(areaArrayPosition).get(subAreaInfoCount))) {
                                subAreaArrayPosition = subAreaInfoCount;
                            }
                        }
                        String areaName = areaNames.get(areaArrayPosition);
                        String subAreaName = subAreaNames.get(areaArrayPosition).get(subAreaArrayPosition);
                        areaSummaryText.setText(areaName + "  " + subAreaName);

                        // An area and its sub-area are added together, and only when both
                        // match, so areaNumbers and subAreaNumbers stay in step.
                        for (int count = 0; count < positionIds.size(); count++) {
                            for (int c = 0; c < areaIds.size(); c++) {
                                if (positionIds.get(count).equals(areaIds.get(c))) {
                                    for (int s = 0; s < subAreaIds.get(c).size(); s++) {
                                        if (positionChildIds.get(count).equals(subAreaIds.get(c).get(s))) {
                                            areaNumbers.add(c);
                                            subAreaNumbers.add(s);
                                        }
                                    }
                                }
                            }
                        }

                        // Stored pairs with no match in the loaded lists are dropped, so fewer
                        // areas may come back than were saved.
                        for (int count = 0; count < areaNumbers.size(); count++) {
                            selectedAreaIds.add(areaIds.get(areaNumbers.get(count)));
                            selectedAreaNames.add(areaNames.get(areaNumbers.get(count)));
                            selectedSubAreaNames.add(subAreaNames.get(areaNumbers.get(count)).get(subAreaNumbers.get(count)));
                            selectedSubAreaIds.add(subAreaIds.get(areaNumbers.get(count)).get(subAreaNumbers.get(count)));
                        }

                        // Labels start at index 1 because the primary area is shown in
                        // areaSummaryText rather than as a tag.
                        for (int labelCount = 1; labelCount < selectedAreaNames.size(); labelCount ++) {
                            String areaLabel = selectedAreaNames.get(labelCount) + "  " + selectedSubAreaNames.get(labelCount);
                            selectedAreaLabels.add(areaLabel);
                        }

                    }
                } else {
                    areaSummaryText.setText("不限  不限");
                }
            } else {
                // For a city other than the stored one, the stored names and ids are taken without
                // checking them against the loaded lists.
                if (positionIds.size() > 0) {
                    String areaName = positionNames.get(0) + "  " + positionChildNames.get(0);
                    areaSummaryText.setText(areaName);

                    for (int count = 0; count < positionIds.size(); count++) {
                        selectedAreaIds.add(positionIds.get(count));
                        selectedAreaNames.add(positionNames.get(count));
                        selectedSubAreaNames.add(positionChildNames.get(count));
                        selectedSubAreaIds.add(positionChildIds.get(count));
                        if (count > 0) {
                            String areaAndSubArea = positionNames.get(count) + "  " + positionChildNames.get(count);
                            selectedAreaLabels.add(areaAndSubArea);
                        }
                    }
                } else {
                    areaSummaryText.setText("不限  不限");
                }
            }
            // Each tag edits or removes the extra area at its position plus one.
            areaTagAdapter = new TagAdapter<String>(selectedAreaLabels) {
                @Override
                public View getView(FlowLayout parent, final int position, String s) {
                    @SuppressLint("InflateParams")
                    RelativeLayout layout = (RelativeLayout) LayoutInflater.from(ModifyRequirementsActivity.this).inflate(R.layout.layout_flow_view_2, parent, false);
                    TextView text = (TextView) layout.findViewById(R.id.tv_area);
                    ImageView delete = (ImageView) layout.findViewById(R.id.im_de);
                    text.setText(s);
                    text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping a label opens the dialog to replace that area, with label 0
                            // standing for selection 1.
                            actionMode = "add";
                            areaDialog.show();
                            editingIndex = position + 1;
                        }
                    });
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Removal keeps labels and selections aligned: labels ["B  b","C  c"]
                            // with selections A, B, C lose position 0 and become ["C  c"] with A,
                            // C.
                            selectedAreaLabels.remove(position);
                            selectedAreaNames.remove(position + 1);
                            selectedSubAreaNames.remove(position + 1);
                            selectedAreaIds.remove(position + 1);
                            selectedSubAreaIds.remove(position + 1);
                            areaTagAdapter.notifyDataChanged();
                            editingIndex = 0;
                        }
                    });
                    return layout;
                }
            };
            selectedAreaFlow.setAdapter(areaTagAdapter);
        }
    }

    @Override
    public void showEmpty() {

    }

    /**
     * After a successful modify, a launch from the filter screen goes to SubscribeHouseActivity.
     * Otherwise the screen reports RESULT_OK and closes after 1000 ms through a one-shot Timer
     * that cancels itself when it runs. A failure shows the server message.
     */
    @Override
    public void showSubscribeResult(EditUserSubscribeReturnBean editUserSubscribeReturnBean) {
        if (editUserSubscribeReturnBean.isSuccess()) {

            if ("BaseScreenActivity".equals(launchClassName)) {
                JumpActivity(SubscribeHouseActivity.class);
            } else {
                AppCommonUtils.setToastCenter();
                ToastUtils.showShort("修改成功");
                setResult(RESULT_OK);
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        ModifyRequirementsActivity.this.finish();
                    }
                };
                timer.schedule(task,1000);
            }
        } else {
            ToastUtils.showLong(editUserSubscribeReturnBean.getMsg());
        }
    }

    @Override
    public void onSubscribeDone() {
        //留空
    }

    /**
     * After a successful add from the filter screen, this opens SubscribeHouseActivity and closes.
     * From the type switch, it sets SubscribeHouseActivity.needReload and closes activities of
     * this class through ActivityUtils, this one and its opener included. Otherwise it reports
     * RESULT_OK and closes after 1000 ms. A failure shows the server message.
     */
    @Override
    public void onAddSubscribe(AddUserSubscribeBackBean addUserSubscribeBackBean) {
        if (addUserSubscribeBackBean.isSuccess()) {
            if (!StringUtils.isEmpty(launchClassName) && launchClassName.equals("BaseScreenActivity")) {
                JumpActivity(SubscribeHouseActivity.class);
                finish();
            } else {
                if (!StringUtils.isEmpty(launchClassName) && launchClassName.equals("ModifyRequirementsActivity")) {
                    SubscribeHouseActivity.needReload = true;
                    ActivityUtils.finishActivity(ModifyRequirementsActivity.class);
                } else {
                    ToastUtils.showLong("订阅成功");
                    setResult(RESULT_OK);
                    final Timer timer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            timer.cancel();
                            ModifyRequirementsActivity.this.finish();
                        }
                    };
                    timer.schedule(task,1000);
                }
            }
        } else {
            ToastUtils.showLong(addUserSubscribeBackBean.getMsg());
        }
    }

    @Override
    public void onCancelSubscribe(CancelUserSubscribeBean cancelUserSubscribeBean) {

    }

    @Override
    public void onMySubscribeList(MySubscribeListBean mySubscribeListBean, int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.subscribe_edit_layout;
    }

    /**
     * On success, saves the login data, uploads a login record, marks the user logged in and goes
     * on to add the subscription that submit was holding back. The dialog is dismissed either way,
     * which also stops the code countdown through its dismiss listener.
     */
    @Override
    public void onLoginResult(LoginBean loginBean) {
        if (loginBean.isSuccess()) {
            AppCommonUtils.saveLoginInfo(loginBean.getData().getCookieId(),
                    loginBean.getData().getUserName(),
                    loginBean.getData().getMobile(),
                    loginBean.getData().getUserImg(),
                    loginBean.getData().isWeiXinIsBinding(),
                    loginBean.getData().getWeiXinUnionID(),
                    loginBean.getData().getSex(),
                    loginBean.getData().getBirthday());
            HttpApi.getInstance().uploadData(DataRequests.buildLoginJson(loginBean.getData().getMobile(), 4), 8);
            AppCommonUtils.setToastCenter();
            ToastUtils.showShort("登录成功");
            isLoggedIn = true;
            submitNewSubscribe();
        } else {
            AppCommonUtils.setToastCenter();
            ToastUtils.showShort(loginBean.getMsg());
        }
        loginDialog.dismiss();
    }

    /**
     * Shows the response message and starts a 60-second countdown in 1-second steps, whatever the
     * response says, with the send button unclickable until the countdown ends.
     */
    @Override
    public void onSendMsgResult(ApiSendMsgBean sendMsgBean) {
        AppCommonUtils.showToastOrDialog(this, sendMsgBean.getMsg());
        codeTimer = new CodeCountDownTimer(60000, 1000);
        sendCodeButton.setClickable(false);
        codeTimer.start();
    }

    /**
     * Updates the send button on each tick with the whole seconds left, so 42000 ms left shows
     * "42s", and makes the button clickable again with its original text when the time runs out.
     */
    class CodeCountDownTimer extends CountDownTimer {
        public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // No text updates are made once the activity is finishing.
            if (!isFinishing()) {
                sendCodeButton.setText(millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            sendCodeButton.setClickable(true);
            sendCodeButton.setText("获取验证码");
        }
    }
}
