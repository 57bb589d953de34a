/*
 * Shows the progress steps of one contract, named by the "flowID" extra, along with the
 * responsible agent's avatar, name and a call button. initVariables reads the extras, sets up the
 * list, and then asks ContractProcessPresenter for the steps. The steps return through
 * onContractProcess, which updates the planned-date line and section visibility and fills the
 * adapter. Tapping a step not yet evaluated opens the evaluation screen, and a RESULT_OK return
 * makes the presenter fetch the steps again so the list updates.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.view.RoundImageView;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.adapter4.ContractProcessAdapter;
import com.lorronia.fangfaner.callback.ContractProcessCallback;
import com.lorronia.fangfaner.entity.ContractProcessBean;
import com.lorronia.fangfaner.presenter.ContractProcessPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyContractProcessActivity extends BaseActivity implements ContractProcessCallback {

    private RecyclerView processList;
    private TextView responsibleText;
    private RoundImageView agentAvatar;
    private TextView callText;
    private ContractProcessAdapter processAdapter;
    private ContractProcessPresenter processPresenter;
    private int flowId;
    private String agentName;
    private String agentPhone;
    private String agentImg;
    private int contractState;
    private String planCompleteDate;
    private RelativeLayout evaluateLayout;

    public MyContractProcessActivity() {
        new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_contract_process;
    }

    /**
     * The planned text is empty when planCompleteDate is null or empty, otherwise "计划" + date +
     * "完成". A contractState of 5 shows the cancel section and hides the process and evaluate
     * sections; any other value does the reverse.
     */
    private void updatePlanState(List<ContractProcessBean.DataBean> dataBeans) {
        LinearLayout cancelLayout = findViewById(R.id.layout_cancel);
        LinearLayout processLayout = findViewById(R.id.layout_process);
        TextView tipTextView = findViewById(R.id.text_plan);
        String planString = StringUtils.isEmpty(planCompleteDate) ? "" : "计划" + planCompleteDate + "完成";
        tipTextView.setText(planString);
        if (contractState == 5) {
            processLayout.setVisibility(View.GONE);
            cancelLayout.setVisibility(View.VISIBLE);
            evaluateLayout.setVisibility(View.GONE);
        } else {
            processLayout.setVisibility(View.VISIBLE);
            cancelLayout.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs processList and flowId set, so initVariables calls it last; a missing "flowID" extra
     * gives -1.
     */
    private void initData() {
        processPresenter = new ContractProcessPresenter(processList);
        processPresenter.setContractProcessView(this);
        processPresenter.setContractId(flowId);
        processPresenter.getHttpData();
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTittile("合同进度");
        // Both ints fall back to defaults when absent: -1 for the flow id, 0 for the state, which
        // leaves the normal process layout visible.
        flowId = getIntent().getIntExtra("flowID", -1);
        agentName = getIntent().getStringExtra("extra_agent_name");
        agentPhone = getIntent().getStringExtra("extra_agent_phone");
        agentImg = getIntent().getStringExtra("extra_agent_img");
        contractState = getIntent().getIntExtra("ContractState", 0);
        planCompleteDate = getIntent().getStringExtra("PlanCompleteDate");
        processList = findViewById(R.id.recycler_process);
        responsibleText = findViewById(R.id.text_company);
        agentAvatar = findViewById(R.id.image_avatar);
        callText = findViewById(R.id.text_call);
        evaluateLayout = findViewById(R.id.relative_evaluate);
        processAdapter = new ContractProcessAdapter();
        processList.setLayoutManager(new LinearLayoutManager(this));
        processList.setAdapter(processAdapter);

        // Only steps whose isEvaluate is 0 open the evaluation screen, with the step's id, agent
        // image, name and mobile. Steps with any other value ignore the click.
        processAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int evaluateState = processAdapter.getData().get(position).getIsEvaluate();
            if (evaluateState == 0) {
                Intent intent = new Intent(this, ContractEvaluationActivity.class);
                intent.putExtra("EvaluationID", processAdapter.getData().get(position).getId());
                intent.putExtra("AgentImg", processAdapter.getData().get(position).getAgentImage());
                intent.putExtra("AgentName", processAdapter.getData().get(position).getLaterExecutiveName());
                intent.putExtra("AgentPhone", processAdapter.getData().get(position).getLaterExecutiveMobile());
                // Request code 1100 is passed, but onActivityResult reloads on any RESULT_OK
                // without checking it.
                startActivityForResult(intent, 1100);
            }
        });
        AppCommonUtils.loadImageWithPlaceholder(this, R.drawable.ic_img_avatar_placeholder_work, agentImg, agentAvatar);
        // A missing agent name extra shows as the text "null" after the prefix.
        responsibleText.setText("当前节点负责人：" + agentName);
        callText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppCommonUtils.callPhone(MyContractProcessActivity.this, agentPhone, "");
            }
        });
        initData();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches through the same presenter, so the new list arrives again in
        // onContractProcess.
        if (resultCode == RESULT_OK) {
            processPresenter.getHttpData();
        }
    }

    @Override
    public void onContractProcess(ContractProcessBean contractProcessBean) {
        // Plan text and visibility change only when at least one step came back; an empty list
        // still replaces the adapter data.
        if (contractProcessBean.getData().size() > 0) {
            updatePlanState(contractProcessBean.getData());
        }
        processAdapter.setNewData(contractProcessBean.getData());
    }
}
