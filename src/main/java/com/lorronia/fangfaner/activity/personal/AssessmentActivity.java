/*
 * Lists the user's saved house-price assessments and lets them start a new one. The screen
 * switches between a list mode (a paged swipe-to-delete list with a clear button) and an empty
 * mode in which a community is picked through SearchCommunityActivity and sent to
 * AssessmentSubmitActivity. Presenters load pages, delete an item or fetch one result, and report
 * back through onAssessmentList, showError, onAssessmentDeleted and onAssessmentResult. Static
 * flags here (inEmptyState, canSubmitDirectly) and in AssessmentSubmitActivity and
 * EvaluationResultsActivity carry state between these screens; onResume and onBackPressed read
 * them to pick the mode and decide whether to reload.
 */
package com.lorronia.fangfaner.activity.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.base.BaseActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lorronia.fangfaner.adapter4.AssessmentAdapter;
import com.lorronia.fangfaner.callback.AssessmentCallback;
import com.lorronia.fangfaner.callback.AssessmentResultCallback;
import com.lorronia.fangfaner.entity.AssessmentListBean;
import com.lorronia.fangfaner.entity.DeleteHouseAssessmentBean;
import com.lorronia.fangfaner.entity.SelectAssessmentRequestBean;
import com.lorronia.fangfaner.entity.SelectAssessmentResultBean;
import com.lorronia.fangfaner.presenter.AssessmentListPresenter;
import com.lorronia.fangfaner.presenter.DeleteAssessmentPresenter;
import com.lorronia.fangfaner.presenter.SelectAssessmentPresenter;
import com.lorronia.fangfaner.utils.AppCommonUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AssessmentActivity extends BaseActivity implements View.OnClickListener, AssessmentCallback, AssessmentResultCallback {
    private TextView clearButton;
    private RelativeLayout listLayout;
    private AssessmentAdapter adapter;
    private RelativeLayout emptyLayout;
    private ImageView backButton;
    /**
     * Static so setBuildingName works without an instance. It refers to the view of the most
     * recently initialised instance and is null until initViews has run or after that instance
     * is destroyed.
     */
    private static TextView buildingNameView;
    private TextView communityLabel;
    /**
     * One-based page index. Load-more increments it before requesting, and showError decrements it
     * again after a failed later page, so a retry asks for the same page.
     */
    private int pageNumber = 1;
    private RefreshLayout refreshLayout;
    private AssessmentListPresenter listRequest;
    /**
     * Becomes true on the first pull-to-refresh and is not reset here, so every later request also
     * passes it as the loading flag.
     */
    boolean refreshing;
    private LinearLayout noDataLayout;
    private View divider;
    /**
     * Community id sent to the submit screen; it is set to 0 by the clear button and when the last
     * listed item is deleted.
     */
    private int buildingCode;
    private String buildingName;
    /**
     * Set by showError; the footer tap handler retries only while it is true and clears it first.
     */
    private boolean loadFailed;
    /**
     * Adapter position of the item whose delete request is pending; onAssessmentDeleted removes
     * exactly this index on success.
     */
    private int selectedPosition;

    /**
     * inEmptyState is true while the community picker panel is shown after pressing clear.
     * canSubmitDirectly records that a submit started from an empty list rather than after
     * clearing, which lets back leave the screen once EvaluationResultsActivity reports a
     * reassessment.
     */
    public static boolean inEmptyState, canSubmitDirectly;

    public static void setBuildingName(String buildingName) {
        if (buildingNameView != null)
            buildingNameView.setText(buildingName);
    }

    /**
     * Requests page pageNumber with 10 items per page and routes the reply to this activity's
     * callbacks. Page 1 uses the presenter's own loading display, and later pages show tipDialog.
     */
    private void loadAssessments() {
        listRequest.setPageIndex(pageNumber);
        listRequest.setPageSize(10);
        listRequest.setShowLoading(refreshing);
        listRequest.setListener(this);

        if (pageNumber == 1) {
            listRequest.getHttpData();
        } else {
            listRequest.getHttpData(tipDialog);
        }
    }

    private void initViews() {
        setTittile("房价评估");
        RelativeLayout assessmentButton = findViewById(R.id.assessment_button);
        Button submitButton = findViewById(R.id.submit_button);
        backButton = findViewById(R.id.back_button);
        backButton = findViewById(R.id.back_button);
        SwipeMenuRecyclerView recyclerView = findViewById(R.id.estimate_recycler_view);
        buildingNameView = findViewById(R.id.estimate_tips_text_view);
        communityLabel = findViewById(R.id.estimate_house_text_view);
        clearButton = findViewById(R.id.clear_button);
        listLayout = findViewById(R.id.list_layout);
        emptyLayout = findViewById(R.id.estimate_empty_layout);
        refreshLayout = findViewById(R.id.estimate_refresh_layout);
        noDataLayout = findViewById(R.id.no_data_layout);
        divider = findViewById(R.id.view_divider);

        refreshLayout.setEnableLoadMore(false);
        adapter = new AssessmentAdapter(R.layout.item_assessment);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        assessmentButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        // Pixel width of the delete button, despite the name.
        int sizeDp = getResources().getDimensionPixelSize(R.dimen.x168);

        // Only rows of view type 0 get the delete item; any other view type gets no swipe menu.
        SwipeMenuCreator swipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            if (viewType != 0)
                return;

            SwipeMenuItem deleteItem = new SwipeMenuItem(AssessmentActivity.this)
                    .setText("删除")
                    .setBackground(R.drawable.bg_background_07a9e3)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(sizeDp)
                    .setTextColor(Color.WHITE)
                    .setTextSize(getResources().getDimensionPixelSize(R.dimen.x10));

            rightMenu.addMenuItem(deleteItem);
        };

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeItemClickListener((itemView, position) -> {
            int type = adapter.getItemViewType(position);

            // Positions below the data size are saved assessments and open their result; the
            // position equal to the size is the row after the last item.
            if (position != adapter.getData().size()) {
                canSubmitDirectly = false;
                loadAssessmentResult(adapter.getData().get(position));
            } else if (type == 546 && loadFailed) {
                // 546 is the load-more footer; tapping it after a failure retries the request
                loadFailed = false;
                loadAssessments();
            }
        });
        recyclerView.setSwipeMenuItemClickListener(menuBridge -> {
            // 任何操作必须先关闭菜单。
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int position = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (position == 0) {
                    // getAdapterPosition gives the data index, while getPosition is the menu item
                    // index inside the row, where 0 is the only item, the delete button.
                    int id = adapter.getData().get(menuBridge.getAdapterPosition()).getId();
                    selectedPosition = menuBridge.getAdapterPosition();
                    deleteAssessment(id);
                }
            }
        });

        recyclerView.setAdapter(adapter);
        // The page is bumped before requesting; on failure showError rolls it back.
        adapter.setOnLoadMoreListener(() -> {
            pageNumber++;
            loadAssessments();
        }, recyclerView);

        // Restarting at page 1 makes onAssessmentList replace the data instead of appending to it.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            refreshing = true;
            loadAssessments();
        });
    }

    @Override
    public void initVariables(Bundle savedInstanceState) {
        initViews();

        // Created after initViews because it takes refreshLayout, which initViews assigns.
        listRequest = new AssessmentListPresenter(refreshLayout);

        // A community passed in by the caller is preselected, and the screen opens in empty mode
        // ready to submit; 0 or a missing name means none was given.
        int buildingId = getIntent().getIntExtra("CommunityID", 0);
        String buildingName = getIntent().getStringExtra("CommunityName");

        // Logged-out users only get the picker panel, and the list is never loaded for them.
        if (!AppCommonUtils.isLoggedIn()) {
            showEmpty();

            if (buildingId > 0 && !StringUtils.isEmpty(buildingName)) {
                this.buildingCode = buildingId;
                this.buildingName = buildingName;

                buildingNameView.setText(this.buildingName);
            }
        } else {
            if (inEmptyState) {
                showEmpty();
            } else if (buildingId <= 0 || StringUtils.isEmpty(buildingName)) {
                noDataLayout.setVisibility(View.GONE);
                listLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                backButton.setImageResource(R.drawable.ic_detail_20);
                communityLabel.setTextColor(getResources().getColor(R.color.mainback));
                clearButton.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);

                loadAssessments();
            } else {
                showEmpty();

                this.buildingCode = buildingId;
                this.buildingName = buildingName;

                buildingNameView.setText(this.buildingName);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 carries a picked community; its name is shown through the static
        // setter so the submit check sees it.
        if (resultCode == 1) {
            buildingCode = data.getIntExtra("BuildingCode", -1);
            buildingName = data.getStringExtra("BuildingName");

            AssessmentActivity.setBuildingName(buildingName);
        }
    }

    @Override
    public void onBackPressed() {
        // In empty mode, back leaves the screen if a direct submit has just been reassessed or the
        // user is logged out. Otherwise it returns to list mode, clears the shown name and reloads
        // page 1 if a submission finished. Any case ends with inEmptyState false.
        if (inEmptyState) {
            if (canSubmitDirectly && EvaluationResultsActivity.reassessed) {
                EvaluationResultsActivity.reassessed = false;
                finish();
            } else if (!AppCommonUtils.isLoggedIn()) {
                finish();
            } else {
                listLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                backButton.setImageResource(R.drawable.ic_detail_20);
                communityLabel.setTextColor(getResources().getColor(R.color.mainback));
                clearButton.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);

                buildingNameView.setText("");

                // Consuming the flag here keeps onResume from reloading the list a second time.
                if (AssessmentSubmitActivity.assessmentSubmitted) {
                    AssessmentSubmitActivity.assessmentSubmitted = false;
                    pageNumber = 1;
                    loadAssessments();
                }
            }
            inEmptyState = false;
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.clear_button:
                // The flag is static, so onResume keeps showing empty mode after returning from
                // the picker or submit screens.
                inEmptyState = true;

                buildingCode = 0;
                buildingNameView.setText("");

                showEmpty();
                break;
            case R.id.assessment_button:
                Intent intent = new Intent(this, SearchCommunityActivity.class);
                intent.putExtra("className", "AssessmentActivity");
                startActivityForResult(intent, 1);
                break;
            case R.id.submit_button:
                // Checks the shown text rather than the buildingName field, because both the
                // picker result and the caller's extras end up in this view.
                if (StringUtils.isEmpty(buildingNameView.getText().toString().trim())) {
                    AppCommonUtils.setToastCenter();
                    ToastUtils.showLong("请选择小区");
                } else {
                    // Example: an empty list, not reached by clearing, gives true; a list of 3
                    // items, or any list after clear, gives false.
                    canSubmitDirectly = adapter.getData().size() == 0 && !inEmptyState;
                    Intent submitIntent = new Intent(this, AssessmentSubmitActivity.class);
                    submitIntent.putExtra("BuildingCode", buildingCode);
                    submitIntent.putExtra("BuildingName", buildingName);
                    JumpActivity(submitIntent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setSuperLayoutId(R.layout.state_layout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Empty mode takes priority. Otherwise a finished submission switches to list mode and
        // reloads page 1, and the flag is cleared so this happens once per submission.
        if (inEmptyState) {
            showEmpty();
        } else if (AssessmentSubmitActivity.assessmentSubmitted) {
            AssessmentSubmitActivity.assessmentSubmitted = false;

            noDataLayout.setVisibility(View.GONE);
            listLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            backButton.setImageResource(R.drawable.ic_detail_20);
            communityLabel.setTextColor(getResources().getColor(R.color.mainback));
            clearButton.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);

            pageNumber = 1;
            loadAssessments();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only while it still points at this instance's view; a newer
        // instance may already have replaced it.
        if (buildingNameView != null && buildingNameView == findViewById(R.id.estimate_tips_text_view)) {
            buildingNameView = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.assessment_activity;
    }

    @Override
    public void showEmpty() {
        listLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.mipmap.ic_back_scale_shape);
        communityLabel.setTextColor(getResources().getColor(com.luck.picture.lib.R.color.white));

        clearButton.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        // Marks the footer as failed, so a tap there retries, and stops any refresh animation.
        adapter.loadMoreFail();
        refreshLayout.finishRefresh();

        loadFailed = true;

        if (pageNumber != 1) {
            pageNumber--;
        }
    }

    private void deleteAssessment(int houseId) {
        DeleteAssessmentPresenter presenter = new DeleteAssessmentPresenter(houseId);
        presenter.setListener(this);
        presenter.getHttpData(tipDialog);
    }

    private void loadAssessmentResult(AssessmentListBean.DataBean dataBean) {
        SelectAssessmentRequestBean requestBean = new SelectAssessmentRequestBean();

        requestBean.setArea(dataBean.getArea())
                .setBuildingID(dataBean.getBuildingID())
                .setCountF(dataBean.getCountF())
                .setCountT(dataBean.getCountT())
                .setCountW(dataBean.getCountW())
                .setOrientation(dataBean.getOrientation())
                .setOrientationId(dataBean.getOrientationId())
                .setFloorNum(dataBean.getFloorNum())
                .setSumFloor(dataBean.getSumFloor())
                .setId(dataBean.getId());

        SelectAssessmentPresenter presenter = new SelectAssessmentPresenter(requestBean);
        presenter.setListener(this);
        presenter.getHttpData(tipDialog);
    }

    @Override
    public void onAssessmentList(AssessmentListBean data, int total) {
        // Page 1, or a total of 1, replaces the adapter data and finishes the refresh; any other
        // page is appended.
        if (pageNumber == 1 || total == 1) {
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setEnableRefresh(true);

            adapter.setNewData(data.getData());
            refreshLayout.finishRefresh();
        } else {
            adapter.addData(data.getData());
        }

        // A page shorter than the page size of 10 ends load-more: 7 items stop it, while exactly
        // 10 keep it open for the next page.
        if (data.getData().size() >= 0 && data.getData().size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }

        adapter.notifyDataSetChanged();

        listLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        backButton.setImageResource(R.drawable.ic_detail_20);
        communityLabel.setTextColor(getResources().getColor(R.color.mainback));
        clearButton.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAssessmentDeleted(DeleteHouseAssessmentBean deleteHouseAssessmentBean) {
        if (deleteHouseAssessmentBean.isSuccess()) {
            // Removes by the stored position. If that leaves the list empty, the community is
            // cleared, refresh is disabled and the no-data layout is shown.
            adapter.getData().remove(selectedPosition);
            adapter.notifyDataSetChanged();

            AppCommonUtils.setToastCenter();
            ToastUtils.showLong("删除成功");

            if (adapter.getData().size() == 0) {
                buildingCode = 0;
                buildingNameView.setText("");
                refreshLayout.setEnableRefresh(false);
                noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            AppCommonUtils.setToastCenter();
            ToastUtils.showLong(deleteHouseAssessmentBean.getMsg());
        }
    }

    @Override
    public void onAssessmentResult(SelectAssessmentResultBean data) {
        // Only a successful reply that has data opens the result screen; leaving empty mode first
        // means returning shows the list.
        if (data.isSuccess() && data.getData() != null) {
            inEmptyState = false;

            Intent intent = new Intent(this, EvaluationResultsActivity.class);
            intent.putExtra("AssessmentResul", data);
            JumpActivity(intent);
        } else {
            AppCommonUtils.setToastCenter();
            ToastUtils.showLong(data.getMsg());
        }
    }
}
