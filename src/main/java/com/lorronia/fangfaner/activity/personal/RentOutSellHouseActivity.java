/*
 * Collects a rent-out or sell request for one housing community and submits it to the server.
 * initVariables reads intent extras and saved preferences, builds the views and dialogs, wires
 * listeners, and then asks for the city's area list, which arrives later through showSelectArea
 * and fills a two-level area wheel. The community comes back from SearchCommunityActivity through
 * onActivityResult. Text watchers keep the fields contacts, content, messNo and price current, so
 * the commit click only validates them, packs them into a request bean and hands it to
 * ReleaseEntrustmentPresenter2. Users who are not logged in must first request an SMS code, which
 * starts a 60-second countdown on the send button.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter.WheelTextAdapter;
import com.lorronia.fangfaner.api.HttpApi;
import com.lorronia.fangfaner.callback.ReleaseEntrustmentCallback;
import com.lorronia.fangfaner.callback.SelectAreaView;
import com.lorronia.fangfaner.callback.SendMsgLoginCallback;
import com.lorronia.fangfaner.entity.AddEntrustedRequestBean;
import com.lorronia.fangfaner.entity.ApiSendMsgBean;
import com.lorronia.fangfaner.entity.LoginBean;
import com.lorronia.fangfaner.entity.ReleaseEntrustmentBean;
import com.lorronia.fangfaner.entity.SelectAreaBean;
import com.lorronia.fangfaner.presenter.ReleaseEntrustmentPresenter2;
import com.lorronia.fangfaner.presenter.SelectAreaPresenter;
import com.lorronia.fangfaner.presenter.SendCodePresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.utils.DataRequests;
import com.lorronia.fangfaner.view.DecimalInputFilter;
import com.lorronia.fangfaner.view.PhoneEditText;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is the listener for its own views, the wheel dialogs and three presenters, so all
 * results land back in this one instance and share its fields.
 */
public class RentOutSellHouseActivity extends BaseActivity implements View.OnClickListener, ReleaseEntrustmentCallback, SendMsgLoginCallback, SelectAreaView, View.OnTouchListener {
    private NestedScrollView scrollView;
    private EditText addressText;
    private RelativeLayout phoneLayout;
    private PhoneEditText phoneEdit;
    private EditText priceEdit;
    private EditText titleEdit;
    /**
     * addressTextValue holds the sub-area name from the ShangQuanName extra and areaNameValue the
     * area name; the two are joined to fill areaText.
     */
    private String addressTextValue = "", areaNameValue = "";
    private EditText contentEdit;
    private EditText codeEdit;
    private TextView sendCodeButton;
    /**
     * Stays null until the first successful code request, which is why onDestroy checks it before
     * cancelling.
     */
    private SmsCountdownTimer smsTimer;
    private TextView avgPriceText;
    private ConstraintLayout communityLayout;
    private TextView titleText;
    private String entrustType;
    private View nameLine;
    private View codeLine;
    private View contactLine;
    private String avgPriceStr;
    private ConstraintLayout areaLayout;
    private ConstraintLayout priceLayout;
    private TextView priceUnit;
    private Button submitButton;
    private WheelView areaWheel, subAreaWheel;
    private CommonDialog areaDialog, successDialog, helpDialog, exitDialog;
    /**
     * The four lists are parallel: index i of areaNames, areaIds, subAreaNames and subAreaIds all
     * describe the same area, and confirm in the area picker reads them with the same areaIndex.
     */
    private List<String> areaNames = new ArrayList<>();
    private List<String> areaIds = new ArrayList<>();
    private List<List<String>> subAreaNames = new ArrayList<>();
    private List<List<String>> subAreaIds = new ArrayList<>();
    /**
     * Keyed by area name so the joined wheels can swap the sub-area list when the main wheel
     * moves; two areas with the same name would share one entry.
     */
    private HashMap<String, List<String>> subAreaMap = new HashMap<>();
    /**
     * Wheel positions recorded by the selection listeners; they are reset to 0 after each
     * confirmed pick to match the wheels being set back to their first item.
     */
    private int areaIndex, subAreaIndex;
    private String areaIdStr, subAreaId;
    private String contacts, mobile, content;
    /**
     * messNo is the parsed SMS code, and 0 means none was entered. entrustTypeCode is 3 for lease
     * and 2 for sell, and stays 0 if entrust_type matches neither.
     */
    private int areaId, buildingCode, shangQuanId, cityId, messNo, entrustTypeCode;
    /**
     * Kept in step with the price field by its text watcher; 0 blocks submission.
     */
    private float price = 0;
    private TextView areaText;
    private double avgPriceValue;
    private boolean loggedIn;
    private String buildingAddress, buildingName;
    /**
     * Sent unchanged with every submission.
     */
    private int sourceType = 2;
    private TextView priceLabel;
    private ImageView helpIcon;

