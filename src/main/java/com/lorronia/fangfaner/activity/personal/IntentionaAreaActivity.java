/*
 * Lets the user pick up to three intended areas, each a province and optionally one of its
 * districts, and passes them on to IntentionalUnitActivity. On start it builds a bottom wheel
 * dialog, then asks SelectAreaPresenter for the areas of the city id kept in shared preferences.
 * showSelectArea fills parallel name and id lists and the two wheels from that response. The
 * filter button opens the dialog only after that data has arrived. Each confirmed pick is appended
 * at the same index to five parallel selected lists and shown as a tag, and tapping a tag removes
 * it from all five. Submit turns the selected ids into up to three "provinceId,districtId"
 * strings.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter.WheelTextAdapter;
import com.lorronia.fangfaner.callback.SelectAreaView;
import com.lorronia.fangfaner.entity.SelectAreaBean;
import com.lorronia.fangfaner.presenter.SelectAreaPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.wx.wheelview.widget.WheelView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntentionaAreaActivity extends BaseActivity implements View.OnClickListener, SelectAreaView {


    /**
     * Shows one tag per chosen area, backed by selectedLabels; its adapter is replaced on each new
     * pick.
     */
    private TagFlowLayout tagFlowLayout;

    //选中的区域
    private String position1, position2, position3;
    //订阅的类型
    private int subscribeType;
    private CommonDialog areaDialog;
    private WheelView provinceWheel;
    private WheelView districtWheel;
    /**
     * Positions last reported by the province and district wheels; the confirm button reads them
     * as indexes into provinceNames/provinceIds and into that province's inner district lists.
     */
    private int provinceIndex;
    private int districtIndex;
    //全部省份名称
    private List<String> provinceNames = new ArrayList<>();
    //全部省份id
    private List<String> provinceIds = new ArrayList<>();
    //用于接口返回，所有能选的省份和区
    private List<List<String>> districtNames = new ArrayList<>();
    /**
     * districtNames and districtIds are indexed first by province position, matching
     * provinceNames, then by district; a province with no districts holds a single entry, an empty
     * name with id "0".
     */
    private List<List<String>> districtIds = new ArrayList<>();
    /**
     * These four lists and selectedLabels are kept in step: confirm appends to all five and a tag
     * tap removes the same position from all five, so index i describes one chosen area
     * everywhere; buildPositionArgs relies on this.
     */
    private List<String> selectedProvinceIds = new ArrayList<>();
    private List<String> selectedDistrictIds = new ArrayList<>();
    private List<String> selectedProvinceNames = new ArrayList<>();
    private List<String> selectedDistrictNames = new ArrayList<>();
    //所有选中标签
    private List<String> selectedLabels = new ArrayList<>();
    /**
     * Maps a province name to its district names and is handed to the province wheel so the
     * district wheel can follow it; two provinces with the same name would share the later one's
     * list.
     */
    private HashMap<String, List<String>> districtMap = new HashMap<>();

    @Override
    public void initVariables(Bundle savedInstanceState) {
        // -1 when the extra is absent; the value is only forwarded to the next screen.
        subscribeType = getIntent().getIntExtra("subscribeType", -1);
        Button actionSubmit = (Button) findViewById(R.id.action_submit);
        ImageView filter = (ImageView) findViewById(R.id.filter);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.flow_layout);
        ImageView goBack = (ImageView) findViewById(R.id.goBack);
        filter.setOnClickListener(this);
        goBack.setOnClickListener(this);
        actionSubmit.setOnClickListener(this);
        // The dialog and its wheels must exist before loading starts, since showSelectArea writes
        // data straight into provinceWheel and districtWheel.
        setupAreaDialog();
        loadAreaData();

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
                //获取选择的区域
                buildPositionArgs();
                // position1 is empty only when no area was chosen, because a chosen area always
                // yields at least a comma.
                if (StringUtils.isEmpty(position1)) {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showLong("至少选择一个区域");
                } else {
                    //跳转到意向单位
                    Intent intent = new Intent(this, IntentionalUnitActivity.class);
                    intent.putExtra("subscribeType", subscribeType);
                    intent.putExtra("Position1", position1);
                    intent.putExtra("Position2", position2);
                    intent.putExtra("Position3", position3);
                    JumpActivity(intent);
                }
                break;
            //    返回
            case R.id.goBack:
                onBackPressed();
                break;
            case R.id.filter:
                // provinceNames stays empty until showSelectArea has filled it, so the dialog is
                // never opened with empty wheels.
                if (provinceNames.size() != 0) {
                    areaDialog.show();
                } else {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showLong("区域信息正在加载");
                }
                break;
            default:
                break;
        }


    }

    /**
     * Builds "provinceId,districtId" for each of the first three chosen areas and leaves unused
     * slots as empty strings; e.g. a single pick of province "12" with no districts gives "12,0"
     * in position1 and "" in the other two. The confirm handler caps selections at three, so no
     * entries are left out.
     */
    private void buildPositionArgs() {
        String Position1 = "";
        String Position2 = "";
        String Position3 = "";
        if (selectedProvinceIds.size() > 0) {
            Position1 = selectedProvinceIds.get(0) + "," + selectedDistrictIds.get(0);
            if (selectedProvinceIds.size() > 1) {
                Position2 = selectedProvinceIds.get(1) + "," + selectedDistrictIds.get(1);
                if (selectedProvinceIds.size() > 2) {
                    Position3 = selectedProvinceIds.get(2) + "," + selectedDistrictIds.get(2);
                }

            }
        }
        position1 = Position1;
        position2 = Position2;
        position3 = Position3;
    }

    private void loadAreaData() {
        SelectAreaPresenter selectAreaPresenter = new SelectAreaPresenter();
        // The presenter loads the areas for the city_id int in shared preferences;
        // setListener(this) hands it this activity as the SelectAreaView whose showSelectArea
        // receives the result.
        selectAreaPresenter.setAreaId(SPUtils.getInstance().getInt("city_id"));
        selectAreaPresenter.setListener(this);
        selectAreaPresenter.getHttpData();
    }

    private void setupAreaDialog() {
        LinearLayout scrollView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_areas_wz, null);
        areaDialog = CommonDialog.getDialog(this, R.style.dialog, scrollView, -1, -2, Gravity.BOTTOM, true);
        WheelView.WheelViewStyle style = AppCommonUtils.getWheelViewStyle(this);
        provinceWheel = (WheelView) scrollView.findViewById(R.id.whee1);
        provinceWheel.setWheelAdapter(new WheelTextAdapter(this));
        provinceWheel.setWheelSize(5);
        provinceWheel.setSkin(WheelView.Skin.Holo);
        provinceWheel.setStyle(style);
        provinceWheel.setSelection(0);
        provinceWheel.setLoop(true);
        provinceWheel.setOnWheelItemSelectedListener((position, o) -> {
            provinceIndex = position;
        });
        districtWheel = (WheelView) scrollView.findViewById(R.id.whee2);
        districtWheel.setWheelAdapter(new WheelTextAdapter(this));
        districtWheel.setWheelSize(5);
        districtWheel.setSkin(WheelView.Skin.Holo);
        districtWheel.setStyle(style);
        districtWheel.setSelection(0);
        districtWheel.setOnWheelItemSelectedListener((position, o) -> {
            districtIndex = position;
        });

        scrollView.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // districtIndex indexes the district list of the province at provinceIndex, not a
                // flat list of all districts.
                String province = provinceNames.get(provinceIndex);
                String district = districtNames.get(provinceIndex).get(districtIndex);
                String provinceId = provinceIds.get(provinceIndex);
                String districtId = districtIds.get(provinceIndex).get(districtIndex);
                String labelStr;
                // An empty district name is the placeholder for a province without districts, so
                // its label reads province-不限 instead of ending in a dash.
                if (StringUtils.isEmpty(district))
                    labelStr = province + "-" + "不限";
                else
                    labelStr = province + "-" + district;
                // Duplicates are detected by label text, so the same province-district pair cannot
                // be added twice; a duplicate or a fourth pick only shows a toast and leaves the
                // dialog open.
                if (selectedLabels.contains(labelStr)) {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort("意向区域重复了");
                } else if (selectedLabels.size() == 3) {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showShort(" 最多选择三个意向区域");
                } else {
                    selectedLabels.add(labelStr);
                    selectedProvinceNames.add(province);
                    selectedDistrictNames.add(district);
                    selectedProvinceIds.add(provinceId);
                    selectedDistrictIds.add(districtId);
                    // A fresh adapter over the same selectedLabels list redraws all tags,
                    // including the new one.
                    tagFlowLayout.setAdapter(new TagAdapter<String>(selectedLabels) {


                        @Override
                        public View getView(FlowLayout parent, int position, String s) {
                            RelativeLayout mFlowLayout = (RelativeLayout) LayoutInflater.from(IntentionaAreaActivity.this)
                                    .inflate(R.layout.label_bg,
                                            parent, false);
                            TextView mSubTagText = (TextView) mFlowLayout.findViewById(R.id.sub_tag_text);
                            mSubTagText.setText(s);
                            return mFlowLayout;
                        }

                        // Tapping a tag deletes that area from all five selected lists at its
                        // position, then notifyDataChanged redraws the remaining tags.
                        @Override
                        public void onSelected(int position, View view) {
                            super.onSelected(position, view);
                            selectedLabels.remove(position);
                            selectedProvinceNames.remove(position);
                            selectedDistrictNames.remove(position);
                            selectedProvinceIds.remove(position);
                            selectedDistrictIds.remove(position);
                            notifyDataChanged();
                        }

                        @Override
                        public void unSelected(int position, View view) {
                            super.unSelected(position, view);

                        }
                    });
                    // Resets both wheels and their stored positions to the first entry, so the
                    // next opening starts from the first province and the indexes match what the
                    // wheels show.
                    provinceIndex = 0;
                    districtIndex = 0;
                    districtWheel.setSelection(0);
                    provinceWheel.setSelection(0);
                    areaDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intentiona_area;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setSuperLayoutId(R.layout.actionbar_title);
        super.onCreate(savedInstanceState);
    }

    /**
     * 展示省份
     */
    @Override
    public void showSelectArea(SelectAreaBean selectAreaBean) {
        // A null response, null data or an empty province list leaves the lists empty, so the
        // filter button keeps showing the loading message.
        if (selectAreaBean == null || selectAreaBean.getData() == null || selectAreaBean.getData().size() == 0) {
            return;
        }
        if (selectAreaBean.getData().size() > 0) {
            for (int i = 0; i < selectAreaBean.getData().size(); i++) {
                String name = selectAreaBean.getData().get(i).getParamName();
                String id = selectAreaBean.getData().get(i).getParamID();
                provinceNames.add(name);
                provinceIds.add(id);
                // Each province gets its own district name and id lists, appended at the same
                // position as the province so the outer lists stay aligned with provinceNames.
                List<String> provinceDistrictNames = new ArrayList<>();
                List<String> provinceDistrictIds = new ArrayList<>();
                // A province with no districts gets one placeholder entry, an empty name and id
                // "0", so the district wheel has an item to show and confirming yields a
                // "provinceId,0" position.
                if (selectAreaBean.getData().get(i).getData().size() == 0) {
                    provinceDistrictNames.add("");
                    provinceDistrictIds.add("0");
                } else {
                    for (int j = 0; j < selectAreaBean.getData().get(i).getData().size(); j++) {
                        String districtName = selectAreaBean.getData().get(i).getData().get(j).getParamName();
                        String districtId = selectAreaBean.getData().get(i).getData().get(j).getParamID();
                        provinceDistrictNames.add(districtName);
                        provinceDistrictIds.add(districtId);
                    }
                }
                districtNames.add(provinceDistrictNames);
                districtIds.add(provinceDistrictIds);
            }
        }
        // districtMap is filled from the aligned lists; with duplicate province names the last
        // list wins.
        for (int i = 0; i < provinceNames.size(); i++) {
            districtMap.put(provinceNames.get(i), districtNames.get(i));
        }
        provinceWheel.setWheelData(provinceNames);
        // The district wheel starts with the districts of the province wheel's current selection,
        // then join and joinDatas link it to the province wheel through districtMap.
        districtWheel.setWheelData(districtNames.get(provinceWheel.getSelection()));
        provinceWheel.join(districtWheel);
        provinceWheel.joinDatas(districtMap);
    }


}
