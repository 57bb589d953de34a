/*
 * Lists agent messages for one group, passed in by id and name. MessageListPresenter loads the
 * first page into showMessageAgent and later pages into updateMessageAgent. Taps on a row's
 * avatar, call or chat icon open the agent detail page, place a call or start a chat with that
 * agent. A long press stores the row position in selectedPosition and shows a confirmation dialog.
 * Confirming sends a DeleteMessagePresenter request, and its onActionDone callback removes that
 * same row, so selectedPosition links the three steps.
 */
package com.lorronia.fangfaner.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.drarodor.androidbaselibrary.untils.GsonUtils;
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.activity.detail.AgentDetailsActivity;
import com.lorronia.fangfaner.message.AgentMessageAdapter;
import com.lorronia.fangfaner.callback.ActionView;
import com.lorronia.fangfaner.callback.MessageAgentView;
import com.lorronia.fangfaner.entity.MDPhoneDateInfo;
import com.lorronia.fangfaner.entity.MessageAgentBean;
import com.lorronia.fangfaner.presenter.DeleteMessagePresenter;
import com.lorronia.fangfaner.presenter.MessageListPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;

/**
 * 消息二级页面，经纪人消息
 *
 */
public class MessageAgentActivity extends BaseActivity implements MessageAgentView, BaseQuickAdapter.OnItemChildClickListener, ActionView {


    private RecyclerView recyclerView;

    private AgentMessageAdapter adapter;

    private MessageListPresenter presenter;

    //群聊的类型，用于获取数据
    private int groupId;

    //群聊名称
    private String groupName;

    /**
     * Written by the long-press listener, then read by the confirm button and by onActionDone. It
     * must still point to the same row when the delete finishes.
     */
    private int selectedPosition;

    //消息删除的弹框
    private CommonDialog deleteDialog;

    /**
     * The dialog is built once and reused for every long press. Its layout and dimensions come
     * from the base library's resources, and it is centred on screen.
     */
    private void showDeleteDialog(){
        RelativeLayout dialogView = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.dialog_cancle_delete, null);
        deleteDialog= CommonDialog.getDialog(this, R.style.Dialog, dialogView, (int) getResources().getDimension(R.dimen.x536),
                (int) getResources().getDimension(R.dimen.y260), Gravity.CENTER, true);

        TextView text = dialogView.findViewById(R.id.tvInfo);
        text.setText("是否删除该消息？");
        //取消操作
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        //确定删除消息
        dialogView.findViewById(R.id.btnConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //删除消息的presenter
                DeleteMessagePresenter deletePresenter = new DeleteMessagePresenter(
                        adapter.getItem(selectedPosition).getID(), adapter.getItem(selectedPosition).getMsgType());
                // The selected row's id and message type identify the message. This activity is
                // registered as the listener so its onActionDone can remove the row.
                deletePresenter.setListener(MessageAgentActivity.this);
                deletePresenter.getHttpData(tipDialog);

                // The dialog closes right after the request starts, without waiting for the
                // result.
                deleteDialog.dismiss();
            }
        });
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        groupName = getIntent().getStringExtra("GroupName");
        // A missing GroupID extra gives 0, which is still passed to the presenter as the type.
        groupId = getIntent().getIntExtra("GroupID",0);

        setTittile(groupName);

        recyclerView = findViewById(R.id.rvList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        presenter = new MessageListPresenter();
        presenter.setType(groupId);
        presenter.setPage(1);
        presenter.setRecyclerView(recyclerView);
        presenter.setListener(this);
        presenter.loadData();

        // The dialog is prepared here so it exists before any long press can show it.
        showDeleteDialog();
        adapter = new AgentMessageAdapter();
        recyclerView.setAdapter(adapter);
        // Load-more calls only loadMore. This class keeps no page counter of its own.
        adapter.setOnLoadMoreListener(() -> presenter.loadMore(),recyclerView);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                MessageAgentBean.DataBean dataBean = (MessageAgentBean.DataBean) adapter.getItem(selectedPosition);
                deleteDialog.show();
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_agent;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        switch (view.getId()){
            case R.id.RoundImg_header:
                //跳转到详情页
                Intent intent = new Intent(this, AgentDetailsActivity.class);
                // The detail page address is built from the row's agent id, and the id is also
                // passed on its own as the AgentID extra.
                intent.putExtra("url","http://appapi.homes.example/Agent/Index?id=" + adapter.getItem(position).getAgentID());
                intent.putExtra("AgentID",adapter.getItem(position).getAgentID());
                JumpActivity(intent);
                break;
            case R.id.iv_call:
                //存储数据
                MDPhoneDateInfo info = new MDPhoneDateInfo();
                info.setAgentID(adapter.getItem(position).getAgentID());
                info.setPhonePosition(9);
                String json = GsonUtils.toJson(info);
                AppCommonUtils.callPhone(this, adapter.getItem(position).getMobile(), json);

                break;
            case R.id.iv_im:
                // The chat receives the row's system code, agent name, mobile number and agent id.
                AppCommonUtils.openChatWithAgent(this, adapter.getItem(position).getSysCode(),
                        adapter.getItem(position).getAgentName(), adapter.getItem(position).getMobile(),
                        adapter.getItem(position).getAgentID());
                break;
        }
    }

    @Override
    public void onActionDone() {
        // Removes the row at the stored position, then refreshes the whole list.
        adapter.getData().remove(selectedPosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * 请求网络数据，并显示的回调接口
     */
    @Override
    public void updateMessageAgent(MessageAgentBean bean) {
        // A non-empty page is appended and the footer is reset. An empty page ends loading more.
        if (bean.getData().size() > 0){
            adapter.loadMoreComplete();
            adapter.addData(bean.getData());
        }else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * 获取到数据后，更新界面
     *
     * @param bean ：消息列表数据实体
     */
    @Override
    public void showMessageAgent(MessageAgentBean bean) {
        // The first page replaces the adapter's data.
        adapter.setNewData(bean.getData());
    }
}