    @Override
    public void onLoginResult(LoginBean result) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rent_out_sell_house;
    }

    @Override
    public View getStateView() {
        return null;
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // Decides whether the phone and code fields are shown and whether a code is needed at
        // submit.
        loggedIn = SPUtils.getInstance().getBoolean("isLogin");
        mobile = SPUtils.getInstance().getString("phoneNum");
        // The caller must supply entrust_type, because initViews, initHelpDialog and the success
        // dialog call equals on it directly.
        entrustType = getIntent().getStringExtra("entrust_type");
        // An AreaID above 0 means the caller already picked a community with a known area, which
        // locks the area row.
        areaId = getIntent().getIntExtra("AreaID", 0);
        buildingAddress = getIntent().getStringExtra("BuildingAddress");
        areaNameValue = getIntent().getStringExtra("AreaName");
        avgPriceValue = getIntent().getDoubleExtra("AvgPrice", 0);
        addressTextValue = getIntent().getStringExtra("ShangQuanName");
        buildingCode = getIntent().getIntExtra("BuildingCode", 0);
        buildingName = getIntent().getStringExtra("BuildingName");
        shangQuanId = getIntent().getIntExtra("ShangQuanID", 0);
        cityId = getIntent().getIntExtra("CityID", 0);
        // Without a CityID extra the saved city_id is used, defaulting to 1.
        if (cityId==0){
            cityId=SPUtils.getInstance().getInt("city_id",1);
        }
        // Order matters: initViews reads entrustType and finds the views, showAreaPicker creates
        // the wheels, and setListeners must run after both. requestAreas comes last because its
        // callback writes into the wheels.
        initViews();
        showAreaPicker();
        setListeners();
        requestAreas();
        initHelpDialog();
    }

    /**
     * Builds a new dialog on each call; onBackPressed calls it and then shows it.
     */
    private void showExitDialog() {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.rent_out_sell_house_exit_layout, null);
        exitDialog = CommonDialog.getDialog(this, R.style.MyDialog, relativeLayout,
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x536),
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y260),
                Gravity.CENTER,
                true);
        exitDialog.findViewById(R.id.tv_continue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exitDialog.findViewById(R.id.tv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                exitDialog.dismiss();
            }
        });
    }

    /**
     * Picks the three help texts by entrustType; any other value leaves the layout's own text.
     */
    private void initHelpDialog() {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.rent_out_sell_house_help_layout, null);
        helpDialog = CommonDialog.getDialog(this, R.style.MyDialog, relativeLayout,
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x634),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
                true);
        if (entrustType.equals("leasehouse")) {
            ((TextView) helpDialog.findViewById(R.id.tv_1)).setText(R.string.rent_out_sell_help_1);
            ((TextView) helpDialog.findViewById(R.id.tv_2)).setText(R.string.rent_out_sell_help_2);
            ((TextView) helpDialog.findViewById(R.id.tv_3)).setText(R.string.rent_out_sell_help_3);
        } else if (entrustType.equals("sellhouse")) {
            ((TextView) helpDialog.findViewById(R.id.tv_1)).setText(R.string.sell_house_help_1);
            ((TextView) helpDialog.findViewById(R.id.tv_2)).setText(R.string.sell_house_help_2);
            ((TextView) helpDialog.findViewById(R.id.tv_3)).setText(R.string.sell_house_help_3);
        }
        helpDialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpDialog.dismiss();
            }
        });
    }

    /**
     * The dialog cannot be cancelled, so btn_know is its only way out. It sets RESULT_OK, sends
     * the broadcast action that matches the mode and finishes the activity.
     */
    private void showSuccessDialog() {
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.entrust_success_layout, null);
        successDialog = CommonDialog.getDialog(this, R.style.MyDialog, relativeLayout,
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.x580),
                (int) getResources().getDimension(com.drarodor.androidbaselibrary.R.dimen.y410),
                Gravity.CENTER, false);
        successDialog.setCancelable(false);
        successDialog.findViewById(R.id.btn_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                successDialog.dismiss();
                setResult(RESULT_OK);
                if (entrustType.equals("leasehouse")) {
                    AppCommonUtils.sendBroadcastAction("EntrustGoRent", RentOutSellHouseActivity.this);
                } else if (entrustType.equals("sellhouse")) {
                    AppCommonUtils.sendBroadcastAction("EntrustSale", RentOutSellHouseActivity.this);
                }
                finish();
            }
        });
    }

    /**
     * Two wheels in one bottom dialog. Only the area wheel loops, and both stay empty until
     * showSelectArea supplies data. Each selection listener only records an index; the confirm
     * button acts on them.
     */
    private void showAreaPicker() {
        LinearLayout areaLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.wheelpicker_rent_out_sell_house, null);
        areaDialog = CommonDialog.getDialog(this, R.style.MyDialog, areaLayout,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM, true);
        WheelView.WheelViewStyle style = AppCommonUtils.getWheelViewStyle(this);
        areaWheel = areaLayout.findViewById(R.id.wheelView);
        areaWheel.setWheelAdapter(new WheelTextAdapter(this));
        areaWheel.setWheelSize(5);
        areaWheel.setSkin(WheelView.Skin.Holo);
        areaWheel.setStyle(style);
        areaWheel.setSelection(0);
        areaWheel.setLoop(true);
        areaWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                areaIndex = position;
            }
        });
        subAreaWheel = areaLayout.findViewById(R.id.wheelView_sub_area);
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
        areaLayout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id "0" is the placeholder showSelectArea adds for an area without sub-areas,
                // so such a pick is refused with a toast and the dialog stays open.
                if (!subAreaIds.get(areaIndex).get(subAreaIndex).equals("0")) {
                    areaIdStr = areaIds.get(areaIndex);
                    subAreaId = subAreaIds.get(areaIndex).get(subAreaIndex);
                    areaText.setText(areaNames.get(areaIndex) + "  " + subAreaNames.get(areaIndex).get(subAreaIndex));
                    // Resetting indices and wheels means the next opening starts at the first
                    // entry rather than the last pick.
                    areaIndex = 0;
                    subAreaIndex = 0;
                    subAreaWheel.setSelection(0);
                    areaWheel.setSelection(0);
                    areaDialog.dismiss();
                    // The ids arrive as strings and must be numeric, or Integer.valueOf throws
                    // NumberFormatException.
                    areaId = Integer.valueOf(areaIdStr);
                    shangQuanId = Integer.valueOf(subAreaId);
                } else {
                    ToastUtils.showShort("商圈不得为空");
                }
            }
        });

    }

    /**
     * requestCode is not checked; the branch is chosen by resultCode. RESULT_FIRST_USER carries a
     * community, and 2 carries a price. Both branches read data without a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_FIRST_USER) {
            areaId = data.getIntExtra("AreaID", 0);
            buildingAddress = data.getStringExtra("BuildingAddress");
            buildingCode = data.getIntExtra("BuildingCode", 0);
            buildingName = data.getStringExtra("BuildingName");
            shangQuanId = data.getIntExtra("ShangQuanID", 0);
            // The city comes from the saved preference, not from the returned data.
            cityId = SPUtils.getInstance().getInt("city_id", 1);
            addressTextValue = data.getStringExtra("ShangQuanName");
            areaNameValue = data.getStringExtra("AreaName");
            avgPriceStr = data.getStringExtra("AvgPrice");
            addressText.setText(buildingName);
            // A community with a known area locks the area row and shows its names; otherwise the
            // row is unlocked and cleared so the user picks from the wheel.
            if (areaId>0){
                areaLayout.setClickable(false);
                areaText.setText(areaNameValue + "  " + addressTextValue);
                // AvgPrice must be present, since isEmpty is called on it. The reference price is
                // hidden in lease mode or when the value is empty or equals the no-price text, and
                // is shown unformatted inside the brackets.
                if (avgPriceStr.isEmpty() || avgPriceStr.equals("暂无均价") || entrustType.equals("leasehouse")){
                    avgPriceText.setText("");
                } else {
                    avgPriceText.setText("(参考均价"+avgPriceStr+")");
                }
            }else {
                areaLayout.setClickable(true);
                areaText.setText("");
                avgPriceText.setText("");
            }
            // Moves the user straight to the price field after choosing a community.
            KeyboardUtils.showSoftInput(priceEdit);
        } else if (resultCode == 2) {
            if (!StringUtils.isEmpty(data.getStringExtra("Price"))) {
                // Setting the field's text below fires its watcher, so price ends up re-parsed
                // from the formatted text.
                price = (float) Double.parseDouble(data.getStringExtra("Price"));
                priceUnit.setText(entrustType.equals("sellhouse") ? "万元" : "元/月");
                priceEdit.setText(AppCommonUtils.formatPrice(price));
            }
        }
    }

    /**
     * Only the community, name, code and content fields count as unsaved input. A screen where
     * only price or phone was typed closes without asking.
     */
    @Override
    public void onBackPressed() {
        if (StringUtils.isEmpty(addressText.getText()) &&
                StringUtils.isEmpty(titleEdit.getText()) &&
                StringUtils.isEmpty(codeEdit.getText()) &&
                StringUtils.isEmpty(contentEdit.getText())) {
            finish();
        } else {
            showExitDialog();
            exitDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_help:
                helpDialog.show();
                break;
            case R.id.tv_send_code:
                // Spaces are stripped before validation, so a number typed in spaced groups still
                // passes the mobile check.
                mobile = phoneEdit.getText().toString().trim();
                if (mobile.contains(" ")) {
                    mobile = mobile.replaceAll(" ", "");
                }
                boolean isPhoneNum = RegexUtils.isMobileSimple(mobile);
                AppCommonUtils.setToastCenter();
                // This toast appears before the number is checked, so it also shows for invalid
                // input.
                ToastUtils.showShort("获取验证码");
                if (isPhoneNum) {
                    // The reply comes back through onSendMsgResult, which starts the countdown.
                    SendCodePresenter presenter = new SendCodePresenter(mobile, String.valueOf(1),
                            RentOutSellHouseActivity.this);
                    presenter.getHttpData(tipDialog);
                } else {
                    if (StringUtils.isEmpty(mobile)) {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("请输入您的联系方式");
                    } else {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("手机号码格式不正确");
                    }
                }
                break;
            // The checks run in order: community, area, price, contact name, phone format, then
            // the code for users who are not logged in. The first failure shows a toast and
            // returns. A logged-in user's phone comes from the disabled field that initViews
            // filled with the saved number.
            case R.id.btn_commit:
                mobile = phoneEdit.getText().toString().trim();
                if (mobile.contains(" ")) {
                    mobile = mobile.replaceAll(" ", "");
                }
                if (StringUtils.isEmpty(buildingName)) {
                    ToastUtils.showLong("请选择所在小区");
                    return;
                }
                if (areaId<=0) {
                    ToastUtils.showLong("请选择小区所在区域商圈");
                    return;
                }
                if (price==0) {
                    ToastUtils.showLong("请输入您心仪的价格");
                    return;
                }
                if (StringUtils.isEmpty(contacts)) {
                    ToastUtils.showLong("请输入您的姓名");
                    return;
                }
                if (RegexUtils.isMobileSimple(mobile)) {
                    if (loggedIn) {
                        submitEntrust();
                    } else {
                        // A typed code that parses to 0, such as 0000, counts as missing here.
                        if (messNo == 0) {
                            ToastUtils.showLong("请填写验证码");
                            return;
                        } else {
                            submitEntrust();
                        }
                    }
                } else {
                    if (StringUtils.isEmpty(mobile)) {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("请输入您的联系方式");
                    } else {
                        AppCommonUtils.setToastCenter();
                        ToastUtils.showShort("手机号码格式不正确");
                    }
                }
                break;
            case R.id.ll_address:
                // Opened with request code 1. The current building name is passed along when one
                // is set, and the pick returns through onActivityResult with RESULT_FIRST_USER.
                Intent intent = new Intent(this, SearchCommunityActivity.class);
                intent.putExtra("className", "RentOutSellHouseActivity");
                if (!StringUtils.isEmpty(buildingName)) {
                    intent.putExtra("BuildingName", buildingName);
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_area:
                // The picker needs a chosen community and loaded area data. With empty lists,
                // confirm would index into nothing.
                if (StringUtils.isEmpty(addressText.getText())) {
                    ToastUtils.showLong("请先选择小区");
                    return;
                }
                if (areaNames.size() == 0) {
                    ToastUtils.showLong("区域正在加载中，请稍后");
                    return;
                }
                areaDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further onTick and onFinish calls that would write to the send button after the
        // activity is destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
        }
    }

    // Lets the content field scroll its own text instead of the surrounding scroll view
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // While the text can scroll, the parent is told not to intercept so the drag moves the
        // text. The block is lifted on ACTION_UP. Returning false lets the EditText still handle
        // the event.
        if (view.getId() == R.id.et_content) {
            if (isEditTextScrollable(contentEdit)) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Attaches this activity as the click listener for the clickable rows and buttons, adds
     * watchers that keep the form fields current, and sets focus colours on the underlines.
     */
    private void setListeners() {
        sendCodeButton.setOnClickListener(this);
        communityLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        helpIcon.setOnClickListener(this);
        contentEdit.setOnTouchListener(this);
        // setOnClickListener makes a view clickable, so locking the area row has to happen after
        // the listener is attached.
        if (areaId>0){
            areaLayout.setClickable(false);
        }
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submission reads contacts, so it must be refreshed on every edit.
                contacts = titleEdit.getText().toString().trim();
            }
        });
        titleEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nameLine.setBackgroundColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                } else {
                    nameLine.setBackgroundColor(getResources().getColor(R.color.colorLin));
                }
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                content = contentEdit.getText().toString().trim();
                // Only warns; the toast fires from 500 characters on, and the text itself is not
                // cut here.
                if (content.length() >= 500) {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort("内容不得超过500字");
                }
            }
        });
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    contactLine.setBackgroundColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                } else {
                    contactLine.setBackgroundColor(getResources().getColor(R.color.colorLin));
                }
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = codeEdit.getText().toString().trim();
                if (!StringUtils.isEmpty(code)) {
                    // The field must hold digits only. Anything else, or a value past
                    // Integer.MAX_VALUE such as 9999999999, makes parseInt throw
                    // NumberFormatException.
                    messNo = Integer.parseInt(code);
                } else {
                    messNo = 0;
                }
            }
        });
        codeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    codeLine.setBackgroundColor(getResources().getColor(com.drarodor.androidbaselibrary.R.color.maincolor));
                } else {
                    codeLine.setBackgroundColor(getResources().getColor(R.color.colorLin));
                }
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The page title moves into the toolbar once the content has scrolled 200 pixels
                // or more, and is cleared above that.
                if (scrollY>=200){
                    setTittile(titleText.getText().toString().trim());
                }else {
                    setTittile("");
                }
            }
        });
    }

    /**
     * Copies the current form fields into the request. contacts is checked before this call, while
     * content is null if the field was never edited. The response arrives in onReleaseEntrustment.
     */
    private void submitEntrust() {
        AddEntrustedRequestBean bean = new AddEntrustedRequestBean();
        bean.setAReaID(areaId);
        bean.setBuildingAddress(buildingAddress);
        bean.setBuildingID(buildingCode);
        bean.setBuildingName(buildingName);
        bean.setContacts(contacts);
        bean.setContents(content);
        bean.setEntrusteType(entrustTypeCode);
        bean.setMessNo(messNo);
        bean.setMobile(mobile);
        bean.setShangQuanID(shangQuanId);
        bean.setPrice(price);
        bean.setSourceType(sourceType);
        bean.setCityID(cityId);
        ReleaseEntrustmentPresenter2 presenter = new ReleaseEntrustmentPresenter2(bean);
        presenter.setListener(RentOutSellHouseActivity.this);
        presenter.getHttpData(tipDialog);
    }

    @Override
    public void onReleaseEntrustment(ReleaseEntrustmentBean bean) {
        if (bean != null) {
            if (bean.isSuccess()) {
                showSuccessDialog();
                successDialog.show();
                if (bean.getData() != null) {
                    String phoneNum = bean.getData().getMobile();
                    AppCommonUtils.saveLoginInfo(bean.getData().getCookieId(), bean.getData().getUserName(), phoneNum, bean.getData().getUserImg(), bean.getData().isWeiXinIsBinding(), bean.getData().getWeiXinUnionID(),
                            bean.getData().getSex(), bean.getData().getBirthday());
                    HttpApi.getInstance().uploadData(DataRequests.buildLoginJson(phoneNum, 4), 8);
                }
            }
            AppCommonUtils.setToastCenter();
            ToastUtils.showLong(bean.getMsg());
        } else {
            AppCommonUtils.setToastCenter();
            ToastUtils.showLong("委托异常");
        }
    }

    @Override
    public void onReleaseMessage(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void onSendMsgResult(ApiSendMsgBean result) {
        AppCommonUtils.showToastOrDialog(RentOutSellHouseActivity.this, result.getMsg());
        smsTimer = new SmsCountdownTimer(60000, 1000);
        sendCodeButton.setClickable(false);
        smsTimer.start();
    }

    /**
     * Counts down on the send button and restores it when time runs out.
     */
    class SmsCountdownTimer extends CountDownTimer {
        public SmsCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            sendCodeButton.setClickable(true);
            sendCodeButton.setText("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (!isFinishing()) {
                // Integer division truncates, so 59400 ms left shows as "59s". The isFinishing
                // check skips updates while the activity is closing.
                sendCodeButton.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }

    @Override
    public void showSelectArea(SelectAreaBean result) {
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            for (int i = 0; i < result.getData().size(); i++) {
                String areaName = result.getData().get(i).getParamName();
                String areaId = result.getData().get(i).getParamID();
                if (!StringUtils.equals(areaName, "不限")) {
                    areaNames.add(areaName);
                    areaIds.add(areaId);
                    List<String> subNames = new ArrayList<>();
                    List<String> subIds = new ArrayList<>();
                    if (result.getData().get(i).getData().size() == 0) {
                        subNames.add("");
                        subIds.add("0");
                    } else {
                        String sName;
                        String sId;
                        for (int j = 0; j < result.getData().get(i).getData().size(); j++) {
                            sName = result.getData().get(i).getData().get(j).getParamName();
                            sId = result.getData().get(i).getData().get(j).getParamID();
                            if (!StringUtils.equals(sName, "不限")) {
                                subNames.add(sName);
                                subIds.add(sId);
                            } else {
                                if (result.getData().get(i).getData().size() == 1) {
                                    subNames.add("");
                                    subIds.add(sId);
                                }
                            }
                        }
                    }
                    subAreaNames.add(subNames);
                    subAreaIds.add(subIds);
                }
            }
        }

        // Each area name is mapped to its sub-area names so the joined wheels can switch lists.
        for (int i = 0; i < areaNames.size(); i++) {
            subAreaMap.put(areaNames.get(i), subAreaNames.get(i));
        }
        if (areaNames.size() > 0 && subAreaNames.size() > 0) {
            areaWheel.setWheelData(areaNames);
            // The sub wheel starts with the children of whatever the area wheel currently selects.
            subAreaWheel.setWheelData(subAreaNames.get(areaWheel.getSelection()));
            areaWheel.join(subAreaWheel);
            areaWheel.joinDatas(subAreaMap);
        }
    }

    /**
     * scrollRange is the text layout height minus the visible text height. For example, a 600 px
     * layout in a 300 px view with 20 px top and bottom padding gives 600 - 260 = 340, and the
     * result is true for any scrollY below 339. Text shorter than the view gives a negative range
     * and false when scrollY is 0.
     */
    private boolean isEditTextScrollable(EditText editText) {
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) return false;
        return scrollY > 0 || scrollY < scrollRange - 1;
    }

    /**
     * Loads areas for cityId; the list comes back in showSelectArea.
     */
    private void requestAreas() {
        SelectAreaPresenter presenter = new SelectAreaPresenter();
        presenter.setListener(RentOutSellHouseActivity.this);
        presenter.setAreaId(cityId);
        presenter.getHttpData();
    }

    /**
     * Finds the views, then sets the price hint, unit, title and input rules from entrustType. It
     * pre-fills the community rows when one was passed in and shows or hides the phone fields by
     * login state.
     */
    private void initViews() {
        titleText = findViewById(R.id.tv_title);
        scrollView = findViewById(com.daasuu.bl.R.id.scrollView);
        priceLabel = findViewById(R.id.tv_house_price);
        priceUnit = findViewById(R.id.tv_house_price_unit);
        sendCodeButton = findViewById(R.id.tv_send_code);
        contentEdit = findViewById(R.id.et_content);
        communityLayout = findViewById(R.id.ll_address);
        addressText = findViewById(R.id.et_address);
        codeEdit = findViewById(R.id.et_code);
        priceLayout = findViewById(R.id.ll_price);
        titleEdit = findViewById(R.id.et_name);
        submitButton = findViewById(R.id.btn_commit);
        phoneLayout = findViewById(R.id.phone_layout);
        phoneEdit = findViewById(R.id.et_phone);
        nameLine = findViewById(R.id.view_bottom_name);
        contactLine = findViewById(R.id.view_bottom_contact);
        codeLine = findViewById(R.id.view_bottom_code);
        areaText = findViewById(R.id.tv_area);
        areaLayout = findViewById(R.id.ll_area);
        priceEdit = findViewById(R.id.et_price);
        helpIcon = findViewById(R.id.iv_help);
        avgPriceText=findViewById(R.id.tv_avg_price);
        priceEdit.setHint(entrustType.equals("sellhouse") ? "输入售价" : "输入租金");
        priceUnit.setText(entrustType.equals("sellhouse") ? "万元" : "元/月");
        if (areaId > 0) {
            addressText.setText(buildingName);
            // Here the reference price is formatted and given a per-square-metre unit, unlike the
            // raw text used in onActivityResult.
            areaText.setText(areaNameValue + addressTextValue);
            areaLayout.setClickable(false);
            if (avgPriceValue>0){
                avgPriceText.setText("(参考均价"+AppCommonUtils.formatPrice(avgPriceValue)+"元/m²)");
            }
        }
        // Logged-in users get their saved number placed in the hidden, disabled phone field, which
        // the commit check then reads.
        if (loggedIn) {
            phoneLayout.setVisibility(View.GONE);
            sendCodeButton.setVisibility(View.GONE);
            phoneEdit.setText(mobile);
            phoneEdit.setEnabled(false);
        } else {
            phoneLayout.setVisibility(View.VISIBLE);
            sendCodeButton.setVisibility(View.VISIBLE);
            phoneEdit.setText("");
            phoneEdit.setEnabled(true);
        }
        InputFilter[] leaseFilter = {new DecimalInputFilter(999999, 0, 1)};
        InputFilter[] sellFilter = {new DecimalInputFilter(999999, 1, 1)};
        // Lease mode switches the keyboard to plain numbers, while sell mode keeps the layout's
        // input type. The two filters differ only in their second argument.
        if (entrustType.equals("leasehouse")) {
            priceLabel.setText("租金");
            titleText.setText("我要出租");
            entrustTypeCode = 3;
            priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            priceEdit.setFilters(leaseFilter);
        } else if (entrustType.equals("sellhouse")) {
            titleText.setText("我要卖房");
            entrustTypeCode = 2;
            priceEdit.setFilters(sellFilter);
        }
        priceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String priceString = priceEdit.getText().toString().trim();
                if (!StringUtils.isEmpty(priceString)) {
                    price = Float.valueOf(priceString);
                } else {
                    price = 0;
                }
            }
        });
    }

}
