/*
 * Shows a summary of a saved housing demand passed in the launching intent, and lets the user
 * submit it as an entrustment with a name and phone number. initVariables reads the intent extras
 * and stored preferences, then builds one summary sentence from the location, room counts, area
 * and price. It also fills the tag row and then wires the listeners. The text watchers keep
 * contactName and contactPhone in step with the views, and the submit handler checks them and the
 * demand before submitDemand copies the demand into an AddDemandBean for
 * ReleaseEntrustmentPresenter. The presenter reports back through onReleaseEntrustment or
 * onReleaseMessage, and on success a dialog opens that closes the screen.
 */
package com.lorronia.fangfaner.activity.personal;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.view.ColorTextView;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.lorronia.fangfaner.entity.AddDemandBean;
import com.lorronia.fangfaner.entity.MySubscribeBean;
import com.lorronia.fangfaner.entity.ReleaseEntrustmentBean;
import com.lorronia.fangfaner.callback.ReleaseEntrustmentCallback;
import com.lorronia.fangfaner.presenter.ReleaseEntrustmentPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 提交要房页面
 */
public class SubscribeRentingBuyHouseActivity extends BaseActivity implements ReleaseEntrustmentCallback {

    /**
     * Taken from the "entrust_type" extra; only the value "rentinghouse" selects the renting title
     * and hint, and any other value or null selects buying.
     */
    private String entrustType;//委托类型

    private TextView demandSummary;

    private TagFlowLayout tagLayout;//标签布局

    private TextView hintText;//用户信息前提示

    private EditText nameInput;//姓名输入框

    private TextView phoneText;//手机号

    private TextView submitButton;//提交

    private String contactName;//联系人姓名

    private String contactPhone;//联系人手机号

    /**
     * Starts as the stored "city_id" (0 if absent) and is replaced by the demand's own city id
     * when a demand is passed in; submitDemand sends whichever value is left.
     */
    private int cityId;//城市id

    /**
     * Null when the intent has no "subscribeBean" extra; the summary and tags are then skipped,
     * and submit stops with a toast.
     */
    private MySubscribeBean.DataBean subscribeBean;//需求信息

