/*
 * Single-method callback through which a page title is passed on.
 */
package com.drarodor.androidbaselibrary.inter;

/**
 * 网页标题回调
 */
public interface WebViewInterface {
    void setTittle(String title);
}
