/*
 * Runs the form where a user posts a rent or buy housing demand. initVariables reads the saved
 * city, login state and phone number, plus any prefill values from the intent, before building the
 * views and dialogs. Wheel dialogs pick the area and sub-area and the room layout; range seek bars
 * set the size and price; text watchers copy the typed fields into member state. Submitting packs
 * that state into an AddDemandBean for ReleaseEntrustmentPresenter. The area list arrives later
 * through showSelectArea, and the SMS code and submit results come back through the callback
 * methods.
 */
package com.lorronia.fangfaner.activity.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lorronia.fangfaner.callback.ReleaseEntrustmentCallback;
import com.lorronia.fangfaner.callback.SelectAreaView;
import com.lorronia.fangfaner.callback.SendMsgLoginCallback;
import com.lorronia.fangfaner.entity.AddDemandBean;
import com.lorronia.fangfaner.entity.ApiSendMsgBean;
import com.lorronia.fangfaner.entity.LoginBean;
import com.lorronia.fangfaner.entity.ReleaseEntrustmentBean;
import com.lorronia.fangfaner.entity.SelectAreaBean;
import com.lorronia.fangfaner.presenter.ReleaseEntrustmentPresenter;
import com.lorronia.fangfaner.presenter.SelectAreaPresenter;
import com.lorronia.fangfaner.presenter.SendCodePresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;
import com.lorronia.fangfaner.view.PhoneEditText;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements four listener roles. View.OnClickListener handles the form's tap targets,
 * SendMsgLoginCallback receives the SMS code result, ReleaseEntrustmentCallback receives the
 * submit result, and SelectAreaView receives the area and sub-area list.
 */
public class RentingBuyHouseActivity extends BaseActivity implements View.OnClickListener, SendMsgLoginCallback, ReleaseEntrustmentCallback, SelectAreaView {

    private NestedScrollView scrollView;
    private ImageView closeImage;
    private ConstraintLayout areaLayout, roomLayout;
    private TextView areaText, roomTypeText, titleText, priceLabel;
    private EditText contactsEdit, contentsEdit, codeEdit;
    private PhoneEditText phoneEdit;
    private CommonDialog areaDialog, roomDialog, infoDialog, successDialog, exitDialog;
    private RangeSeekBar areaSeekBar, rentPriceSeekBar, buyPriceSeekBar;
    /**
     * The extra* strings are copied from intent extras in initVariables and used only to prefill
     * the form. The contact name, contents and phone number are refreshed from their fields as the
     * user types or requests a code.
     */
    private String entrustType, contactName, contents, phoneNum, extraRoomCount, extraAreaIds, extraAreaName, extraAreaMax,
            extraAreaMin, extraShangQuanId, extraShangQuanName, extraPriceMax, extraPriceMin;
    private Button submitButton;
    private boolean loggedIn;
    /**
     * A max of 0 means there is no upper limit, and a room count of -1 means any number.
     * demandType is 3 for renting and 2 for buying. verifyCode holds the parsed SMS code, or 0
     * when the field is empty.
     */
    private int minArea, maxArea, minPrice, maxPrice, bedroomCount, hallCount, bathroomCount, demandType, verifyCode;
    private int cityId, intentCityId;

    /**
     * Index 0 of each list is "不限" (any). Bedrooms then run 1 to 9, so a bedroom position equals
     * its count. Halls and bathrooms run 0 to 9, so their position is count plus one.
     */
    List<String> bedroomOptions = new ArrayList<>();
    List<String> hallOptions = new ArrayList<>();
    List<String> bathroomOptions = new ArrayList<>();
    private WheelView areaWheel, subAreaWheel;
    /**
     * These four lists run in parallel. Entry i of each describes the same district: its name, its
     * id, its sub-area names and its sub-area ids.
     */
    private List<String> areaNames = new ArrayList<>();
    private List<String> areaIdList = new ArrayList<>();
    private List<List<String>> subAreaNames = new ArrayList<>();
    private List<List<String>> subAreaIds = new ArrayList<>();
    private SmsCodeTimer codeTimer;
    private TextView sendCodeView;
    private String areaIds, shangQuanIds;
    private RelativeLayout verifyLayout;
    /**
     * The *Index fields follow the wheel as it scrolls. The *Sel fields keep the last confirmed
     * choice and are used to reposition the wheels when a dialog is reopened.
     */
    private int bedroomIndex = 0, areaIndex, subAreaIndex, hallIndex = 0, bathroomIndex = 0;
    private int bedroomSel, hallSel, bathroomSel;
    private WheelView roomWheel, hallWheel, toiletWheel;

    /**
     * Maps each area name to its sub-area names. This is handed to areaWheel.joinDatas so that the
     * second wheel can follow the first.
     */
    private HashMap<String, List<String>> subAreaMap = new HashMap<>();
    private int areaSel, subAreaSel;
    /**
     * Set when the area dialog opens. The area wheel's next selection callback then puts the
     * sub-area wheel back on subAreaSel once and clears the flag.
     */
    private boolean pendingSubAreaSelect;
    /**
     * True when the intent supplied both an area name and a sub-area name. showSelectArea then
     * searches the loaded list for their ids so the wheels can start on them.
     */
    private boolean hasExtraArea;

