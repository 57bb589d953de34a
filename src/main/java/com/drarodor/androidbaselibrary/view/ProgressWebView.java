/*
 * A WebView that carries its own thin horizontal progress bar as a child view. Its constructor
 * installs a WebChromeClient that drives the bar and forwards page titles. Scroll changes are
 * sorted into page end, page top or ordinary scrolling and passed to an optional listener, and
 * both callbacks are skipped while unset.
 */
package com.drarodor.androidbaselibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.drarodor.androidbaselibrary.inter.WebViewInterface;

/**
 * 顶部带加载进度条的WebView，网页标题通过WebViewInterface回调，滑动到顶部、底部时回调OnScrollChangeListener
 */
public class ProgressWebView extends WebView {
    private ProgressBar progressBar;
    private WebViewInterface webViewInterface;
    private OnScrollChangeListener onScrollChangeListener;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // The bar is 3dp tall, e.g. 9px at density 3; the cast truncates any fraction.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView's own LayoutParams take x and y, here 0 and 0, which place the bar at the
        // top-left and stretch it across the full width.
        progressBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressBar);
        // This client is installed here, so a later setWebChromeClient call replaces it and the
        // progress and title handling stop.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides when progress reaches 100 and reappears on any lower value, so it
                // shows again when a new page starts loading.
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (webViewInterface != null) {
                    webViewInterface.setTittle(title);
                }
            }
        });
    }

    public void setWebViewInterface(WebViewInterface webViewInterface) {
        this.webViewInterface = webViewInterface;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangeListener == null) {
            return;
        }
        // getContentHeight is in page units, so multiplying by the scale converts it to view
        // pixels for comparison with the scrolled bottom edge. For example, 1000 * 2.0 = 2000, and
        // a height of 800 with scrollY 1200 also gives 2000, so onPageEnd fires.
        float contentHeight = getContentHeight() * getScale();
        float currentHeight = getHeight() + getScrollY();
        // The end test comes first, so a page that exactly fits the view reports end rather than
        // top at scrollY 0. The 1px tolerance absorbs float rounding.
        if (Math.abs(contentHeight - currentHeight) < 1) {
            onScrollChangeListener.onPageEnd(l, t, oldl, oldt);
        } else if (getScrollY() == 0) {
            onScrollChangeListener.onPageTop(l, t, oldl, oldt);
        } else {
            onScrollChangeListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
