/*
 * Builds the message tab: a swipeable list of chat contacts, with a nested list of push-message
 * groups placed in its header. Contacts come from the local friend database and the
 * WebSocketUntils helper, and are refreshed through broadcasts that the single receiver handles.
 * Groups are fetched by PushMessagePresenter, whose reply lands in onPushMessage, and every group
 * change recomputes the main activity's red dot. Deleting a contact is asynchronous: the swipe
 * handler stores selectedPosition and asks the socket helper to delete, and DeleteFriendOk or
 * DeleteFriendFail reports back because onCreateView registers this fragment as the friend-list
 * callback. When the user is logged out, onCreateView closes the connection and wipes stored
 * contacts.
 */
package com.lorronia.fangfaner.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.db.FriendDBUntils;
import com.drarodor.androidbaselibrary.entity.FriendDBInfo;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.untils.WebSocketUntils;
import com.drarodor.androidbaselibrary.view.FriendListCallBack;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorronia.fangfaner.MainActivity;
import com.lorronia.fangfaner.activity.message.IMChatActivity;
import com.lorronia.fangfaner.activity.message.MessageActivityThirdInfo;
import com.lorronia.fangfaner.activity.message.MessageAgentActivity;
import com.lorronia.fangfaner.activity.message.MessageSecondLevelActivity;
import com.lorronia.fangfaner.activity.personal.AgentListActivity;
import com.lorronia.fangfaner.message.FriendListAdapter;
import com.lorronia.fangfaner.message.PushMessageAdapter;
import com.lorronia.fangfaner.callback.PushMessageCallback;
import com.lorronia.fangfaner.entity.PushMessageBean;
import com.lorronia.fangfaner.presenter.PushMessagePresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 消息页面
 */

public class MessageFragment extends BaseFragment2 implements BaseQuickAdapter.OnItemClickListener, PushMessageCallback, FriendListCallBack {
    SwipeMenuRecyclerView recyclerView;

    /**
     * Created with the fragment rather than in onCreateView, so broadcasts and the refresh
     * listener can call it as soon as they fire.
     */
    PushMessagePresenter messagePresenter = new PushMessagePresenter();

    /**
     * 信息适配器
     **/
    PushMessageAdapter groupAdapter;

    /**
     * 信息适配器
     **/
    private FriendListAdapter friendAdapter;

    private SmartRefreshLayout refreshLayout;

