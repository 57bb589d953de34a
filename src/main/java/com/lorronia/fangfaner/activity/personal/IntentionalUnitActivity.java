/*
 * Collects the house-type part of a subscription and forwards it to IntentionLabelActivity, along
 * with the subscribeType and three position strings received from the area screen. A range seek
 * bar sets minArea and maxArea in steps of 10, and a maxArea of 0 is sent when the upper thumb
 * sits at its 500 limit. A bottom dialog with three wheels sets the bedroom, living-room and
 * bathroom counts, with -1 meaning 不限, and writes a summary line.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter.WheelTextAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向单位
 */
public class IntentionalUnitActivity extends BaseActivity implements View.OnClickListener {


    private int subscribeType;
    private String position1;
    private String position2;
    private String position3;
    private RangeSeekBar rangeSeekBar;
    /**
     * Area bounds sent on submit; both start at the slider's 0 to 500 span, and the range listener
     * sets maxArea to 0 once the upper value reaches 500.
     */
    private int minArea, maxArea;
    private TextView summaryText;
    private CommonDialog roomDialog;


    List<String> rentTypes = new ArrayList<>();
    List<String> bedroomCounts = new ArrayList<>();
    List<String> livingRoomCounts = new ArrayList<>();
    List<String> bathroomCounts = new ArrayList<>();
    /**
     * -1 stands for 不限 and is what gets sent if the room dialog is never confirmed.
     */
    private int bedroomCount = -1, livingRoomCount = -1, bathroomCount = -1;
    int isJointRent = 0;
    /**
     * Last positions reported by the three wheels; position 0 is 不限 in each list.
     */
    private int bedroomIndex = 0, livingRoomIndex = 0, bathroomIndex = 0;

