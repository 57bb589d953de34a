/*
 * Shows a second-level message list for one group. The group id and name come from intent extras
 * or, when the id is 0, from the query of the intent's data URI. MessageListPresenter delivers the
 * first page to onSecondLevelLoaded and later pages to onSecondLevelMore or
 * onSecondLevelMoreFailed. Tapping a row sends it to jumpByMessageType, which picks the next
 * screen from the message type. A long press stores the position and, unless the message group is
 * 1, shows a delete dialog. A DeleteMessagePresenter request then ends in onActionDone, which
 * removes that row.
 */
package com.lorronia.fangfaner.activity.message;

import android.content.Intent;
import android.net.Uri;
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
import com.drarodor.androidbaselibrary.view.CommonDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorronia.fangfaner.activity.detail.RentHouseDeatilActivity;
import com.lorronia.fangfaner.activity.detail.SecondHouseDetailActivity;
import com.lorronia.fangfaner.activity.personal.ConstraintDetailActivity;
import com.lorronia.fangfaner.activity.personal.MyEntrustSecActivity;
import com.lorronia.fangfaner.activity.personal.PersonalHouseRecordActivity;
import com.lorronia.fangfaner.message.SecondLevelMessageAdapter;
import com.lorronia.fangfaner.callback.ActionView;
import com.lorronia.fangfaner.callback.MegSecondLevelCallback;
import com.lorronia.fangfaner.entity.MegSecondLevBean;
import com.lorronia.fangfaner.presenter.DeleteMessagePresenter;
import com.lorronia.fangfaner.presenter.MessageListPresenter;
import com.lorronia.fangfaner.utils.HouseSubscribeNavigator;

/**
 * --------------------------------------------------------------------------------
 *
 * @Description 二级消息列表
 * --------------------------------------------------------------------------------
 */
public class MessageSecondLevelActivity extends BaseActivity implements MegSecondLevelCallback, ActionView {


    private RecyclerView recyclerView;
    private SecondLevelMessageAdapter adapter;
    //分页页数
    private int page = 1;
    private MessageListPresenter presenter;

    //群聊的类型，用于获取数据
    private int groupId;

    //群聊名称
    private String groupName;

    //点击的item的位置，用于删除消息
    private int selectedPosition;

    //删除消息弹框
    private CommonDialog deleteDialog;

    /**
     * 删除消息弹框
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
                deletePresenter.setListener(MessageSecondLevelActivity.this);
                deletePresenter.getHttpData(tipDialog);

                deleteDialog.dismiss();
            }
        });
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {


        groupName = getIntent().getStringExtra("GroupName");
        groupId = getIntent().getIntExtra("GroupID",0);

        // A group id of 0 means no extras arrived, for example when the screen is opened from a
        // link. In that case id and name are read from the data URI.
        if (groupId == 0){
            parseIntentUri();
        }

        setTittile(groupName);

        // The delete dialog is created before the list so a long press always finds it ready.
        showDeleteDialog();

        recyclerView = findViewById(R.id.rvList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        presenter = new MessageListPresenter();
        presenter.setType(groupId);
        // page is never changed in this class, so the presenter is always given 1. Loading more
        // relies on loadMore alone.
        presenter.setPage(page);
        presenter.setRecyclerView(recyclerView);
        presenter.setView(this);
        presenter.loadData();


        adapter = new SecondLevelMessageAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(() -> presenter.loadMore(),recyclerView);
        // A click on any child view of a row leads to the same routing by message type. The
        // lambda's adapter parameter hides the field of the same name.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MegSecondLevBean.DataBean dataBean = (MegSecondLevBean.DataBean) adapter.getItem(position);
            jumpByMessageType(dataBean);

        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                //存储当前点击item的位置
                selectedPosition = position;
                // Rows whose message group equals 1 open no dialog, so they cannot be deleted from
                // here.
                if (((MegSecondLevBean.DataBean) adapter.getItem(selectedPosition)).getMsgGroup() != 1){
                    deleteDialog.show();
                }
                return false;
            }
        });
    }

    @Override

    protected int getLayoutId() {
        // Reuses the same layout as MessageAgentActivity.
        return R.layout.activity_message_agent;
    }


    @Override
    public void onSecondLevelMore(MegSecondLevBean bean) {
        if (bean.getData().size() > 0){
            adapter.loadMoreComplete();
            adapter.addData(bean.getData());
        }else {
            adapter.loadMoreEnd();
        }
    }

    //加载更多失败的回调
    @Override
    public void onSecondLevelMoreFailed() {
        // A failure only resets the footer to its failed state. There is no page counter to roll
        // back.
        adapter.loadMoreFail();
    }

    /**
     * 消息删除完毕之后移除对应的Item，回调到Activity中处理
     */
    @Override
    public void onActionDone() {
        // Removes the row at the position stored by the last long press, then redraws the whole
        // list.
        adapter.getData().remove(selectedPosition);
        adapter.notifyDataSetChanged();
    }

