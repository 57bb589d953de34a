/*
 * Collects a building's floor area, room layout, orientation, floor and total floors, then submits
 * them as a price-assessment request. Text watchers turn the three text inputs into numeric fields
 * as the user types. Two bottom dialogs with wheel pickers fill in the room counts and the
 * orientation. The orientation list is requested when the screen starts and arrives through
 * showSelectOrientation or onOrientationFailed. The submit click checks the parsed fields in a
 * fixed order, builds a request bean and hands it to an assessment presenter, whose callback opens
 * the results screen on success or shows the server message otherwise.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter.WheelTextAdapter;
import com.lorronia.fangfaner.callback.AssessmentResultCallback;
import com.lorronia.fangfaner.callback.SelectOrientationView;
import com.lorronia.fangfaner.entity.SelectAssessmentRequestBean;
import com.lorronia.fangfaner.entity.SelectAssessmentResultBean;
import com.lorronia.fangfaner.entity.SelectOrientationBean;
import com.lorronia.fangfaner.presenter.SelectAssessmentPresenter;
import com.lorronia.fangfaner.presenter.SelectOrientationPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.lorronia.fangfaner.view.DecimalInputFilter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：房价评估
 */
public class AssessmentSubmitActivity extends BaseActivity implements View.OnClickListener, SelectOrientationView, AssessmentResultCallback {

    private EditText areaInput;
    private LinearLayout roomTypeButton;
    private TextView roomTypeText;
    private EditText totalFloorInput;
    private EditText floorInput;
    private Button submitButton;
    private LinearLayout orientationLayout;
    private TextView orientationText;
    /**
     * Raw trimmed texts kept by the watchers; submit checks areaText for emptiness, while the
     * numeric fields below hold the parsed values.
     */
    private String areaText;
    private String floorText;
    private String totalFloorText;
    /**
     * Parsed values that submit reads; each is 0 when its input is empty, and area is also 0 for
     * the text "0.".
     */
    private double area;
    private int floorNum;
    private int totalFloors;
    /**
     * Wheel data for the three room pickers; index 0 of each list is "不限" (no limit).
     */
    private List<String> bedroomOptions = new ArrayList<>();
    private List<String> livingRoomOptions = new ArrayList<>();
    private List<String> bathroomOptions = new ArrayList<>();
    /**
     * Counts sent in the request, written only when the room dialog is confirmed; -1 means no
     * limit, and they stay 0 if the dialog is never confirmed.
     */
    private int bedroomCount = 0;
    private int livingRoomCount = 0;
    private int bathroomCount = 0;
    private CommonDialog roomDialog;
    private CommonDialog orientationDialog;
    private WheelView orientationWheel;
    /**
     * Orientation entries from the server, replaced as a whole in showSelectOrientation;
     * orientations holds their names in the same order, so one wheel position indexes both lists.
     */
    private List<SelectOrientationBean.DataBean> orientationStrings = new ArrayList<>();
    private int orientationIndex = 0;
    private List<String> orientations = new ArrayList<>();
    /**
     * Current positions of the three room wheels, updated on every selection change and read only
     * when the room dialog is confirmed.
     */
    private int bedroomIndex = 0;
    private int livingRoomIndex = 0;
    private int bathroomIndex = 0;
    /**
     * Building id from the launching intent; it is -1 if the extra is absent.
     */
    private int buildingCode;
    private String orientationName;
    /**
     * Kept as the string from the server entry and parsed to int only when the request is built.
     */
    private String orientationId;

    /**
     * orientationLoaded becomes true after a response arrives, and orientationLoadFailed after a
     * failure; together they decide whether a tap on the orientation row opens the picker or asks
     * again.
     */
    private boolean orientationLoadFailed;
    private boolean orientationLoaded;
    /**
     * Static, so it outlives this activity after finish() and can be read by other screens; it is
     * set true after a successful assessment.
     */
    public static boolean assessmentSubmitted = false; //评估按钮是否点击过