    /**
     * Created only in showSuccessDialog, so it is null until a release succeeds.
     */
    private CommonDialog dialog;//弹框

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_subscribe;
    }



    @Override
    public void initVariables(Bundle savedInstanceState) {
        entrustType = getIntent().getStringExtra("entrust_type");
        cityId = SPUtils.getInstance().getInt("city_id", 0);
        setTittile(StringUtils.equals(entrustType, "rentinghouse") ? "我要租房" : "我要买房");
        subscribeBean = getIntent().getParcelableExtra("subscribeBean");
        demandSummary = findViewById(R.id.demand_summary);
        // The phone defaults to the stored "phoneNum" and is shown in phoneText; the watcher bound
        // later keeps this field in step if that text changes.
        contactPhone = SPUtils.getInstance().getString("phoneNum");
        tagLayout = findViewById(R.id.tag_layout);
        hintText = findViewById(R.id.hint_text);
        hintText.setText(StringUtils.equals(entrustType, "rentinghouse") ? "您希望求租" : "您希望购买");
        nameInput = findViewById(R.id.name_input);
        phoneText = findViewById(R.id.phone_text);
        phoneText.setText(contactPhone);
        submitButton = findViewById(R.id.default_submit_button);

        if (subscribeBean != null) {
            String roomNum;
            // A count of -1 means the part is not set, so it adds nothing to the summary; e.g.
            // counts 3, -1, 1 give "3室" + "" + "1卫".
            if (subscribeBean.getCountF() == -1) {
                roomNum = "";
            } else {
                if (subscribeBean.getCountW() == -1 && subscribeBean.getCountT() == -1) {
                    roomNum = subscribeBean.getCountF() + "室";
                } else {
                    roomNum = subscribeBean.getCountF() + "室";
                }
            }
            String roomTort;
            if (subscribeBean.getCountT() == -1) {
                roomTort = "";
            } else {
                roomTort = subscribeBean.getCountT() + "厅";
            }
            String roomZao;
            if (subscribeBean.getCountW() == -1) {
                roomZao = "";
            } else {
                roomZao = subscribeBean.getCountW() + "卫";
            }

            String cityName = subscribeBean.getCityName();

            cityId = subscribeBean.getCityID();
            SPUtils.getInstance().getString("city_name");
            subscribeBean.getPosition1();
            subscribeBean.getPosition2();
            subscribeBean.getPosition3();
            String cityType = subscribeBean.getPosition1Name();
            String ctyeType = subscribeBean.getPosition2Name();
            String streetType = subscribeBean.getPosition3Name();


            // Each position name is expected as two values joined by a comma, and a name without a
            // comma adds nothing. Example: "X,不限" becomes "X-不限" and yields "X", "不限,不限" yields
            // the city name, and "X,Y" stays "X-Y".
            String position3 = "";
            if (cityType.contains(",")) {
                // replace swaps every comma, so with "A,B,C" the left part is "A" and the right
                // part is "B-C".
                String _s = cityType.replace(",", "-");
                String str = _s.substring(0, _s.indexOf("-"));
                String ste = _s.substring(_s.indexOf("-") + 1, _s.length());
                if (str.equals("不限") && ste.equals("不限")) {
                    position3 = cityName;
                } else if (ste.equals("不限")) {
                    position3 = _s.substring(0, _s.indexOf("-"));
                } else {
                    position3 = _s;
                }
            }

            // Later levels are appended after a full-width comma, so a blank first level leaves
            // the summary starting with that comma.
            if (ctyeType.contains(",")) {
                String _s = ctyeType.replace(",", "-");
                String s = _s.substring(0, _s.indexOf("-"));//根据分离区域X,左右分离
                String _sm = _s.substring(_s.indexOf("-") + 1, _s.length());//根据分离区域X,左右分离
                if (s.equals("不限") && _sm.equals("不限")) {
                    position3 = position3 + "，" + cityName;
                } else if (_sm.equals("不限")) {
                    position3 = position3 + "，" + _s.substring(0, _s.indexOf("-"));
                } else position3 = position3 + "，" + _s;
            }
            if (streetType.contains(",")) {
                String _s = streetType.replace(",", "-");
                String s = _s.substring(0, _s.indexOf("-"));//根据分离区域X,左右分离
                String _sm = _s.substring(_s.indexOf("-") + 1, _s.length());//根据分离区域X,左右分离
                if (s.equals("不限") && _sm.equals("不限")) {
                    position3 = position3 + "，" + cityName;
                } else if (_sm.equals("不限")) {
                    position3 = position3 + "，" + _s.substring(0, _s.indexOf("-"));
                } else position3 = position3 + "，" + _s;
            }

            String rentAreaType;
            String rentAreaTypeTitle;
            String money;

            // Unit and label are chosen separately: type 3 gets the monthly unit and every other
            // type gets 万元, while only type 2 gets the total-price label and every other type gets
            // the rent label.
            if (subscribeBean.getSubscribeType() == 3) {
                rentAreaType = "元/月";
            } else {
                rentAreaType = "万元";
            }
            if (subscribeBean.getSubscribeType() == 2) {
                rentAreaTypeTitle = "，总价为";
            } else {
                rentAreaTypeTitle = "，租金为";
            }


            // A max of 0 means no upper bound. Example with type 3, min 2000, max 0: "，租金为" +
            // formatted 2000 + "元/月以上". With min 0 and max 0 the price part is empty, and with min
            // 0 and max 5000 it ends in "以下".
            if (subscribeBean.getPriceMax() == 0) {
                if (subscribeBean.getPriceMin() > 0) { // 如果是下限不为0
                    money = rentAreaTypeTitle + AppCommonUtils.formatPrice(subscribeBean.getPriceMin()) + rentAreaType + "以上";
                } else {
                    money = "";
                }
            } else {
                if (subscribeBean.getPriceMin() > 0) {
                    money = rentAreaTypeTitle + AppCommonUtils.formatPrice(subscribeBean.getPriceMin()) + "—" + AppCommonUtils.formatPrice(subscribeBean.getPriceMax()) + rentAreaType;
                } else {
                    money = rentAreaTypeTitle + AppCommonUtils.formatPrice(subscribeBean.getPriceMax()) + rentAreaType + "以下";
                }
            }

            String mianji;

            // Same open-ended rules as the price, applied to the area bounds with m² as the unit.
            if (subscribeBean.getAreaMax() == 0) {
                if (subscribeBean.getAreaMin() > 0) { // 如果是下限不为0
                    mianji = "，" + AppCommonUtils.formatPrice((double) subscribeBean.getAreaMin()) + "m²以上";
                } else {
                    mianji = "";
                }
            } else {
                if (subscribeBean.getAreaMin() > 0) {
                    mianji = "，" + AppCommonUtils.formatPrice((double) subscribeBean.getAreaMin()) + "—" + AppCommonUtils.formatPrice((double) subscribeBean.getAreaMax()) + "m²";
                } else {
                    mianji = "，" + AppCommonUtils.formatPrice((double) subscribeBean.getAreaMax()) + "m²以下";
                }
            }


            // A separating comma goes before the room part only when at least one of the three
            // room strings is non-empty, e.g. "X，2室1厅" versus just "X" followed by area and price.
            position3 += (StringUtils.isEmpty(roomNum) && StringUtils.isEmpty(roomTort) && StringUtils.isEmpty(roomZao) ? "" : "，");
            String requirementsInfo = position3 + roomNum + roomTort + roomZao + mianji + money + "的房源";

            demandSummary.setText(requirementsInfo);

            if (subscribeBean.getMarkNameAndColor() != null && subscribeBean.getMarkNameAndColor().size() > 0) {
                // Each tag is inflated from the item layout and takes its title, text color and
                // background color from one MarkNameAndColorBean.
                tagLayout.setAdapter(new TagAdapter<MySubscribeBean.DataBean.MarkNameAndColorBean>(subscribeBean.getMarkNameAndColor()) {
                    @Override
                    public View getView(FlowLayout parent, int position, MySubscribeBean.DataBean.MarkNameAndColorBean markTagName) {
                        ColorTextView tv = (ColorTextView) LayoutInflater.from(SubscribeRentingBuyHouseActivity.this).inflate(R.layout.item_center_bottom_tag_layout, parent, false);
                        tv.setCtvTitleText(markTagName.getName());
                        tv.setCtvTitleTextColor(markTagName.getColor());
                        tv.setCtvBackgroundColor(markTagName.getBgColor());
                        return tv;
                    }
                });
            }
        }
        // Listeners are bound after the views above are looked up, because they call methods on
        // nameInput, phoneText and submitButton.
        bindListeners();
    }

    @Override
    public void onReleaseEntrustment(ReleaseEntrustmentBean releaseEntrustmentBean) {
        if (releaseEntrustmentBean.isSuccess()) {
            // showSuccessDialog must run first because it is what assigns dialog; show is then
            // called on that new instance.
            showSuccessDialog();
            dialog.show();
        } else {
            ToastUtils.showLong(releaseEntrustmentBean.getMsg());
        }
    }

    @Override
    public void onReleaseMessage(String errorMsg) {
        AppCommonUtils.setToastCenter();
        ToastUtils.showLong(errorMsg);

    }

    private void bindListeners() {
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // contactName stays null until the user types; because the text is trimmed, the
                // submit check treats null and an all-space name alike as empty.
                contactName = nameInput.getText().toString().trim();
            }
        });
        phoneText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                contactPhone = phoneText.getText().toString().trim();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure, so the user sees one toast at
                // a time; RegexUtils.isMobileSimple decides what counts as a valid number.
                if (StringUtils.isEmpty(contactName)) {
                    ToastUtils.showLong("请填写姓名");
                    return;
                }
                if (!RegexUtils.isMobileSimple(contactPhone)) {
                    ToastUtils.showLong("请填写正确的手机号码");
                    return;
                }
                if (subscribeBean == null) {
                    ToastUtils.showLong("信息获取失败");
                    return;
                }
                submitDemand();
            }
        });
    }

    /**
     * 提交需求
     */
    private void submitDemand() {
        // Copies the demand fields as they were received; the price bounds are cast to int, which
        // drops any fractional part, and messNo, sourceType and contents get fixed values.
        AddDemandBean demandBean = new AddDemandBean();
        demandBean.setAreaIDs(subscribeBean.getAreaId());
        demandBean.setContacts(contactName);
        demandBean.setCountF(subscribeBean.getCountF());
        demandBean.setCountT(subscribeBean.getCountT());
        demandBean.setCountW(subscribeBean.getCountW());
        demandBean.setDemandType(subscribeBean.getSubscribeType());
        demandBean.setMaxArea(subscribeBean.getAreaMax());
        demandBean.setMinArea(subscribeBean.getAreaMin());
        demandBean.setMaxPrice((int) subscribeBean.getPriceMax());
        demandBean.setMinPrice((int) subscribeBean.getPriceMin());
        demandBean.setMessNo(0);
        demandBean.setShangQuanIDs(subscribeBean.getShangQuanId());
        demandBean.setSourceType(2);
        demandBean.setContents("");
        demandBean.setMobile(contactPhone);
        // Since submit only runs with a demand present, this is the demand's city id set in
        // initVariables.
        demandBean.setCityID(cityId);

        ReleaseEntrustmentPresenter releaseEntrustmentPresenter = new ReleaseEntrustmentPresenter(demandBean);
        releaseEntrustmentPresenter.setView(this);
        // The request goes through the presenter, which reports back to this activity through the
        // view set above; tipDialog is the inherited dialog passed along to it.
        releaseEntrustmentPresenter.getHttpData(tipDialog);
    }

    private void showSuccessDialog() {
        // The layout is inflated with no parent, so its size comes from the width and height
        // dimensions given to CommonDialog.
        RelativeLayout mCircleView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_default_sucess, null);
        dialog = CommonDialog.getDialog(this,
                R.style.StyleDialog,
                mCircleView,
                (int) getResources().getDimension(R.dimen.x580),
                (int) getResources().getDimension(R.dimen.y410),
                Gravity.CENTER, false);
        // Not cancelable, so the user must pick one of the two buttons; both close the dialog and
        // finish the activity.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The confirm button opens MyEntrustActivity before finishing this screen.
                JumpActivity(MyEntrustActivity.class);
                finish();
            }
        });
    }
}
