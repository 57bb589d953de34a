/*
 * Base activity that wraps every subclass screen in a shared shell layout with a title bar, back
 * icon, right-hand text and image, and a content container. onCreate sets a translucent status bar
 * with light-mode icons and installs the shell layout. It then looks up the shell views, inflates
 * the subclass layout from getLayoutId into the container, and creates the loading dialog before
 * calling initVariables. Only after that does it decide whether to attach a StateManager.
 * Navigation helpers start activities through ActivityUtils and then play the swipe-back forward
 * animation.
 */
package com.drarodor.androidbaselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drarodor.androidbaselibrary.R;
import com.drarodor.androidbaselibrary.untils.BaseAndroidUntils;
import com.drarodor.androidbaselibrary.view.JiJiaLoadingDialog;
import com.drarodor.androidbaselibrary.view.statemanager.StateManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends BaseAppActivity {
    /**
     * Compared in onCreate after initVariables returns, so getActivityName must be called from
     * initVariables (or earlier) for it to take effect.
     */
    String ActivityName = "";
    public QMUITipDialog tipDialog;
    /**
     * Read by setContentView in onCreate; setSuperLayoutId has to be called before super.onCreate
     * to swap in a different shell.
     */
    private int superLayoutId = R.layout.activity_base;
    private TextView commonTitleTv;
    public RelativeLayout commonTitleTb;
    private ImageView mIv_back;
    private RelativeLayout content;
    TextView tv_right;
    ImageView iv_more;
    private ImageView agentPhoneIv;
    /**
     * Assigned only in onCreate, and only when ActivityName equals one of the two activity class
     * names checked there; otherwise it stays null.
     */
    public StateManager stateManager;

    protected abstract int getLayoutId();

    public abstract void initVariables(Bundle savedInstanceState);

    public View getStateView() {
        return null;
    }

    public boolean isLogin() {
        return SPUtils.getInstance().getBoolean("isLogin");
    }

    public StateManager getStateManage() {
        // Uses the application instance as context and this activity as the content to cover. An
        // error click does nothing, while a net-error click calls onNetError, which subclasses can
        // override to retry loading.
        return StateManager.builder(BaseApplication.getInstance())
                .setContent(this)
                .setErrorOnClickListener(v -> {
                })
                .setNetErrorOnClickListener(v -> onNetError())
                .build();
    }

    public void onNetError() {
        // Relies on stateManager having been built in onCreate.
        stateManager.showContent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        setContentView(superLayoutId);
        // Must run before setContentLayout, because that method adds the inflated view into
        // content, which is found here.
        initView();
        // A subclass returning 0 gets only the empty shell and can fill getContent() itself.
        if (getLayoutId() != 0) {
            setContentLayout(getLayoutId());
        }
        // Created after the views and before initVariables, so subclasses can use tipDialog there.
        tipDialog = new JiJiaLoadingDialog.CustomBuilder(this).create();
        initVariables(savedInstanceState);
        if (ActivityName.equals("com.lorronia.fangfaner.newhouse.activity.NewHouseDetailsActivity") || ActivityName.equals("com.lorronia.fangfaner.newhouse.activity.HouseTypeActivity")) {
            stateManager = getStateManage();
            // The starting state depends on connectivity at creation time only: connected shows
            // the content, disconnected shows the net-error view.
            if (NetworkUtils.isConnected()) {
                stateManager.showContent();
            } else {
                stateManager.showNetError();
            }
        }
    }

    private void initView() {
        commonTitleTv = (TextView) findViewById(R.id.common_title_tv);
        commonTitleTb = (RelativeLayout) findViewById(R.id.common_title_tb);
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        content = (RelativeLayout) findViewById(R.id.content);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        tv_right = (TextView) findViewById(R.id.tv_right);
        agentPhoneIv = (ImageView) findViewById(R.id.agentPhoneIv);
        PermissionUtils.getPermissions();
    }

    public RelativeLayout getContent() {
        return content;
    }

    /**
     * 设置内容
     *
     * @param contentLayoutid
     */
    private void setContentLayout(int contentLayoutid) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so its root layout attributes are dropped; the
        // explicit match-parent params below decide its size inside content.
        View contentLayout = inflater.inflate(contentLayoutid, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        content.addView(contentLayout, params);
    }

    /*右边文字展示*/
    public TextView setRightText(String string, int size) {
        if (tv_right != null) {
            tv_right.setVisibility(View.VISIBLE);
            tv_right.setText(string);
            // size is a dimension resource id, resolved to pixels and applied in PX units so the
            // text size is not scaled a second time.
            tv_right.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(size));
            // Taps are routed to RightClick, which does nothing until a subclass overrides it.
            tv_right.setOnClickListener(v -> RightClick());
        }
        return tv_right;
    }

    /*右边文字点击事件*/
    public void RightClick() {
    }

    /*右边图片*/
    public ImageView setImageMore(int id) {
        iv_more.setImageResource(id);
        iv_more.setVisibility(View.VISIBLE);
        return iv_more;
    }

    /*左边图片点击事件*/
    public void BackAction(View view) {
        onBackPressed();
    }

    /*跳转到新的页面*/
    public void JumpActivity(Class<? extends Activity> activity) {
        ActivityUtils.startActivity(activity);
        // Runs after the start request so that this activity plays the swipe-back library's
        // forward transition.
        BGASwipeBackHelper.executeForwardAnim(this);
    }

    /*跳转到新的页面，并传递数据*/
    public void JumpActivity(Class<? extends Activity> activity, Bundle bundle) {
        ActivityUtils.startActivity(activity, bundle);
        BGASwipeBackHelper.executeForwardAnim(this);
    }

    public void JumpActivity(Intent intent) {
        ActivityUtils.startActivity(intent);
        BGASwipeBackHelper.executeForwardAnim(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Overridden so that result-based starts, including ones made through framework helpers
        // that call this method, get the same forward animation as JumpActivity.
        super.startActivityForResult(intent, requestCode);
        BGASwipeBackHelper.executeForwardAnim(this);
    }

    /*设置标题*/
    public void setTittile(String tittile) {
        commonTitleTv.setText(tittile);
    }

    /*右边图片点击事件*/
    public void MoreAction(View view) {
    }

    /*不显示返回图标*/
    public void setImageBackGone() {
        mIv_back.setVisibility(View.GONE);
    }

    public void setBackImageRes(int res) {
        mIv_back.setImageResource(res);
    }

    /*获取Activity名字，当页面为无数据页面*/
    public void getActivityName(String name) {
        ActivityName = name;
    }

    public ImageView getAgentphoneView() {
        // Getting the view also makes it visible.
        agentPhoneIv.setVisibility(View.VISIBLE);
        return agentPhoneIv;
    }

    public String addStrs(String... args) {
        return BaseAndroidUntils.addStr(args);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public void setSuperLayoutId(int superLayoutId) {
        this.superLayoutId = superLayoutId;
    }

}