    @Override
    public void initVariables(Bundle savedInstanceState) {
        subscribeType = getIntent().getIntExtra("subscribeType", -1);
        position1 = getIntent().getStringExtra("Position1");
        position2 = getIntent().getStringExtra("Position2");
        position3 = getIntent().getStringExtra("Position3");

        ImageView goBack = (ImageView) findViewById(R.id.goBack);
        RelativeLayout actionSelect = (RelativeLayout) findViewById(R.id.action_select);
        rangeSeekBar = (RangeSeekBar) findViewById(R.id.range_seek_bar);
        Button actionSubmit = (Button) findViewById(R.id.action_submit);
        summaryText = (TextView) findViewById(R.id.summary);
        // Matches the text the room dialog writes when all three wheels are at 不限.
        summaryText.setText("不限室不限厅不限卫");


        // The listener is attached only after this initial value, so minArea and maxArea are set
        // by hand to agree with it, and maxArea stays 500 until a thumb moves.
        rangeSeekBar.setValue(0, 500);
        rangeSeekBar.getRightSeekBar().setIndicatorText("不限");
        minArea = 0;
        maxArea = 500;
        rangeSeekBar.setIndicatorTextDecimalFormat("1");
        rangeSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {


                // Both ends are truncated down to a multiple of 10; e.g. min 23.5 and max 437
                // become 20 and 430.
                if (max % 10 != 0f) {
                    max = max - max % 10;
                }
                if (min % 10 != 0f) {
                    min = min - min % 10;
                }

                minArea = (int) min;
                maxArea = (int) max;

                // At the 500 top the upper bound counts as 不限 and maxArea is sent as 0. If the
                // thumbs are within 100, both values go in the right label, e.g. min 450 shows
                // "450   不限", and the left label is blank; otherwise each thumb shows its own
                // value.
                if (maxArea >= 500) {
                    if (min % 10 != 0f) {
                        min = min - min % 10;
                    }
                    if (max - min <= 100) {
                        rangeSeekBar.getRightSeekBar().setIndicatorText((int) min + "   不限");
                        rangeSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        rangeSeekBar.getRightSeekBar().setIndicatorText("不限");
                        rangeSeekBar.getLeftSeekBar().setIndicatorText((int) min + "");
                    }
                    maxArea = 0;

                } else {
                    // Below 500 the same merging applies when the thumbs are within 40, e.g. 100
                    // and 130 show as "100   130" on the right thumb.
                    if (max - min <= 40) {
                        rangeSeekBar.getRightSeekBar().setIndicatorText(minArea + "   " + maxArea);
                        rangeSeekBar.getLeftSeekBar().setIndicatorText("");
                    } else {
                        rangeSeekBar.getRightSeekBar().setIndicatorText(maxArea + "");
                        rangeSeekBar.getLeftSeekBar().setIndicatorText(minArea + "");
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


        goBack.setOnClickListener(this);
        actionSelect.setOnClickListener(this);
        actionSubmit.setOnClickListener(this);
        rentTypes.add("整租");
        rentTypes.add("合租");
        // The living-room and bathroom lists hold 不限 then 0 to 9 (11 items), while the bedroom
        // list holds 不限 then 1 to 9 (10 items), so index 0 is 不限 in all three.
        livingRoomCounts.add("不限");
        bathroomCounts.add("不限");
        bedroomCounts.add("不限");
        for (int i = 0; i < 10; i++) {
            livingRoomCounts.add(i + "");
        }
        for (int i = 0; i < 10; i++) {
            bathroomCounts.add(i + "");
        }
        for (int i = 1; i < 10; i++) {
            bedroomCounts.add(i + "");
        }
        setupRoomDialog();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //是否完成
            case R.id.action_submit:
                // Covers a slider that was never moved: maxArea is still 500 from setup and is
                // sent as 0, like any top-of-range value.
                if (maxArea == 500)
                    maxArea = 0;
                //跳转到意向标签界面
                Intent intent = new Intent(this, IntentionLabelActivity.class);
                intent.putExtra("subscribeType", subscribeType);
                // Room counts go out as -1 for 不限, otherwise as the chosen number.
                intent.putExtra("CountF", bedroomCount);
                intent.putExtra("CountT", livingRoomCount);
                intent.putExtra("CountW", bathroomCount);
                intent.putExtra("IsJointRent", isJointRent);
                intent.putExtra("minArea", minArea);
                intent.putExtra("maxArea", maxArea);
                intent.putExtra("Position1", position1);
                intent.putExtra("Position2", position2);
                intent.putExtra("Position3", position3);
                JumpActivity(intent);
                break;
            //    返回
            case R.id.goBack:
                onBackPressed();
                break;
            //选择户型
            case R.id.action_select:
                roomDialog.show();
                break;

            default:
                break;
        }


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_intentional_unit;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setSuperLayoutId(R.layout.actionbar_title);
        super.onCreate(savedInstanceState);
    }


    private void setupRoomDialog() {
        LinearLayout scrollView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_roomcount_wz, null);
        roomDialog = CommonDialog.getDialog(this, R.style.dialog, scrollView, -1, -2, Gravity.BOTTOM, true);
        // One style object is shared by all three wheels.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.textColor = getResources().getColor(R.color.gray_light);
        style.textSize = 18;
        style.selectedTextSize = 22;
        style.selectedTextColor = getResources().getColor(R.color.mainback);
        style.holoBorderColor = getResources().getColor(R.color.titlebar);
        WheelView bedroomWheel = (WheelView) scrollView.findViewById(R.id.room_count_wheel1);
        bedroomWheel.setWheelAdapter(new WheelTextAdapter(this));
        bedroomWheel.setWheelSize(5);

        bedroomWheel.setSkin(WheelView.Skin.Holo);
        bedroomWheel.setWheelData(bedroomCounts);
        bedroomWheel.setStyle(style);
        bedroomWheel.setSelection(1);
        bedroomWheel.setLoop(true);
        bedroomWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                bedroomIndex = position;
            }
        });
        WheelView livingRoomWheel = (WheelView) scrollView.findViewById(R.id.room_count_wheel2);
        livingRoomWheel.setWheelAdapter(new WheelTextAdapter(this));
        livingRoomWheel.setWheelSize(5);

        livingRoomWheel.setSkin(WheelView.Skin.Holo);
        livingRoomWheel.setWheelData(livingRoomCounts);
        livingRoomWheel.setStyle(style);
        livingRoomWheel.setSelection(1);
        livingRoomWheel.setLoop(true);
        livingRoomWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                livingRoomIndex = position;
            }
        });

        WheelView bathroomWheel = (WheelView) scrollView.findViewById(R.id.room_count_wheel3);
        bathroomWheel.setWheelAdapter(new WheelTextAdapter(this));
        bathroomWheel.setWheelSize(5);

        bathroomWheel.setSkin(WheelView.Skin.Holo);
        bathroomWheel.setWheelData(bathroomCounts);
        bathroomWheel.setStyle(style);
        bathroomWheel.setSelection(1);
        bathroomWheel.setLoop(true);
        bathroomWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                bathroomIndex = position;
            }
        });
        scrollView.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 is 不限 and maps to -1, and any other index is parsed from the list text.
                // For example, bedroomIndex 2 gives 2 and living-room index 1 gives 0, because the
                // lists start at different numbers.
                if (bedroomIndex == 0)
                    bedroomCount = -1;
                else
                    bedroomCount = Integer.parseInt(bedroomCounts.get(bedroomIndex));
                if (livingRoomIndex == 0)
                    livingRoomCount = -1;
                else
                    livingRoomCount = Integer.parseInt(livingRoomCounts.get(livingRoomIndex));
                if (bathroomIndex == 0)
                    bathroomCount = -1;
                else
                    bathroomCount = Integer.parseInt(bathroomCounts.get(bathroomIndex));
                // The summary uses the list text directly, so 不限 appears as a word, e.g.
                // "2室0厅不限卫".
                summaryText.setText(bedroomCounts.get(bedroomIndex) + "室" + livingRoomCounts.get(livingRoomIndex) + "厅" + bathroomCounts.get(bathroomIndex) + "卫");
                roomDialog.dismiss();
            }
        });
    }


}
