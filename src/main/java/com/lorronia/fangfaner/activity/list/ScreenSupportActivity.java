/*
 * Base activity for screens with a filter bar whose content is a stack of fragments. The root
 * fragment is added without a back-stack entry, tagged with its class name and committed allowing
 * state loss. Back presses pop the fragment back stack first and close the screen only when the
 * stack is empty. getTopFragment finds the newest visible SupportFragment by scanning the
 * manager's list from the end, and returns null when none qualifies.
 */
package com.lorronia.fangfaner.activity.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 带筛选栏、内容为 Fragment 栈的界面：根 Fragment 放进容器，
 * 之后由 SupportFragment.start() 压栈，返回时先出栈
 */
public abstract class ScreenSupportActivity extends BaseScreenActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * 加载根 Fragment（不入返回栈）
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /**
     * 栈顶（最后加入且未隐藏）的 Fragment
     */
    public SupportFragment getTopFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    /**
     * 返回：栈里还有 start 进来的 Fragment 时先出栈，否则关闭界面
     */
    public void onBackPressedSupport() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}