    public void parseIntentUri(){
        Uri uri = getIntent().getData();
        if (uri != null) {
            // Integer.parseInt throws NumberFormatException when GroupID is missing or not
            // numeric. Without a URI, groupId stays 0 and groupName stays null.
            groupId = Integer.parseInt(uri.getQueryParameter("GroupID"));
            groupName = uri.getQueryParameter("GroupName");
        }
    }

    /**
     * 第一次请求到数据后，展示出来
     *
     * @param bean : 消息列表数据实体
     */
    @Override
    public void onSecondLevelLoaded(MegSecondLevBean bean) {
        adapter.setNewData(bean.getData());
    }

    public void jumpByMessageType(MegSecondLevBean.DataBean dataBean){
        // Types 205, 206 and 207 open the community screen, passing the message type and the row's
        // url as BuildingCode.
        if(dataBean.getMsgType() == 205 || dataBean.getMsgType() == 206 || dataBean.getMsgType() == 207){
            Intent intent = new Intent(this, MsgCommunityAvtivity.class);
            intent.putExtra("msgType",dataBean.getMsgType());
            intent.putExtra("BuildingCode",dataBean.getUrl());
            JumpActivity(intent);
        }else if(dataBean.getMsgType() == 203 || dataBean.getMsgType() == 202 || dataBean.getMsgType() == 403){
            // The url must split on ':' into exactly two parts, or nothing happens. Example:
            // "2:1001" opens the second-hand detail page for house 1001, while "3:1001" opens the
            // rental detail page for it.
            String[] id = dataBean.getUrl().split(":");
            if (id.length == 2){
                int houseId = Integer.parseInt(id[1]);
                if(Integer.parseInt(id[0]) == 2){
                    Intent intent = new Intent(this, SecondHouseDetailActivity.class);
                    intent.putExtra("houseId",houseId);
                    JumpActivity(intent);
                }else {

                    Intent intent = new Intent(this, RentHouseDeatilActivity.class);
                    intent.putExtra("houseId", houseId);
                    JumpActivity(intent);
                }
            }

        }else if(dataBean.getMsgType() == 302){
            JumpActivity(PersonalHouseRecordActivity.class);
        }else if(dataBean.getMsgType() == 401 || dataBean.getMsgType() == 402){
            JumpActivity(MyEntrustSecActivity.class);
        }else if(dataBean.getMsgType() == 601 || dataBean.getMsgType() == 602){
            Intent intent = new Intent(this, ConstraintDetailActivity.class);
            // The url is parsed as a whole number for ConstraintID. Non-numeric text throws
            // NumberFormatException.
            intent.putExtra("ConstraintID",Integer.valueOf(dataBean.getUrl()));
            JumpActivity(intent);
        }else if(dataBean.getMsgType() == 201){

            // Type 201 hands navigation to HouseSubscribeNavigator. Types not listed here do
            // nothing on click.
            HouseSubscribeNavigator navigator = new HouseSubscribeNavigator();
            navigator.fromSubHouseNotification(this);
        }
    }

}
