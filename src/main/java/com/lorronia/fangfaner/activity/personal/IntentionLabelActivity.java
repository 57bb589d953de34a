/*
 * One step of a subscription flow: it offers selectable tags and forwards every criterion it
 * received, plus the chosen tags, to PriceRangeActivity. initVariables copies the criteria from
 * the intent, with -1 as the fallback for each number, sets the selection limit to 2 for
 * subscribeType 2 and to 3 otherwise, and asks SelectMarkPresenter for the tags of the city saved
 * in SharedPreferences. The presenter replies through showSelectMark, which fills two parallel
 * lists of names and ids and attaches a tag adapter. On confirm, the selected positions are joined
 * into comma-separated name and code strings for the next screen.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.callback.SelectMarkView;
import com.lorronia.fangfaner.entity.SelectMarkBean;
import com.lorronia.fangfaner.presenter.SelectMarkPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class IntentionLabelActivity extends BaseActivity implements SelectMarkView {
    private int subscribeType;
    private String position1, position2, position3;
    private int countF, countT, countW;
    private int isJointRent = 0;
    private int minArea, maxArea;
    private String markName = "", markCode = "";
    private TagFlowLayout labelLayout;
    /**
     * markIds and markNames are filled together, so index i in each refers to the same tag.
     */
    private List<String> markIds = new ArrayList<>();
    private List<String> markNames = new ArrayList<>();
    private ImageView backButton;
    private Button confirmButton;
    private int maxSelectCount;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_intention_label;
    }


    @Override
    public void initVariables(Bundle bundle) {
        subscribeType = getIntent().getIntExtra("subscribeType", -1);
        position1 = getIntent().getStringExtra("Position1");
        position2 = getIntent().getStringExtra("Position2");
        position3 = getIntent().getStringExtra("Position3");
        countF = getIntent().getIntExtra("CountF", -1);
        countT = getIntent().getIntExtra("CountT", -1);
        countW = getIntent().getIntExtra("CountW", -1);
        isJointRent = getIntent().getIntExtra("IsJointRent", -1);
        minArea = getIntent().getIntExtra("minArea", -1);
        maxArea = getIntent().getIntExtra("maxArea", -1);
        // The computed limit is handed to the presenter through setPageIndex below.
        maxSelectCount = subscribeType == 2 ? 2 : 3;
        // City id comes from SharedPreferences, 0 when nothing has been saved.
        int cityId = SPUtils.getInstance().getInt("CityID",0);
        confirmButton = findViewById(R.id.confirmButton);
        SelectMarkPresenter selectMarkPresenter = new SelectMarkPresenter();
        selectMarkPresenter.setCityId(cityId);
        selectMarkPresenter.setPageIndex(maxSelectCount);
        selectMarkPresenter.setListener(this);
        selectMarkPresenter.getHttpData();
        labelLayout = findViewById(R.id.labelLayout);
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentionLabelActivity.this.onBackPressed();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String markNamesResult = "";
                String markCodesResult = "";
                // Each selected position indexes both parallel lists, e.g. names [A, B, C] with
                // positions 0 and 2 give "A,C," before trimming, in the set's iteration order.
                for (Integer selectPos : labelLayout.getSelectedList()) {
                    markNamesResult += markNames.get(selectPos) + ",";
                    markCodesResult += markIds.get(selectPos) + ",";
                }
                // Drops the trailing comma; with nothing selected both strings stay empty and are
                // forwarded that way.
                if (markNamesResult.length() > 1) {
                    markNamesResult = markNamesResult.substring(0, markNamesResult.length() - 1);
                    markCodesResult = markCodesResult.substring(0, markCodesResult.length() - 1);
                }
                markName = markNamesResult;
                markCode = markCodesResult;
                // All incoming criteria are passed on unchanged under the same keys, along with
                // MarkName and MarkCode.
                Intent intent = new Intent(IntentionLabelActivity.this, PriceRangeActivity.class);
                intent.putExtra("subscribeType", subscribeType);
                intent.putExtra("CountF", countF);
                intent.putExtra("CountT", countT);
                intent.putExtra("CountW", countW);
                intent.putExtra("IsJointRent", isJointRent);
                intent.putExtra("minArea", minArea);
                intent.putExtra("maxArea", maxArea);
                intent.putExtra("MarkName", markName);
                intent.putExtra("MarkCode", markCode);
                intent.putExtra("Position1", position1);
                intent.putExtra("Position2", position2);
                intent.putExtra("Position3", position3);
                JumpActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout id is set before super.onCreate runs.
        setSuperLayoutId(2131427363);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void showSelectMark(SelectMarkBean markBean) {
        // A null bean or null data list leaves the lists untouched and only shows a centred toast.
        if (markBean != null && markBean.getData() != null) {
            for (int i = 0; i < markBean.getData().size(); i++) {
                String markName = markBean.getData().get(i).getParamName();
                String markId = markBean.getData().get(i).getParamID();
                // Entries are appended, not replaced, keeping the two lists in the same order as
                // the response.
                markNames.add(markName);
                markIds.add(markId);
            }
            labelLayout.setAdapter(new TagAdapter<String>(markNames) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView) LayoutInflater.from(IntentionLabelActivity.this)
                            .inflate(R.layout.tv, parent, false);
                    tv.setText(o);
                    return tv;
                }

                @Override
                public void onSelected(int position, View view) {
                    super.onSelected(position, view);
                    view.setBackground(getResources().getDrawable(R.drawable.shape_tb_text_select));
                    ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                }

                @Override
                public void unSelected(int position, View view) {
                    super.unSelected(position, view);
                    view.setBackground(getResources().getDrawable(R.drawable.shape_tb_text_normal));
                    ((TextView) view).setTextColor(getResources().getColor(R.color.mainback));
                }
            });
        } else {
            AppCommonUtils.setToastCenter();
            ToastUtils.showLong("暂无标签");
        }

    }
}
