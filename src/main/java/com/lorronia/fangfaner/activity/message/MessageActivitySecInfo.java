/*
 * Shows a paged list of dated items for the group id taken from the intent, with a date bar pinned
 * above the list. MessagePagePresenter fetches page 1 and reports back through
 * onSecondLevelLoaded. When the list reaches its end, the adapter's load-more listener asks for
 * the next page, and the result arrives in onSecondLevelMore or onSecondLevelMoreFailed. While
 * scrolling, the date bar shows the top row's date. When the next row has a different date, the
 * bar shrinks to that row's top edge, so the new date appears to push the old one up.
 */
package com.lorronia.fangfaner.activity.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.lorronia.fangfaner.R;
import com.lorronia.fangfaner.message.MessageDateAdapter;
import com.lorronia.fangfaner.callback.MegSecondLevelCallback;
import com.lorronia.fangfaner.entity.MegSecondLevBean;
import com.lorronia.fangfaner.presenter.MessagePagePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 二级活动资讯
 *
 */
public class MessageActivitySecInfo extends BaseActivity implements MegSecondLevelCallback {

    private RecyclerView recyclerView;
    private MessageDateAdapter infoAdapter;
    private List<MegSecondLevBean> list = new ArrayList<>();
    private MessagePagePresenter presenter;
    /**
     * Page counter shared with the presenter. It starts at 1, goes up in the load-more listener
     * and goes back down in onSecondLevelMoreFailed, but never below 1.
     */
    private int page = 1;
    int groupId;
    private TextView dateText;

    private RelativeLayout dateLayout;//隐藏的日期布局
    private String currentDate;
    /**
     * Stays 0 until the first non-empty page arrives in onSecondLevelLoaded. The scroll listener
     * uses it as the full height of the date bar.
     */
    private int headerHeight;//日期条目的高度

    @Override
    public void initVariables(Bundle savedInstanceState) {
        setTittile("活动资讯");

        // When the extra is absent, the group id is 0. The presenter receives it as its type.
        groupId = getIntent().getIntExtra("GroupID",0);

        recyclerView = findViewById(R.id.rvList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        dateText = findViewById(R.id.tvDateItem);
        dateLayout = findViewById(R.id.rlDateItem);

        infoAdapter = new MessageDateAdapter();
        recyclerView.setAdapter(infoAdapter);

        presenter = new MessagePagePresenter();
        // Page, view, list and type are all handed to the presenter before loadData starts the
        // first request.
        presenter.setPage(page);
        presenter.setView(this);
        presenter.setRecyclerView(recyclerView);
        presenter.setType(groupId);
        presenter.loadData();

        //设置加载更多，触发监听加载更多页数据
        infoAdapter.setOnLoadMoreListener(() -> {
            // The page moves forward before the request. onSecondLevelMoreFailed rolls it back if
            // the request fails.
            page++;
            presenter.setPage(page);
            presenter.loadMore();
        }, recyclerView);

        //监听RecyclerView，当滑到悬浮条目的下面一个时，调整日期布局的高度，实现推移效果
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                    // The bar always takes its text from the first visible row, so it follows the
                    // top of the list.
                    dateText.setText(infoAdapter.getData().get(firstVisibleItem).getDate());
                    ViewGroup.LayoutParams layoutParams = dateLayout.getLayoutParams();

                    // The push effect applies only when a second row is visible and exists in the
                    // adapter data. In every other case the bar is restored to full height.
                    if(lastVisibleItem != firstVisibleItem && firstVisibleItem + 1 < infoAdapter.getData().size()){
                        //获取第二个item的view
                        int itemTop = linearLayoutManager.findViewByPosition(firstVisibleItem + 1).getTop();
                        String nextItemText = infoAdapter.getData().get(firstVisibleItem + 1).getDate();
                        String headerText = infoAdapter.getData().get(firstVisibleItem).getDate();
                        if (!headerText.equals(nextItemText)){
                            // Example: headerHeight is 40 and the next row, which has a new date,
                            // sits at top 25. The bar is cut to 25 pixels. A top of 0 or less, or
                            // of 40 or more, keeps the full 40.
                            if (itemTop < headerHeight && itemTop>0) {
                                layoutParams.height = itemTop;
                                dateLayout.setLayoutParams(layoutParams);
                            } else {
                                layoutParams.height = headerHeight;
                                dateLayout.setLayoutParams(layoutParams);
                            }
                        }else {
                            // Both rows share a date, so no new header is coming and the bar stays
                            // at full height.
                            layoutParams.height = headerHeight;
                            dateLayout.setLayoutParams(layoutParams);
                        }
                    }else {
                        layoutParams.height = headerHeight;
                        dateLayout.setLayoutParams(layoutParams);
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_second_info;
    }



    @Override
    public void onSecondLevelMore(MegSecondLevBean bean) {
        List<MegSecondLevBean.DataBean> data = bean.getData();
        // A non-empty page is appended and the load-more footer is reset. Empty or null data marks
        // the end of the list instead.
        if (data != null && data.size() > 0) {
            infoAdapter.loadMoreComplete();
            infoAdapter.addData(bean.getData());
        } else {
            infoAdapter.loadMoreEnd();
        }
    }

    /**
     * 获取到消息列表后展示
     *
     * @param bean ：消息列表实体
     */
    @Override
    public void onSecondLevelLoaded(MegSecondLevBean bean) {
        List<MegSecondLevBean.DataBean> data = bean.getData();
        //获取到数据
        if (data != null && data.size() > 0) {
            // The date bar is made visible here, and its height is measured at this moment as the
            // full bar height.
            dateLayout.setAlpha(1);
            headerHeight = dateLayout.getHeight();

            // The first item's date is shown right away, before any scroll event has set it.
            currentDate = bean.getData().get(0).getDate();
            dateText.setText(currentDate);

            // setNewData replaces whatever the list held with this first page.
            infoAdapter.setNewData(bean.getData());
        }
    }

    @Override
    public void onSecondLevelMoreFailed() {
        infoAdapter.loadMoreFail();
        // Undoes the increment made before the request. Example: a failed request for page 3 sets
        // page back to 2, so the next load-more asks for page 3 again.
        if (page != 1) {
            page--;
        }
    }


}