    /**
     * Both picker dialogs are built before the orientation request is sent, so orientationWheel
     * exists by the time showSelectOrientation writes data into it.
     */
    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTittile("房价评估");
        String buildingName = getIntent().getStringExtra("BuildingName");
        buildingCode = getIntent().getIntExtra("BuildingCode", -1);
        ((TextView) findViewById(R.id.tv_building_name)).setText(buildingName);
        areaInput = findViewById(R.id.et_area);
        roomTypeButton = findViewById(R.id.ll_select_room_type);
        roomTypeText = findViewById(R.id.tv_select_room_type);
        orientationLayout = findViewById(R.id.ll_orientation);
        orientationText = findViewById(R.id.tv_orientation);
        floorInput = findViewById(R.id.et_floor);
        totalFloorInput = findViewById(R.id.et_total_floor);
        roomTypeText.setText("");
        submitButton = findViewById(R.id.btn_submit_assessment);

        roomTypeButton.setOnClickListener(this);
        orientationLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        InputFilter[] filters = {new DecimalInputFilter(9999, 2)};
        areaInput.setFilters(filters);
        AppCommonUtils.setToastCenter();

        initRoomPicker();
        initOrientationPicker();

        requestOrientations();
        bindInputWatchers();
    }

    /**
     * 绑定输入框的TextWatcher
     */
    private void bindInputWatchers() {
        // 为 area 添加 TextWatcher
        areaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 限制首位不能为 '0'
                if (s.toString().startsWith("0") && s.toString().length() == 1) {
                    // 强制清空输入框
                    areaInput.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text or "0." leaves area at 0; anything else is parsed, so "85.5" gives
                // 85.5.
                areaText = areaInput.getText().toString().trim();
                if (!StringUtils.isEmpty(areaText) && !StringUtils.equals(areaText, "0.")) {
                    area = Double.parseDouble(areaText);
                } else {
                    area = 0;
                }
            }
        });

        // 为 floorInput 添加 TextWatcher
        floorInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                floorText = floorInput.getText().toString().trim();
                if (!StringUtils.isEmpty(floorText)) {
                    // A non-positive floor shows a toast and clears the field. The clear runs this
                    // watcher again with empty text, so floorNum ends up 0; typing "0" leaves
                    // floorNum at 0.
                    floorNum = Integer.parseInt(floorText);
                    if (floorNum <= 0) {
                        // 提示错误信息
                        ToastUtils.showLong("请填写正确的楼层数");
                        // 清空输入框
                        floorInput.setText("");
                    }
                } else {
                    floorNum = 0;
                }
            }
        });

        // 为 totalFloorInput 添加 TextWatcher
        totalFloorInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                totalFloorText = totalFloorInput.getText().toString().trim();
                if (!StringUtils.isEmpty(totalFloorText)) {
                    // Same rule as the floor field: a non-positive total shows a toast and clears
                    // the field, and the re-entry resets totalFloors to 0.
                    totalFloors = Integer.parseInt(totalFloorText);
                    if (totalFloors <= 0) {
                        // 提示错误信息
                        ToastUtils.showLong("请填写正确的总楼层数");
                        // 清空输入框
                        totalFloorInput.setText("");
                    }
                } else {
                    totalFloors = 0;
                }
            }
        });

        //失去焦点时收起键盘
        areaInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    KeyboardUtils.hideSoftInput(areaInput);
                }
            }
        });
        totalFloorInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    KeyboardUtils.hideSoftInput(totalFloorInput);
                }
            }
        });
        floorInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    KeyboardUtils.hideSoftInput(floorInput);
                }
            }
        });
    }


    /**
     * 请求朝向信息
     */
    private void requestOrientations() {
        // A new presenter is made for each request. With this activity as its callback, the answer
        // comes back through showSelectOrientation or onOrientationFailed. It is also called again
        // from onClick after a failure.
        SelectOrientationPresenter presenter = new SelectOrientationPresenter();
        presenter.setCallback(this);
        presenter.getHttpData();
    }

    /**
     * 初始化房型选择器
     */
    private void initRoomPicker() {
        // 初始化室、厅、卫的选项，包括 "不限"
        bedroomOptions.add("不限");
        bathroomOptions.add("不限");
        livingRoomOptions.add("不限");
        for (int i = 0; i < 10; i++) {
            livingRoomOptions.add(i + "");
        }

        for (int i = 0; i < 10; i++) {

            bathroomOptions.add(i + "");
        }
        for (int i = 1; i < 10; i++) {
            bedroomOptions.add(i + "");
        }

        LinearLayout roomPickerLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.room_picker_wheel, null);
        // The room picker is built once here and reused; onClick only shows it.
        roomDialog = CommonDialog.getDialog(this, R.style.bottomEnterAnimation, roomPickerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, true);

        WheelView.WheelViewStyle wheelViewStyle = AppCommonUtils.getWheelViewStyle(this);

        // 室
        WheelView bedroomWheel = roomPickerLayout.findViewById(R.id.wheel_picker_bed_room_number);
        bedroomWheel.setWheelAdapter(new WheelTextAdapter(this));
        bedroomWheel.setWheelSize(5);
        bedroomWheel.setSkin(WheelView.Skin.Holo);
        bedroomWheel.setWheelData(bedroomOptions);
        bedroomWheel.setStyle(wheelViewStyle);
        // Each wheel starts at position 1 and loops, so scrolling past the end wraps around.
        // Position 1 is "1" for bedrooms and "0" for living rooms and bathrooms.
        bedroomWheel.setSelection(1);
        bedroomWheel.setLoop(true);
        bedroomWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                bedroomIndex = position;

            }
        });
        // 厅
        WheelView livingRoomWheel = roomPickerLayout.findViewById(R.id.wheel_picker_living_room_number);
        livingRoomWheel.setWheelAdapter(new WheelTextAdapter(this));
        livingRoomWheel.setWheelSize(5);
        livingRoomWheel.setSkin(WheelView.Skin.Holo);
        livingRoomWheel.setWheelData(livingRoomOptions);
        livingRoomWheel.setStyle(wheelViewStyle);
        livingRoomWheel.setSelection(1);
        livingRoomWheel.setLoop(true);
        livingRoomWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                livingRoomIndex = position;
            }
        });

        // 卫
        WheelView bathroomWheel = roomPickerLayout.findViewById(R.id.wheel_picker_kitchen_number);
        bathroomWheel.setWheelAdapter(new WheelTextAdapter(this));
        bathroomWheel.setWheelSize(5);
        bathroomWheel.setSkin(WheelView.Skin.Holo);
        bathroomWheel.setWheelData(bathroomOptions);
        bathroomWheel.setStyle(wheelViewStyle);
        bathroomWheel.setSelection(1);
        bathroomWheel.setLoop(true);
        bathroomWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                bathroomIndex = position;
            }
        });

        // Turns the wheel positions into counts: position 0 gives -1, and any other position
        // parses its label. For example, positions 2, 1 and 2 give counts 2, 0 and 1 and the text
        // "2室0厅1卫". Filling roomTypeText is what the submit check treats as a chosen layout.
        roomPickerLayout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取房型值 当选择 0 时 不限 传 -1
                if (bedroomIndex == 0) {
                    bedroomCount = -1;
                } else {
                    bedroomCount = Integer.parseInt(bedroomOptions.get(bedroomIndex));
                }
                if (livingRoomIndex == 0) {
                    livingRoomCount = -1;
                } else {
                    livingRoomCount = Integer.parseInt(livingRoomOptions.get(livingRoomIndex));
                }
                if (bathroomIndex == 0) {
                    bathroomCount = -1;
                } else {
                    bathroomCount = Integer.parseInt(bathroomOptions.get(bathroomIndex));
                }
                roomTypeText.setText(bedroomOptions.get(bedroomIndex) + "室" + livingRoomOptions.get(livingRoomIndex) + "厅" + bathroomOptions.get(bathroomIndex) + "卫");
                roomDialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assessment_submit;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, because one listener serves the room row, the orientation row and
        // the submit button.
        if (v.getId() == R.id.ll_select_room_type) {
            // 显示房型选择器
            roomDialog.show();
        } else if (v.getId() == R.id.btn_submit_assessment) {
            // 处理评估按钮点击事件
            if (StringUtils.isEmpty(areaText)) {
                ToastUtils.showLong("请填写面积");
            } else if (area == 0) {
                ToastUtils.showLong("面积不得为0");
            } else if (StringUtils.isEmpty(roomTypeText.getText().toString().trim())) {
                ToastUtils.showLong("请选择户型");
            } else if (StringUtils.isEmpty(orientationName)) {
                ToastUtils.showLong("请选择朝向");
            } else if (floorNum == 0) {
                ToastUtils.showLong("请填写楼层");
            } else if (floorNum > totalFloors) {
                ToastUtils.showLong("当前楼层不可大于总楼层");
            } else {
                // 执行评估逻辑
                SelectAssessmentRequestBean bean = new SelectAssessmentRequestBean();
                bean.setArea(area)
                        .setBuildingID(buildingCode)
                        .setCountF(bedroomCount)
                        .setCountT(livingRoomCount)
                        .setCountW(bathroomCount)
                        .setOrientation(orientationName)
                        .setOrientationId(Integer.parseInt(orientationId))
                        .setFloorNum(floorNum)
                        .setSumFloor(totalFloors);

                // The result comes back to this activity through onAssessmentResult.
                SelectAssessmentPresenter assessmentPresenter = new SelectAssessmentPresenter(bean);
                assessmentPresenter.setListener(this);
                assessmentPresenter.getHttpData(tipDialog);

            }
        } else if (v.getId() == R.id.ll_orientation) {
            // Opens the picker once data has arrived. Otherwise a recorded failure triggers a new
            // request, and the "loading" toast is shown in either unloaded case.
            if (orientationLoaded) {
                // 显示朝向选择器
                orientationDialog.show();

            } else {
                if (orientationLoadFailed) {
                    ToastUtils.showLong("朝向加载失败，正在为您重新加载！");
                    requestOrientations();

                }
                ToastUtils.showLong("朝向正在加载中");


            }

        }


    }

    /**
     * Builds the orientation dialog with an empty wheel; showSelectOrientation supplies the data
     * later.
     */
    public void initOrientationPicker() {
        // 动态加载 wheel_picker_orientation.xml 布局文件
        LinearLayout orientationLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.wheel_picker_orientation, null);
        orientationDialog = CommonDialog.getDialog(this, R.style.bottomEnterAnimation, orientationLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, true);

        WheelView.WheelViewStyle wheelViewStyle = AppCommonUtils.getWheelViewStyle(this);

        orientationWheel = orientationLayout.findViewById(R.id.wheel_picker_orientation);
        orientationWheel.setWheelAdapter(new WheelTextAdapter(this));
        orientationWheel.setWheelSize(5);
        orientationWheel.setSkin(WheelView.Skin.Holo);
        orientationWheel.setStyle(wheelViewStyle);
        orientationWheel.setLoop(true);
        orientationWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                orientationIndex = position;

            }
        });
        orientationLayout.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationDialog.dismiss();

            }
        });
        orientationLayout.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry at the confirmed wheel position from orientationStrings; the
                // index matches because orientations was built from that list in the same order.
                orientationText.setText(orientationStrings.get(orientationIndex).getParamName());
                orientationName = orientationStrings.get(orientationIndex).getParamName();
                orientationId = orientationStrings.get(orientationIndex).getParamID();
                orientationDialog.dismiss();
            }
        });
    }

    /**
     * Only records the failure; the next tap on the orientation row sends the request again.
     */
    @Override
    public void onOrientationFailed() {
        // 朝向加载失败，下次点击时重新加载
        orientationLoadFailed = true;
    }

    @Override
    public void showSelectOrientation(SelectOrientationBean bean) {
        orientationLoaded = true;
        orientationStrings = bean.getData();
        orientations.clear();
        for (int i = 0; i < orientationStrings.size(); i++) {
            orientations.add(orientationStrings.get(i).getParamName());
        }
        orientationWheel.setSelection(2);
        orientationWheel.setWheelData(orientations);
    }

    @Override
    public void onAssessmentResult(SelectAssessmentResultBean bean) {
        // Success needs both the success flag and non-null data. The bean travels under the key
        // "AssessmentResul", which the results screen must read with exactly that spelling.
        // finish() removes this form from the back stack. Any other response shows its message and
        // keeps the form open.
        if (bean.isSuccess() && bean.getData() != null) {
            AssessmentActivity.inEmptyState = false;
            assessmentSubmitted = true;
            Intent intent = new Intent(this, EvaluationResultsActivity.class);
            intent.putExtra("AssessmentResul", bean);
            JumpActivity(intent);
            finish();


        } else {
            ToastUtils.showLong(bean.getMsg());
        }
    }
}