    /**
     * Set when a swipe delete is tapped and read again in DeleteFriendOk after the server answers,
     * so it links the request to the reply.
     */
    private int selectedPosition;

    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A full contact update: reloads all contacts from the database and, when logged in,
            // hands them to the adapter before sorting.
            if (StringUtils.equals(intent.getAction(), WebSocketUntils.UpdateFriend)) {
                List<FriendDBInfo> friendItems = FriendDBUntils.getInstance().loadFriend();
                if (AppCommonUtils.isLoggedIn()) {
                    friendAdapter.setNewData(friendItems);
                }
                //将离职经纪人排在后面
                int size = friendItems.size();
                // Moves every contact with agent state 1 to the end; i-- rechecks the element that
                // slid into slot i, and size-- stops the loop before reaching moved items. E.g.
                // [A(1), B(0), C(1)]: A is moved giving [B, C, A], B stays, C is moved giving [B,
                // A, C], and moved contacts keep their original order.
                for (int i = 0; i < size; i++) {
                    LogUtils.d("离职状态：" + friendItems.get(i).getAgentState());
                    if (friendItems.get(i).getAgentState() == 1) {
                        //离职了 将数据移动到最后
                        FriendDBInfo friendItem = friendItems.get(i);
                        friendItems.remove(i);
                        friendItems.add(friendItem);
                        i--;
                        size--;
                    }
                }

                friendAdapter.notifyDataSetChanged();
            } else if (StringUtils.equals(intent.getAction(), WebSocketUntils.UpdateOneFriend)) {
                List<FriendDBInfo> friendItems = FriendDBUntils.getInstance().loadFriend();
                if (AppCommonUtils.isLoggedIn()) {
                    friendAdapter.setNewData(friendItems);
                }
                //将离职经纪人排在后面
                int size = friendItems.size();
                for (int i = 0; i < size; i++) {
                    LogUtils.d("离职状态：" + friendItems.get(i).getAgentState());
                    if (friendItems.get(i).getAgentState() == 1) {
                        //离职了 将数据移动到最后
                        FriendDBInfo friendItem = friendItems.get(i);
                        friendItems.remove(i);
                        friendItems.add(friendItem);
                        i--;
                        size--;
                    }
                }

                friendAdapter.notifyDataSetChanged();
            } else if (StringUtils.equals(intent.getAction(), "com.zfw.jijia.loginok")) {
                // After a login change the groups are always re-fetched, while contacts are
                // cleared only if the user is now logged out.
                messagePresenter.loadPushMessages();
                if (!AppCommonUtils.isLoggedIn()) {
                    friendAdapter.getData().clear();
                    friendAdapter.notifyDataSetChanged();
                }
            } else if (StringUtils.equals(intent.getAction(), "getXGPulsh")) {
                //重新加载消息数据
                reloadMessages();
            } else if (StringUtils.equals(intent.getAction(), "updateNews")) {
                // News updates re-fetch groups only for a logged-in user.
                if (AppCommonUtils.isLoggedIn()) {
                    messagePresenter.loadPushMessages();
                }
            }
        }
    };
    /**
     * 侧边栏滑动按钮创建者
     **/
    private SwipeMenuCreator menuCreator = (menu, rightMenu, viewType) -> {
        // The menu is built per row; its width and text size come from dimension resources, so the
        // menu scales with them.
        int width = getResources().getDimensionPixelSize(R.dimen.x200);

        // 在Item右侧添加一个菜单。
        SwipeMenuItem deleteItem = new SwipeMenuItem(getMyActivity()).setBackgroundColorResource(R.color.color39).setText("删除").setTextColor(Color.WHITE).setTextSize(getResources().getDimensionPixelSize(R.dimen.x12)).setWidth(width).setHeight(-1);
        rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
    };
    /**
     * 获取实例对像
     *
     * @return instance
     */
    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    /**
     * 删除联系人失败回调
     *
     * @param err
     */
    @Override
    public void DeleteFriendFail(String err) {
        AppCommonUtils.showBottomToast(err);
    }

    /**
     * 删除联系人成功回调
     *
     * @param str
     */
    @Override
    public void DeleteFriendOk(String str) {
        // Uses the position saved at swipe time, removing the contact first from the database and
        // then from the list.
        FriendDBUntils.getInstance().DelFriend(friendAdapter.getItem(selectedPosition));
        friendAdapter.remove(selectedPosition);
        AppCommonUtils.showBottomToast(str);
    }

    /**
     * 重新加载消息数据
     *
     * @param data
     */
    public void reloadFriends(String data) {
        // Re-fetches the push-message groups through the presenter.
        messagePresenter.loadPushMessages();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_new, null);
        recyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        messagePresenter.setRefreshLayout(refreshLayout);

        recyclerView.setSwipeMenuCreator(menuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuBridge -> {
            selectedPosition = menuBridge.getAdapterPosition();
            // The delete is only requested here; the row stays until DeleteFriendOk removes it.
            WebSocketUntils.deleteLinkMan(friendAdapter.getItem(selectedPosition).getUID());
            recyclerView.smoothCloseMenu();
        });

        // 新消息列表
        friendAdapter = new FriendListAdapter();
        recyclerView.setAdapter(friendAdapter);
        friendAdapter.setOnItemClickListener(this);
        //如果登录了 才 显示消息列表
        if (AppCommonUtils.isLoggedIn()) {
            // Stored contacts are shown only to a logged-in user.
            friendAdapter.setNewData(FriendDBUntils.getInstance().loadFriend());
        }

        // Must be registered before any delete can be requested, or its result would not reach
        // this fragment.
        WebSocketUntils.setFriendListCallBack(this);

        // Asks the server for the contact list; results come back as the update broadcasts handled
        // by the receiver.
        WebSocketUntils.RequestLinkMan();

        IntentFilter filter = new IntentFilter();
        filter.addAction(WebSocketUntils.UpdateFriend);
        filter.addAction(WebSocketUntils.UpdateOneFriend);
        filter.addAction("com.zfw.jijia.loginok");
        filter.addAction("getXGPulsh");
        filter.addAction("updateNews");
        getMyActivity().registerReceiver(receiver, filter);
        // Must run after recyclerView has its adapter, since it adds the group list as that list's
        // header.
        setupGroupList();

        // A logged-out user gets no socket, no stored contacts and an empty list.
        if (!AppCommonUtils.isLoggedIn()) {//未登录状态
            WebSocketUntils.disposeCon();
            FriendDBUntils.getInstance().DelFriend();
            friendAdapter.getData().clear();
            friendAdapter.notifyDataSetChanged();
        }

        ImageView addAgentImg = view.findViewById(R.id.addAgentImg);

        addAgentImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpActivity(AgentListActivity.class);
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy, matching the registration made in onCreateView.
        getMyActivity().unregisterReceiver(receiver);
    }

    /**
     * 新消息列表项点击事件
     *
     * @param adapter  adapter
     * @param view     view
     * @param position position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The click position counts the group header as row 0, so it is shifted back by one to
        // index the contacts, e.g. position 3 becomes contact 2; position 0 stays 0.
        position = position > 0 ? position - 1 : position;
        // Contacts with agent state 1 cannot be chatted with, so the click stops with a toast.
        if (1 == friendAdapter.getItem(position).getAgentState()) {
            AppCommonUtils.showBottomToast("该经纪人已离职，请尝试联系其它经纪人");
            return;
        }
        // Clears the shared house payload so the chat screen does not reuse one from an earlier
        // visit.
        BaseAndroidUntils.HouseInfoJson = "";
        Bundle bundle = new Bundle();
        bundle.putString("toUserId", friendAdapter.getItem(position).getUID());
        bundle.putString("toUserName", friendAdapter.getItem(position).getNickName());
        bundle.putBoolean("dimission", friendAdapter.getItem(position).isDimission());
        bundle.putString("agentMobile", friendAdapter.getItem(position).getMobile());
        Intent intent = new Intent(getMyActivity(), IMChatActivity.class);
        intent.putExtras(bundle);
        JumpActivity(intent);

        //更新未读
        FriendDBUntils.getInstance().updateUnReadNum(friendAdapter.getItem(position).getUID());
        friendAdapter.getItem(position).setNewMsg(0);
        friendAdapter.notifyItemChanged(position);
        //更新联系人列表头部红点
        Intent intent2 = new Intent("JumpLinkMan");
        getMyActivity().sendBroadcast(intent2);
    }

    /**
     * 根据消息分组的未读数量更新底部tab 底部新消息小红点显示
     */
    public void updateUnreadBadge() {
        List<PushMessageBean.DataBean> messageList = groupAdapter.getData();

        int hasNew = 0;
        // Sums unread counts over all groups, e.g. counts 0, 2 and 1 give 3, so the red dot is
        // shown; only a sum of 0 hides it.
        for (int i = 0; i < messageList.size(); i++) {
            int num = messageList.get(i).getNotReadNum();
            hasNew += num;
        }
        MainActivity mainActivity = (MainActivity) getMyActivity();
        if (hasNew > 0) {
            // The fragment may be detached, in which case there is no activity to update.
            if (mainActivity != null)
                mainActivity.setRedDotVisible(true);
        } else {
            if (mainActivity != null)
                mainActivity.setRedDotVisible(false);
        }
    }

    /**
     * 重新加载消息数据
     */
    public void reloadMessages() {
        if (messagePresenter != null) {
            messagePresenter.loadPushMessages();
        }
    }

    /**
     * 绑定消息分组数据
     */
    public void setupGroupList() {
        // The inflated layout's root must be a RecyclerView for this cast to work; it becomes the
        // header holding the groups.
        RecyclerView headerView = (RecyclerView) LayoutInflater.from(getMyActivity()).inflate(R.layout.item_message_group, null);
        headerView.setLayoutManager(new LinearLayoutManager(getMyActivity()));
        recyclerView.addHeaderView(headerView);
        messagePresenter.loadPushMessages();
        messagePresenter.setListener(this);
        groupAdapter = new PushMessageAdapter();
        headerView.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Group 1 opens MessageActivityThirdInfo, group 5 opens MessageAgentActivity and any
            // other group opens MessageSecondLevelActivity; the last two also get the group name,
            // and every target gets GroupID.
            int groupId = groupAdapter.getItem(position).getMsgGroup();
            Intent intent = new Intent();
            if (groupId == 1) {
                intent.setClass(getMyActivity(), MessageActivityThirdInfo.class);
            } else if (groupId == 5) {
                intent.putExtra("GroupName", groupAdapter.getItem(position).getGroupName());
                intent.setClass(getMyActivity(), MessageAgentActivity.class);
            } else {
                intent.putExtra("GroupName", groupAdapter.getItem(position).getGroupName());
                intent.setClass(getMyActivity(), MessageSecondLevelActivity.class);
            }
            intent.putExtra("GroupID", groupId);
            // The unread count is zeroed locally before opening the group so the badge recomputed
            // below already leaves it out.
            groupAdapter.getItem(position).setNotReadNum(0);
            groupAdapter.notifyDataSetChanged();
            JumpActivity(intent);
            updateUnreadBadge();
        });
        // A pull to refresh re-fetches both the groups and the contacts.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            if (messagePresenter != null) {
                messagePresenter.loadPushMessages();
            }
            WebSocketUntils.RequestLinkMan();
        });
    }

    /**
     * 加载消息列表回调
     *
     * @param data 数据
     */
    @Override
    public void onPushMessage(PushMessageBean data) {
        List<PushMessageBean.DataBean> beans = data.getData();
        int listSize = beans.size();
        // Only entries for group 1 are checked: each one is compared with whatever the adapter
        // currently holds at the same index.
        for (int i = 0; i < listSize; i++) {
            if (beans.get(i).getMsgGroup() == 1) {
                // BaseQuickAdapter returns null for an index past its data, so on the first load
                // there is nothing to compare with.
                PushMessageBean.DataBean oldData = groupAdapter.getItem(i);
                if (oldData != null) {
                    String oldTime = oldData.getCreateTime();
                    String newTime = data.getData().get(i).getCreateTime();
                    // Gives new time minus old time in seconds (unit 1000 ms), e.g. old 10:00:00
                    // and new 10:00:05 give 5, which marks the group as having an unread message.
                    long timeToCompare = TimeUtils.getTimeSpan(newTime, oldTime, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss"), 1000);
                    if (timeToCompare > 0) {
                        // setNotReadNum returns a DataBean, which is stored back at i; the loop
                        // then stops at the first newer group-1 entry.
                        beans.set(i, beans.get(i).setNotReadNum(1));
                        break;
                    }
                }
            }
        }

        // The fresh list replaces the old one, then the tab badge is recomputed from it.
        groupAdapter.setNewData(beans);
        updateUnreadBadge();
    }
}