    public RentingBuyHouseActivity() {
        new Handler();
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only when the area, layout, contact, code and extra-demand fields are all
        // empty; otherwise it asks for confirmation. The phone field and the seek bars are not
        // part of this check, and an area prefilled from the intent always leads to the prompt.
        if (StringUtils.isEmpty(areaText.getText()) && StringUtils.isEmpty(roomTypeText.getText()) && StringUtils.isEmpty(contactsEdit.getText()) && StringUtils.isEmpty(codeEdit.getText()) && StringUtils.isEmpty(contentsEdit.getText())) {
            finish();
        } else {
            // showExitDialog creates a fresh dialog on each back press, and that dialog is then
            // shown.
            showExitDialog();
            exitDialog.show();
        }
    }

    private void showExitDialog() {
        exitDialog = CommonDialog.getDialog(this, R.style.MyDialogStyle, (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.exit_dialog, null), (int) getResources().getDimension(R.dimen.x536), (int) getResources().getDimension(R.dimen.y260), Gravity.CENTER, true);
        // The left button only closes the prompt and keeps the user on the form.
        exitDialog.findViewById(R.id.public_dialog_confirm_cancel_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        // The right button closes the screen and discards what was entered.
        exitDialog.findViewById(R.id.public_dialog_confirm_cancel_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                exitDialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renting_buy_house;
    }

    @Override
    public View getStateView() {
        return null;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // The saved city defaults to 1. submitDemand sends it only when the intent carried no
        // positive CityID.
        cityId = SPUtils.getInstance().getInt("city_id", 1);
        loggedIn = SPUtils.getInstance().getBoolean("isLogin");
        phoneNum = SPUtils.getInstance().getString("phoneNum");
        // entrustType chooses between the rent and buy layouts in initViews, initTipDialog and the
        // success handler. Values other than "rentinghouse" and "buyhouse" match neither branch.
        entrustType = getIntent().getStringExtra("entrust_type");
        extraAreaIds = getIntent().getStringExtra("ExtraAreaIDs");
        extraAreaName = getIntent().getStringExtra("ExtraAreaName");
        extraShangQuanId = getIntent().getStringExtra("ExtraShangQuanId");
        extraShangQuanName = getIntent().getStringExtra("ExtraShangQuanName");
        extraAreaMax = getIntent().getStringExtra("ExtraAreaMax");
        extraAreaMin = getIntent().getStringExtra("ExtraAreaMin");
        extraPriceMax = getIntent().getStringExtra("ExtraPriceMax");
        extraPriceMin = getIntent().getStringExtra("ExtraPriceMin");
        extraRoomCount = getIntent().getStringExtra("ExtraCountF");
        // Defaults to 0 when the extra is absent. loadAreaData passes this value to the area
        // request unchanged.
        intentCityId = getIntent().getIntExtra("CityID", 0);

        // The options are filled before the dialogs are built because the wheels take these lists
        // as their data. Example: hall position 3 shows "2", and bedroom position 3 shows "3".
        hallOptions.add("不限");
        bathroomOptions.add("不限");
        bedroomOptions.add("不限");
        for (int i = 0; i < 10; i++)
            hallOptions.add(i + "");
        for (int i = 0; i < 10; i++)
            bathroomOptions.add(i + "");
        for (int i = 1; i < 10; i++)
            bedroomOptions.add(i + "");

        // The order matters. initViews needs loggedIn, entrustType and the extras, and it finds
        // roomTypeText, which initRoomDialog writes. The area wheels must exist before
        // loadAreaData's callback fills them.
        initViews();
        initAreaDialog();
        initRoomDialog();
        bindListeners();
        loadAreaData();
        initSuccessDialog();
        initTipDialog();
    }

    private void initRoomDialog() {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_wheel_layout2, null);
        // The dialog spans the screen width and is anchored to the bottom.
        roomDialog = CommonDialog.getDialog(this, R.style.MyDialogStyle, linearLayout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, true);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.textColor = getResources().getColor(R.color.color333);
        style.textSize = 18;
        style.selectedTextSize = 22;
        style.selectedTextColor = getResources().getColor(R.color.mainback);
        style.holoBorderColor = getResources().getColor(R.color.colorEEE);
        int roomIndex = 0;
        // A numeric room count from the intent preselects that bedroom count with any hall and
        // bathroom count. Example: "3" sets wheel position 3, whose label is "3", sets
        // bedroomCount to 3 and both other counts to -1, and shows "3室不限厅不限卫". Text that is not a
        // number leaves position 0 and no layout text.
        if (!StringUtils.isEmpty(extraRoomCount)) {
            try {
                int roomCount = Integer.parseInt(extraRoomCount);
                roomTypeText.setText(extraRoomCount + "室不限厅不限卫");
                roomIndex = roomCount;
                bedroomSel = roomIndex;
                bedroomCount = roomCount;
                hallCount = -1;
                bathroomCount = -1;
            } catch (NumberFormatException nfe) {
                roomIndex = 0;
            }
        }
        roomWheel = (WheelView) linearLayout.findViewById(R.id.room_wheel);
        roomWheel.setWheelAdapter(new WheelTextAdapter(this));
        roomWheel.setWheelSize(5);
        roomWheel.setSkin(WheelView.Skin.Holo);
        roomWheel.setWheelData(bedroomOptions);
        roomWheel.setStyle(style);
        roomWheel.setLoop(true);
        roomWheel.setSelection(roomIndex);
        // Only the live position is recorded here. Counts and label change only when the confirm
        // button is pressed.
        roomWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                bedroomIndex = position;
            }
        });

        hallWheel = (WheelView) linearLayout.findViewById(R.id.hall_wheel);
        hallWheel.setWheelAdapter(new WheelTextAdapter(this));
        hallWheel.setWheelSize(5);
        hallWheel.setSkin(WheelView.Skin.Holo);
        hallWheel.setWheelData(hallOptions);
        hallWheel.setStyle(style);
        hallWheel.setLoop(true);
        hallWheel.setSelection(0);
        hallWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                hallIndex = position;
            }
        });

        toiletWheel = (WheelView) linearLayout.findViewById(R.id.toilet_wheel);
        toiletWheel.setWheelAdapter(new WheelTextAdapter(this));
        toiletWheel.setWheelSize(5);
        toiletWheel.setSkin(WheelView.Skin.Holo);
        toiletWheel.setWheelData(bathroomOptions);
        toiletWheel.setStyle(style);
        toiletWheel.setLoop(true);
        toiletWheel.setSelection(0);
        toiletWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                bathroomIndex = position;
            }
        });

        // Confirming copies the live positions into the *Sel fields and converts each position to
        // a count, with position 0 becoming -1. Example: positions 2, 1 and 1 give 2 bedrooms, 0
        // halls and 0 bathrooms, and the text "2室0厅0卫".
        linearLayout.findViewById(R.id.public_wheel_view_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bedroomSel = bedroomIndex;
                hallSel = hallIndex;
                bathroomSel = bathroomIndex;

                if (bedroomIndex == 0)
                    bedroomCount = -1;
                else bedroomCount = Integer.parseInt(bedroomOptions.get(bedroomIndex));

                if (hallIndex == 0)
                    hallCount = -1;
                else hallCount = Integer.parseInt(hallOptions.get(hallIndex));

                if (bathroomIndex == 0)
                    bathroomCount = -1;
                else bathroomCount = Integer.parseInt(bathroomOptions.get(bathroomIndex));
                roomTypeText.setText(bedroomOptions.get(bedroomIndex) + "室" + hallOptions.get(hallIndex) + "厅" + bathroomOptions.get(bathroomIndex) + "卫");
                roomDialog.dismiss();
            }
        });
    }


    private void initAreaDialog() {
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_wheel_layout, null);
        areaDialog = CommonDialog.getDialog(this, R.style.MyDialogStyle, linearLayout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, true);
        // Unlike the room dialog, which builds its style inline, this dialog takes its shared
        // wheel style from AppCommonUtils.
        WheelView.WheelViewStyle style = AppCommonUtils.getWheelViewStyle(this);

        areaWheel = (WheelView) linearLayout.findViewById(R.id.area_wheel);
        areaWheel.setWheelAdapter(new WheelTextAdapter(this));
        areaWheel.setWheelSize(5);
        areaWheel.setSkin(WheelView.Skin.Holo);
        areaWheel.setStyle(style);
        areaWheel.setLoop(true);
        areaWheel.setSelection(0);
        areaWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // The first selection callback after the dialog opens also restores the confirmed
                // sub-area position.
                areaIndex = position;
                if (pendingSubAreaSelect) {
                    subAreaWheel.setSelection(subAreaSel);
                    pendingSubAreaSelect = false;
                }
            }
        });

        // The sub-area wheel receives its data later in showSelectArea. Unlike the area wheel, it
        // is not set to loop.
        subAreaWheel = (WheelView) linearLayout.findViewById(R.id.sub_area_wheel);
        subAreaWheel.setWheelAdapter(new WheelTextAdapter(this));
        subAreaWheel.setWheelSize(5);
        subAreaWheel.setSkin(WheelView.Skin.Holo);

        subAreaWheel.setStyle(style);
        subAreaWheel.setSelection(0);
        subAreaWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                subAreaIndex = position;
            }
        });

        linearLayout.findViewById(R.id.public_wheel_view_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sub-area id "0" is the placeholder that showSelectArea adds for an area with
                // no sub-areas. For that placeholder a toast is shown and the dialog stays open.
                // Any other pick sets both ids, the label and the confirmed positions.
                if (!subAreaIds.get(areaIndex).get(subAreaIndex).equals("0")) {
                    areaIds = areaIdList.get(areaIndex);
                    shangQuanIds = subAreaIds.get(areaIndex).get(subAreaIndex);
                    areaText.setText(areaNames.get(areaIndex) + "  " + subAreaNames.get(areaIndex).get(subAreaIndex));

                    areaSel = areaIndex;
                    subAreaSel = subAreaIndex;

                    areaDialog.dismiss();
                } else ToastUtils.showShort("商圈不得为空");
            }
        });
    }

    private void initSuccessDialog() {
        // The success dialog takes no outside-touch dismissal, and setCancelable(false) also
        // blocks the back key, so the confirm button is the only way out.
        successDialog = CommonDialog.getDialog(this, R.style.MyDialogStyle, (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.success_dialog_layout, null), (int) getResources().getDimension(R.dimen.x580), (int) getResources().getDimension(R.dimen.y410), Gravity.CENTER, false);
        successDialog.setCancelable(false);
        successDialog.findViewById(R.id.dialog_sure_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
                // RESULT_OK is set before finish so the calling screen receives it. An analytics
                // event is logged according to the entrust type.
                setResult(RESULT_OK);
                if (entrustType.equals("rentinghouse")) {
                    AppCommonUtils.onEvent("EntrustRent", RentingBuyHouseActivity.this);
                } else if (entrustType.equals("buyhouse")) {
                    AppCommonUtils.onEvent("EntrustBuy", RentingBuyHouseActivity.this);
                }
                finish();
            }
        });
    }


    private void bindListeners() {
        sendCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        contentsEdit.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        roomLayout.setOnClickListener(this);

        // Both thumbs are rounded down to a multiple of 10 square metres. A right value above 490
        // means no upper limit and stores maxArea as 0. When the thumbs are close, both values go
        // on the right indicator so the labels do not overlap. Example: 123.4 and 500 become 120
        // and 500. The width of 380 is over 80, so the right thumb shows "不限", the left shows
        // "120m²", and maxArea is 0.
        areaSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
                float surplus2 = rightValue % 10;
                if (surplus2 != 0) {
                    rightValue -= surplus2;
                }
                float surplus1 = leftValue % 10;
                if (surplus1 != 0) {
                    leftValue -= surplus1;
                }
                minArea = (int) leftValue;
                maxArea = (int) rightValue;
                if (maxArea > 490) {
                    if (rightValue - leftValue <= 80) {
                        areaSeekBar.getRightSeekBar().setIndicatorText(minArea + "m\u00B2" + "   " + "不限");
                        areaSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        areaSeekBar.getRightSeekBar().setIndicatorText("不限");
                        areaSeekBar.getLeftSeekBar().setIndicatorText(minArea + "m\u00B2");
                    }
                    maxArea = 0;
                } else {
                    if (rightValue - leftValue <= 70) {
                        areaSeekBar.getRightSeekBar().setIndicatorText(minArea + "m\u00B2" + "   " + maxArea + "m\u00B2");
                        areaSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        areaSeekBar.getRightSeekBar().setIndicatorText(maxArea + "m\u00B2");
                        areaSeekBar.getLeftSeekBar().setIndicatorText(minArea + "m\u00B2");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }
        });

        // Same scheme in units of 万元 with a step of 10. Above 490 the price is open-ended with a
        // merge width of 100; otherwise the merge width is 70. It writes the same minPrice and
        // maxPrice fields as the rent bar, and initViews shows only one of the two bars.
        buyPriceSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
                float surplus2 = rightValue % 10;
                if (surplus2 != 0) {
                    rightValue -= surplus2;
                }
                float surplus1 = leftValue % 10;
                if (surplus1 != 0) {
                    leftValue -= surplus1;
                }
                minPrice = (int) leftValue;
                maxPrice = (int) rightValue;
                if (maxPrice > 490) {
                    float surplus = leftValue % 10;
                    if (surplus != 0) {
                        leftValue -= surplus;
                    }
                    if (rightValue - leftValue <= 100) {
                        buyPriceSeekBar.getRightSeekBar().setIndicatorText(((int) leftValue) + "万元" + "   " + "不限");
                        buyPriceSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        buyPriceSeekBar.getRightSeekBar().setIndicatorText("不限");
                        buyPriceSeekBar.getLeftSeekBar().setIndicatorText(((int) leftValue) + "万元");
                    }
                    maxPrice = 0;
                } else {
                    if (rightValue - leftValue <= 70) {
                        buyPriceSeekBar.getRightSeekBar().setIndicatorText(minPrice + "万元" + "   " + maxPrice + "万元");
                        buyPriceSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        buyPriceSeekBar.getRightSeekBar().setIndicatorText(maxPrice + "万元");
                        buyPriceSeekBar.getLeftSeekBar().setIndicatorText(minPrice + "万元");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }
        });

        // Rent in 元/月 rounds to multiples of 100 and treats anything over 4900 as open-ended.
        // Example: 3456 and 4999 become 3400 and 4900. Since 4900 is not over 4900, maxPrice stays
        // 4900, and the width of 1500 is over 800, so each thumb keeps its own label.
        rentPriceSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar rangeSeekBar, float leftValue, float rightValue, boolean isFromUser) {
                float surplus2 = rightValue % 100;
                if (surplus2 != 0) {
                    rightValue -= surplus2;
                }
                float surplus1 = leftValue % 100;
                if (surplus1 != 0) {
                    leftValue -= surplus1;
                }
                minPrice = (int) leftValue;
                maxPrice = (int) rightValue;

                if (maxPrice > 4900) {
                    if (rightValue - leftValue <= 1000) {
                        rentPriceSeekBar.getRightSeekBar().setIndicatorText(minPrice + "元/月" + "   " + "不限");
                        rentPriceSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        rentPriceSeekBar.getRightSeekBar().setIndicatorText("不限");
                        rentPriceSeekBar.getLeftSeekBar().setIndicatorText(minPrice + "元/月");
                    }
                    maxPrice = 0;
                } else {
                    if (rightValue - leftValue <= 800) {
                        rentPriceSeekBar.getRightSeekBar().setIndicatorText(minPrice + "元/月" + "   " + maxPrice + "元/月");
                        rentPriceSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        rentPriceSeekBar.getRightSeekBar().setIndicatorText(maxPrice + "元/月");
                        rentPriceSeekBar.getLeftSeekBar().setIndicatorText(minPrice + "元/月");
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
            }
        });


        contactsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // contactName stays null until the user types into this field, and it is sent
                // as-is by submitDemand.
                contactName = contactsEdit.getText().toString().trim();
            }
        });

        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String code = codeEdit.getText().toString().trim();
                // An empty field stores 0. Any other text is parsed as an integer, so the code is
                // held as a number rather than as a string.
                verifyCode = StringUtils.isEmpty(code) ? 0 : Integer.parseInt(code);
            }
        });

        contentsEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                contents = contentsEdit.getText().toString().trim();
            }
        });


        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once the page scrolls 200 or more, the page title is passed to setTittile;
                // nearer the top an empty string is passed.
                if (scrollY >= 200)
                    setTittile(titleText.getText().toString().trim());
                else setTittile("");
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.entrust_layout_area:
                // areaNames stays empty until showSelectArea delivers data, so the dialog cannot
                // open before the area list has loaded.
                if (areaNames.size() == 0) {
                    ToastUtils.showLong("区域正在加载中，请稍后");
                } else {
                    // The wheels are moved back to the last confirmed choice, so scrolling that
                    // was cancelled earlier does not carry over.
                    areaWheel.setSelection(areaSel);
                    subAreaWheel.setSelection(subAreaSel);
                    areaWheel.setVisibility(View.VISIBLE);
                    subAreaWheel.setVisibility(View.VISIBLE);
                    pendingSubAreaSelect = true;
                    areaDialog.show();
                }
                break;
            case R.id.entrust_layout_kind:
                // The room wheels are restored the same way from the confirmed positions.
                roomWheel.setSelection(bedroomSel);
                hallWheel.setSelection(hallSel);
                toiletWheel.setSelection(bathroomSel);
                roomDialog.show();
                break;
            case R.id.entrust_send_tv:
                String tel = phoneEdit.getText().toString().trim();
                // Spaces are removed before the number is checked with RegexUtils.isMobileSimple
                // and sent, and the stripped value is kept in phoneNum for the submit.
                phoneNum = tel.replaceAll(" ", "");
                boolean isPhone = RegexUtils.isMobileSimple(phoneNum);
                AppCommonUtils.setToastCenter();
                // This toast appears whether or not the number is valid. An invalid number is
                // followed by a second toast giving the reason.
                ToastUtils.showShort("获取验证码");
                if (isPhone) {
                    codeEdit.setFocusable(true);
                    codeEdit.setFocusableInTouchMode(true);
                    codeEdit.requestFocus();
                    KeyboardUtils.showSoftInput(codeEdit);
                    // Focus and the keyboard move to the code field. The request goes out with
                    // type "1", and a successful reply arrives in onSendMsgResult, which starts
                    // the countdown.
                    new SendCodePresenter(phoneNum, String.valueOf(1), this).getHttpData(tipDialog);
                } else {
                    if (StringUtils.isEmpty(phoneNum)) {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("请填写手机号码");
                    } else {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("手机号码格式不正确");
                    }
                }
                break;
            case R.id.entrust_submit_button:
                // Only the area and layout labels are required. Contact, code and extra text may
                // still be null or empty when submitDemand runs.
                if (StringUtils.isEmpty(areaText.getText())) {
                    ToastUtils.showLong("请选择意向区域");
                } else if (StringUtils.isEmpty(roomTypeText.getText())) {
                    ToastUtils.showLong("请选择意向户型");
                } else {
                    submitDemand();
                }
                break;
            // The info icon opens the explanation dialog that initTipDialog filled according to
            // the entrust type.
            case R.id.entrust_info_tip_dialog_close:
                infoDialog.show();
                break;
            default:
                break;
        }
    }

    private void submitDemand() {
        // The bean takes the member state as it stands. Room counts use -1 for any, max area and
        // max price use 0 for no limit, and the source type is fixed at 2.
        AddDemandBean bean = new AddDemandBean();
        bean.setAreaIDs(areaIds);
        bean.setContacts(contactName);
        bean.setCountF(bedroomCount);
        bean.setCountT(hallCount);
        bean.setCountW(bathroomCount);
        bean.setDemandType(demandType);
        bean.setMaxArea(maxArea);
        bean.setMinArea(minArea);
        bean.setMaxPrice(maxPrice);
        bean.setMinPrice(minPrice);
        bean.setMessNo(verifyCode);
        bean.setShangQuanIDs(shangQuanIds);
        bean.setSourceType(2);
        bean.setContents(contents);
        bean.setMobile(phoneNum);
        // The area list is loaded for the intent city, so whenever one came with the intent every
        // area choice belongs to it; otherwise the saved city is sent. areaIds and
        // shangQuanIds are set together with areaText, which onClick checks before calling here.
        if (intentCityId > 0)
            bean.setCityID(intentCityId);
        else
            bean.setCityID(cityId);

        // The presenter receives tipDialog for its request, and it reports back through
        // onReleaseEntrustment or onReleaseMessage.
        ReleaseEntrustmentPresenter entrustmentPresenter = new ReleaseEntrustmentPresenter(bean);
        entrustmentPresenter.setView(this);
        entrustmentPresenter.getHttpData(tipDialog);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is cancelled so that no tick or finish callback writes to the views after
        // the screen is gone.
        if (codeTimer != null)
            codeTimer.cancel();
    }

    @Override
    public void onSendMsgResult(ApiSendMsgBean bean) {
        AppCommonUtils.showToastOrDialog(this, bean.getMsg());
        // The countdown starts only after the server has replied. It runs 60 seconds with a tick
        // each second, and the send view stays unclickable until SmsCodeTimer.onFinish re-enables
        // it.
        codeTimer = new SmsCodeTimer(60000, 1000);
        sendCodeView.setClickable(false);
        codeTimer.start();
    }

    @Override
    public void onReleaseEntrustment(ReleaseEntrustmentBean bean) {
        // On success the non-cancelable success dialog opens. If the reply also carries user data,
        // that login is saved and a login record is uploaded. The server message is shown as a
        // toast whether or not the submit succeeded.
        if (bean.isSuccess()) {
            successDialog.show();
            if (bean.getData() != null) {
                String tel = bean.getData().getMobile();
                AppCommonUtils.saveLoginInfo(bean.getData().getCookieId(), bean.getData().getUserName(), tel, bean.getData().getUserImg(), bean.getData().isWeiXinIsBinding(), bean.getData().getWeiXinUnionID(), bean.getData().getSex(), bean.getData().getBirthday());
                HttpApi.getInstance().uploadData(DataRequests.buildLoginJson(tel, 4), 8);
            }
        }
        AppCommonUtils.setToastCenter();
        ToastUtils.showLong(bean.getMsg());
    }

    @Override
    public void onReleaseMessage(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void onLoginResult(LoginBean loginBean) {

    }

    private void initTipDialog() {
        infoDialog = CommonDialog.getDialog(this, R.style.MyDialogStyle, (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.entrust_demand_info_tip_dialog_layout, null), (int) getResources().getDimension(R.dimen.x634), RelativeLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER, true);
        // Titles and texts are set for the two known types only; any other type keeps the texts
        // from the layout.
        if (entrustType.equals("rentinghouse")) {
            ((TextView) infoDialog.findViewById(R.id.entrust_info_title_tv)).setText(R.string.rent_tip_title);
            ((TextView) infoDialog.findViewById(R.id.entrust_info_content_tv1)).setText(R.string.rent_tip_content1);
            ((TextView) infoDialog.findViewById(R.id.entrust_info_content_tv2)).setText(R.string.rent_tip_content2);
        } else if (entrustType.equals("buyhouse")) {
            ((TextView) infoDialog.findViewById(R.id.entrust_info_title_tv)).setText(R.string.buy_tip_title);
            ((TextView) infoDialog.findViewById(R.id.entrust_info_content_tv1)).setText(R.string.buy_tip_content1);
            ((TextView) infoDialog.findViewById(R.id.entrust_info_content_tv2)).setText(R.string.buy_tip_content2);
        }
        infoDialog.findViewById(R.id.entrust_info_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoDialog.dismiss();
            }
        });
    }


    private void initViews() {
        scrollView = findViewById(R.id.scrollView);
        closeImage = findViewById(R.id.entrust_info_tip_dialog_close);
        titleText = findViewById(R.id.common_bar_title_TV);
        areaLayout = findViewById(R.id.entrust_layout_area);
        roomLayout = findViewById(R.id.entrust_layout_kind);
        roomTypeText = findViewById(R.id.entrust_layout_kind_tv);
        contactsEdit = findViewById(R.id.entrust_name_input);
        phoneEdit = findViewById(R.id.entrust_phone_input);
        codeEdit = findViewById(R.id.entrust_verify_code_input);
        contentsEdit = findViewById(R.id.entrust_other_demand_input);

        sendCodeView = findViewById(R.id.entrust_send_tv);
        areaSeekBar = findViewById(R.id.entrust_layout_area_range_sb);
        // The area slider spans 0 to 500 square metres. Its right end reads "不限" because 500
        // counts as no upper limit.
        areaSeekBar.setValue(0, 500);
        areaSeekBar.setIndicatorTextDecimalFormat("1m\u00B2");
        areaSeekBar.getRightSeekBar().setIndicatorText("不限");

        minArea = 0;
        maxArea = 0;
        // The area is prefilled only when both extras are present. An intent max of 0 means no
        // limit and is raised to 500 so the thumb sits at the end. The same labelling then runs as
        // in the listener, resetting maxArea to 0. Example: min 50, max 0 becomes 500; the width
        // of 450 is over 80, so the labels are "不限" and "50m²".
        if (!StringUtils.isEmpty(extraAreaMax) && !StringUtils.isEmpty(extraAreaMin)) {
            maxArea = Integer.valueOf(extraAreaMax);
            minArea = Integer.valueOf(extraAreaMin);
            if (maxArea == 0)
                maxArea = 500;
            areaSeekBar.setValue(minArea, maxArea);
            if (maxArea > 490) {
                if (maxArea - minArea <= 80) {
                    areaSeekBar.getRightSeekBar().setIndicatorText(minArea + "m\u00B2" + "   " + "不限");
                    areaSeekBar.getLeftSeekBar().setIndicatorText("");
                } else {
                    areaSeekBar.getRightSeekBar().setIndicatorText("不限");
                    areaSeekBar.getLeftSeekBar().setIndicatorText(minArea + "m\u00B2");
                }
                maxArea = 0;
            } else {
                if (maxArea - minArea <= 70) {
                    areaSeekBar.getRightSeekBar().setIndicatorText(minArea + "m\u00B2" + "   " + maxArea + "m\u00B2");
                    areaSeekBar.getLeftSeekBar().setIndicatorText("");
                } else {
                    areaSeekBar.getRightSeekBar().setIndicatorText(maxArea + "m\u00B2");
                    areaSeekBar.getLeftSeekBar().setIndicatorText(minArea + "m\u00B2");
                }
            }
        }

        buyPriceSeekBar = findViewById(R.id.entrust_layout_buy_price_range_sb);
        rentPriceSeekBar = findViewById(R.id.entrust_layout_rent_price_range_sb);
        priceLabel = findViewById(R.id.entrust_layout_price_tv);
        verifyLayout = findViewById(R.id.entrust_layout_verify_code);
        submitButton = findViewById(R.id.entrust_submit_button);
        // Logged-in users skip the SMS code. Their phone number is filled in below, and the field
        // is made not focusable.
        verifyLayout.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        sendCodeView.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        // Renting uses a 0 to 5000 元/month slider and demand type 3. Prefilled prices follow the
        // same rules as the area, with 5000 standing for no limit.
        if (entrustType.equals("rentinghouse")) {
            titleText.setText("我要租房");
            rentPriceSeekBar.setVisibility(View.VISIBLE);
            buyPriceSeekBar.setVisibility(View.GONE);
            rentPriceSeekBar.setValue(0, 5000);
            rentPriceSeekBar.setIndicatorTextDecimalFormat("1元/月");
            priceLabel.setText("意向租金");

            demandType = 3;
            minPrice = 0;
            maxPrice = 0;
            rentPriceSeekBar.getRightSeekBar().setIndicatorText("不限");
            if (!StringUtils.isEmpty(extraPriceMax) && !StringUtils.isEmpty(extraPriceMin)) {
                maxPrice = Integer.valueOf(extraPriceMax);
                minPrice = Integer.valueOf(extraPriceMin);
                if (maxPrice == 0)
                    maxPrice = 5000;
                rentPriceSeekBar.setValue(minPrice, maxPrice);
                if (maxPrice > 4900) {
                    if (maxPrice - minPrice <= 1000) {
                        rentPriceSeekBar.getRightSeekBar().setIndicatorText(minPrice + "元/月" + "   " + "不限");
                        rentPriceSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        rentPriceSeekBar.getRightSeekBar().setIndicatorText("不限");
                        rentPriceSeekBar.getLeftSeekBar().setIndicatorText(minPrice + "元/月");
                    }
                    maxPrice = 0;
                } else {
                    if (maxPrice - minPrice <= 800) {
                        rentPriceSeekBar.getRightSeekBar().setIndicatorText(minPrice + "元/月" + "   " + maxPrice + "元/月");
                        rentPriceSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        rentPriceSeekBar.getRightSeekBar().setIndicatorText(maxPrice + "元/月");
                        rentPriceSeekBar.getLeftSeekBar().setIndicatorText(minPrice + "元/月");
                    }
                }
            }
        } else if (entrustType.equals("buyhouse")) {
            titleText.setText("我要买房");
            buyPriceSeekBar.setVisibility(View.VISIBLE);
            rentPriceSeekBar.setVisibility(View.GONE);

            maxPrice = 0;
            minPrice = 0;
            buyPriceSeekBar.setValue(0, 500);
            buyPriceSeekBar.setIndicatorTextDecimalFormat("1万");
            priceLabel.setText("意向总价");

            demandType = 2;
            buyPriceSeekBar.getRightSeekBar().setIndicatorText("不限");
            if (!StringUtils.isEmpty(extraPriceMax) && !StringUtils.isEmpty(extraPriceMin)) {
                maxPrice = Integer.valueOf(extraPriceMax);
                minPrice = Integer.valueOf(extraPriceMin);
                if (maxPrice == 0)
                    maxPrice = 500;
                buyPriceSeekBar.setValue(minPrice, maxPrice);
                if (maxPrice > 490) {
                    if (maxPrice - minPrice <= 100) {
                        buyPriceSeekBar.getRightSeekBar().setIndicatorText(minPrice + "万" + "   " + "不限");
                        buyPriceSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        buyPriceSeekBar.getRightSeekBar().setIndicatorText("不限");
                        buyPriceSeekBar.getLeftSeekBar().setIndicatorText(minPrice + "万");
                    }
                    maxPrice = 0;
                } else {
                    if (maxPrice - minPrice <= 70) {
                        buyPriceSeekBar.getRightSeekBar().setIndicatorText(minPrice + "万" + "   " + maxPrice + "万");
                        buyPriceSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        buyPriceSeekBar.getRightSeekBar().setIndicatorText(maxPrice + "万");
                        buyPriceSeekBar.getLeftSeekBar().setIndicatorText(minPrice + "万");
                    }
                }
            }
        }
        areaText = findViewById(R.id.entrust_layout_area_tv);
        if (loggedIn)
            phoneEdit.setText(phoneNum);
        phoneEdit.setFocusable(!loggedIn);


        // A prefilled area needs both names. The ids are taken as given and the label is set now,
        // while the wheel positions are found later in showSelectArea.
        if (!StringUtils.isEmpty(extraAreaName) && !StringUtils.isEmpty(extraShangQuanName)) {
            areaIds = extraAreaIds;
            shangQuanIds = extraShangQuanId;
            areaText.setText(extraAreaName + "  " + extraShangQuanName);
            hasExtraArea = true;
        }
    }

    private void loadAreaData() {
        // The area request runs asynchronously for intentCityId, and its result returns through
        // showSelectArea.
        SelectAreaPresenter presenter = new SelectAreaPresenter();
        presenter.setListener(this);
        presenter.setAreaId(intentCityId);
        presenter.getHttpData();
    }

    @Override
    public void showSelectArea(SelectAreaBean selectAreaBean) {
        // Entries named "不限" are skipped at both levels. An area without sub-areas gets a
        // placeholder with an empty name and id "0", which the confirm button refuses. An area
        // whose only sub-area is "不限" gets an empty name that keeps the server id, so it can be
        // confirmed.
        if (selectAreaBean != null && selectAreaBean.getData() != null && selectAreaBean.getData().size() > 0) {
            for (int i = 0; i < selectAreaBean.getData().size(); i++) {
                String areaname = selectAreaBean.getData().get(i).getParamName();
                String areaid = selectAreaBean.getData().get(i).getParamID();
                if (!StringUtils.equals(areaname, "不限")) {
                    areaNames.add(areaname);
                    areaIdList.add(areaid);
                    // The server index minus one is stored. This matches the position in areaNames
                    // when one skipped "不限" entry comes before it.
                    if (hasExtraArea && areaIds.equals(areaid))
                        areaSel = i - 1;
                    List<String> subareaname = new ArrayList<>();
                    List<String> subareaid = new ArrayList<>();
                    if (selectAreaBean.getData().get(i).getData().size() == 0) {
                        subareaname.add("");
                        subareaid.add("0");
                    } else {
                        for (int j = 0; j < selectAreaBean.getData().get(i).getData().size(); j++) {
                            String subname = selectAreaBean.getData().get(i).getData().get(j).getParamName();
                            String subid = selectAreaBean.getData().get(i).getData().get(j).getParamID();
                            if (!StringUtils.equals(subname, "不限")) {
                                subareaname.add(subname);
                                subareaid.add(subid);
                                // The sub-area position is derived the same way, as the server
                                // index minus one.
                                if (hasExtraArea && shangQuanIds.equals(subid))
                                    subAreaSel = j - 1;
                            } else {
                                if (selectAreaBean.getData().get(i).getData().size() == 1) {
                                    subareaname.add("");
                                    subareaid.add(subid);
                                }
                            }
                        }
                    }
                    subAreaNames.add(subareaname);
                    subAreaIds.add(subareaid);
                }
            }
        }
        // The name-to-list map is built after the loop so that joinDatas can swap the sub-area
        // wheel's data whenever the area wheel moves.
        for (int i = 0; i < areaNames.size(); i++) {
            subAreaMap.put(areaNames.get(i), subAreaNames.get(i));
        }
        if (areaNames.size() > 0 && subAreaNames.size() > 0) {
            areaWheel.setWheelData(areaNames);
            // The sub-area wheel starts with the list of whichever area the area wheel currently
            // shows.
            subAreaWheel.setWheelData(subAreaNames.get(areaWheel.getSelection()));
            areaWheel.join(subAreaWheel);
            areaWheel.joinDatas(subAreaMap);
            // A prefilled choice is applied only for a position above 0; otherwise the wheels stay
            // where they are.
            if (areaSel > 0) {
                areaWheel.setSelection(areaSel);
                subAreaWheel.setSelection(subAreaSel);
            }
        }
    }

    /**
     * Counts down the resend delay on the send view. onSendMsgResult creates and starts it, and
     * onDestroy cancels it.
     */
    class SmsCodeTimer extends CountDownTimer {
        public SmsCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the send view becomes clickable again and its label is
            // restored.
            sendCodeView.setClickable(true);
            sendCodeView.setText("发送验证码");
        }

        @Override
        public void onTick(long l) {
            // Each tick shows the whole seconds left. Example: 42500 ms shows "42s". The update is
            // skipped while the activity is finishing.
            if (!isFinishing())
                sendCodeView.setText(l / 1000 + "s");
        }
    }
}
