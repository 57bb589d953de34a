// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportFragment): visibility callbacks and start() over the support FragmentManager.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * 支持 onSupportVisible/onSupportInvisible 回调的 Fragment：
 * 可见指已 resume、没有被隐藏、父 Fragment 也可见。
 * start() 在同一个容器里隐藏自己、加入新的 Fragment 并入返回栈。
 */
public class SupportFragment extends Fragment {
    private boolean supportVisible;

    /**
     * 对用户可见时回调
     */
    public void onSupportVisible() {
    }

    /**
     * 对用户不可见时回调
     */
    public void onSupportInvisible() {
    }

    /**
     * 启动新的 Fragment：放进本 Fragment 所在的容器，隐藏本 Fragment，可按返回键回来。
     */
    public void start(SupportFragment toFragment) {
        // A plain hide-and-add transaction: none of the library's transition animations or launch
        // modes apply.
        FragmentManager manager = getFragmentManager();
        if (manager == null || toFragment == null) {
            return;
        }
        if (toFragment.isAdded()) {
            manager.beginTransaction().hide(this).show(toFragment)
                    .addToBackStack(toFragment.getClass().getName()).commitAllowingStateLoss();
        } else {
            manager.beginTransaction().hide(this).add(getId(), toFragment, toFragment.getClass().getName())
                    .addToBackStack(toFragment.getClass().getName()).commitAllowingStateLoss();
        }
    }

    /**
     * Only resume, pause and hide changes drive visibility here; the library also follows
     * setUserVisibleHint for pages in a pager.
     */
    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(!isHidden() && parentVisible());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible(!hidden && isResumed() && parentVisible());
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        return parent == null || !(parent instanceof SupportFragment) || ((SupportFragment) parent).supportVisible;
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()) {
                    ((SupportFragment) child).dispatchVisible(visible);
                }
            }
        }
    }
}
