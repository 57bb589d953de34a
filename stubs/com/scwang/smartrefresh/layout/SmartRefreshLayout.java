// Stand-in for SmartRefreshLayout (not served): wraps one content view, pulls a header down to refresh and a footer
// up to load more, and calls the listeners; autoRefresh refreshes as if pulled, once the calls in progress have run.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.header.TwoLevelHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    /** Pulling moves the parts by this share of the finger's way. */
    private static final float DRAG_RATE = 0.5f;
    /** A two-level header opens when pulled past this many header heights. */
    private static final float TWO_LEVEL_RATE = 1.9f;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mRefreshContent;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private OnRefreshListener mRefreshListener;
    private OnMultiPurposeListener mMultiPurposeListener;

    private RefreshState mState = RefreshState.None;
    /** Offset of the content: above 0 the header shows, below 0 the footer. */
    private int mSpinner;
    private ValueAnimator mSpinnerAnimator;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private int mDownSpinner;
    private boolean mDragging;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }

        @Override
        public RefreshKernel startTwoLevel(boolean open) {
            if (open) {
                setState(RefreshState.TwoLevel);
                animSpinner(getHeight());
            } else if (mState == RefreshState.TwoLevelReleased) {
                animSpinner(0);
                setState(RefreshState.None);
            }
            return this;
        }

        @Override
        public RefreshKernel finishTwoLevel() {
            if (mState == RefreshState.TwoLevel) {
                setState(RefreshState.TwoLevelFinish);
                animSpinner(0);
                setState(RefreshState.None);
            }
            return this;
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(true);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---------------------------------------------------------------- parts

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    /** Children from XML or code: the first header, the first footer and the first other view (the content). */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshHeader) {
            if (mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            }
        } else if (child instanceof RefreshFooter) {
            if (mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            }
        } else if (mRefreshContent == null) {
            mRefreshContent = child;
        }
    }

    private void ensureParts() {
        if (mRefreshHeader == null) {
            mRefreshHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this)
                    : new ClassicsHeader(getContext());
            addView(mRefreshHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mRefreshFooter == null) {
            mRefreshFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this)
                    : new ClassicsFooter(getContext());
            addView(mRefreshFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureParts();
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int contentHeight = 0;
        if (mRefreshContent != null && mRefreshContent.getVisibility() != GONE) {
            int contentSpec;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                contentSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
                LayoutParams lp = mRefreshContent.getLayoutParams();
                if (lp != null && lp.height == LayoutParams.WRAP_CONTENT
                        && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                    contentSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
                } else {
                    contentSpec = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY);
                }
            }
            mRefreshContent.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), contentSpec);
            contentHeight = mRefreshContent.getMeasuredHeight();
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
        }
        measurePart(mRefreshHeader, innerWidth, height);
        measurePart(mRefreshFooter, innerWidth, height);
        setMeasuredDimension(width, height);
    }

    private static void measurePart(com.scwang.smartrefresh.layout.api.RefreshInternal part, int width, int height) {
        if (part == null) {
            return;
        }
        View view = part.getView();
        LayoutParams lp = view.getLayoutParams();
        int heightSpec;
        if (lp != null && lp.height == LayoutParams.MATCH_PARENT) {
            heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if (lp != null && lp.height > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        } else {
            heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mRefreshContent != null) {
            mRefreshContent.layout(left, top, left + mRefreshContent.getMeasuredWidth(),
                    top + mRefreshContent.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
            mRefreshHeader.onInitialized(mKernel, getHeaderHeight(), getHeight());
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            int bottom = getHeight() - getPaddingBottom();
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
            mRefreshFooter.onInitialized(mKernel, getFooterHeight(), getHeight());
        }
        applySpinner();
    }

    /** How far the header is pulled to refresh: its height, or 60dp for a header as tall as the layout. */
    private int getHeaderHeight() {
        return partHeight(mRefreshHeader);
    }

    private int getFooterHeight() {
        return partHeight(mRefreshFooter);
    }

    private int partHeight(com.scwang.smartrefresh.layout.api.RefreshInternal part) {
        int fallback = (int) (60 * getResources().getDisplayMetrics().density);
        if (part == null) {
            return fallback;
        }
        View view = part.getView();
        LayoutParams lp = view.getLayoutParams();
        if ((lp != null && lp.height == LayoutParams.MATCH_PARENT) || view.getMeasuredHeight() == 0) {
            return fallback;
        }
        return view.getMeasuredHeight();
    }

    private void applySpinner() {
        if (mRefreshContent != null) {
            mRefreshContent.setTranslationY(mSpinner);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(Math.max(0, mSpinner));
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setTranslationY(Math.min(0, mSpinner));
        }
    }

    // ---------------------------------------------------------------- moving

    private void moveSpinner(int spinner, boolean isDragging) {
        int old = mSpinner;
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && (old > 0 || spinner > 0) && mRefreshHeader != null) {
            int height = getHeaderHeight();
            float percent = height == 0 ? 0 : spinner * 1f / height;
            mRefreshHeader.onMoving(isDragging, percent, spinner, height, getHeight());
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderMoving(mRefreshHeader, isDragging, percent, spinner, height, getHeight());
            }
        }
        if (spinner <= 0 && (old < 0 || spinner < 0) && mRefreshFooter != null) {
            int height = getFooterHeight();
            float percent = height == 0 ? 0 : -spinner * 1f / height;
            mRefreshFooter.onMoving(isDragging, percent, -spinner, height, getHeight());
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onFooterMoving(mRefreshFooter, isDragging, percent, -spinner, height, getHeight());
            }
        }
    }

    private void animSpinner(int target) {
        if (mSpinnerAnimator != null) {
            mSpinnerAnimator.cancel();
            mSpinnerAnimator = null;
        }
        if (mSpinner == target) {
            return;
        }
        mSpinnerAnimator = ValueAnimator.ofInt(mSpinner, target);
        mSpinnerAnimator.setDuration(250);
        mSpinnerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        mSpinnerAnimator.start();
    }

    private void setState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onStateChanged(this, oldState, state);
        }
    }

    // ---------------------------------------------------------------- touch

    private boolean canPullDown() {
        return mEnableRefresh && mState == RefreshState.None && mRefreshContent != null
                && !mRefreshContent.canScrollVertically(-1);
    }

    /** Loading more by pulling up needs a listener that loads (the multi-purpose one). */
    private boolean canPullUp() {
        return mEnableLoadMore && mMultiPurposeListener != null && mState == RefreshState.None
                && mRefreshContent != null && !mRefreshContent.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDownSpinner = mSpinner;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > Math.abs(ev.getX() - mDownX)
                        && ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp()))) {
                    mDragging = true;
                    mDownY = ev.getY();
                    mDownSpinner = mSpinner;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // the content's own scrolling must not keep this layout from seeing a pull at its edge:
        // only the parents are told
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDownSpinner = mSpinner;
                return mState == RefreshState.None && (mEnableRefresh || mEnableLoadMore);
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = event.getY() - mDownY;
                    if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                        mDragging = true;
                        mDownY = event.getY();
                    } else {
                        return true;
                    }
                }
                onDrag(mDownSpinner + (int) ((event.getY() - mDownY) * DRAG_RATE));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                }
                return true;
            default:
                return true;
        }
    }

    private void onDrag(int spinner) {
        if (spinner > 0 && !mEnableRefresh || spinner < 0 && !mEnableLoadMore) {
            spinner = 0;
        }
        moveSpinner(spinner, true);
        if (spinner > 0) {
            int height = getHeaderHeight();
            if (mRefreshHeader instanceof TwoLevelHeader && ((TwoLevelHeader) mRefreshHeader).isEnableTwoLevel()
                    && spinner > height * TWO_LEVEL_RATE) {
                setState(RefreshState.ReleaseToTwoLevel);
            } else if (spinner >= height) {
                setState(RefreshState.ReleaseToRefresh);
            } else {
                setState(RefreshState.PullDownToRefresh);
            }
        } else if (spinner < 0) {
            setState(-spinner >= getFooterHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        } else {
            setState(RefreshState.None);
        }
    }

    private void onRelease() {
        switch (mState) {
            case ReleaseToTwoLevel:
                // the two-level header answers through the kernel's startTwoLevel
                setState(RefreshState.TwoLevelReleased);
                if (mState == RefreshState.TwoLevelReleased) {
                    mKernel.startTwoLevel(false);
                }
                break;
            case ReleaseToRefresh:
                startRefresh();
                break;
            case ReleaseToLoad:
                startLoadMore();
                break;
            default:
                animSpinner(0);
                setState(RefreshState.None);
                break;
        }
    }

    private void startRefresh() {
        int height = getHeaderHeight();
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onHeaderReleased(mRefreshHeader, height, getHeight());
            mMultiPurposeListener.onHeaderStartAnimator(mRefreshHeader, height, getHeight());
        }
        animSpinner(height);
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        int height = getFooterHeight();
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onFooterReleased(mRefreshFooter, height, getHeight());
            mMultiPurposeListener.onFooterStartAnimator(mRefreshFooter, height, getHeight());
        }
        animSpinner(-height);
        setState(RefreshState.Loading);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onLoadMore(this);
        }
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!mEnableRefresh || mState != RefreshState.None) {
            return false;
        }
        ensureParts();
        setState(RefreshState.PullDownToRefresh);
        // the header is pulled down over the next frames: the refresh starts after the calls in progress
        post(() -> {
            setState(RefreshState.ReleaseToRefresh);
            startRefresh();
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState != RefreshState.Refreshing) {
            return this;
        }
        if (mRefreshHeader != null) {
            // Any value onFinish returns is not used, so the header starts to close at once. In
            // SmartRefreshLayout, the int returned by the header's onFinish is how long the finish
            // display stays before the header collapses.
            mRefreshHeader.onFinish(this, success);
        }
        setState(RefreshState.RefreshFinish);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onHeaderFinish(mRefreshHeader, success);
        }
        animSpinner(0);
        setState(RefreshState.None);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                finishRefresh(true);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState != RefreshState.Loading) {
            return this;
        }
        if (mRefreshFooter != null) {
            // The footer's onFinish result is not used either, so the footer closes at once,
            // unlike SmartRefreshLayout, which waits for that returned time.
            mRefreshFooter.onFinish(this, success);
        }
        setState(RefreshState.LoadFinish);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onFooterFinish(mRefreshFooter, success);
        }
        animSpinner(0);
        setState(RefreshState.None);
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }
}
