/*
 * Exposes a back() method that page JavaScript can call once this object is registered with a
 * WebView.
 */
package com.lorronia.fangfaner.entity;

import android.webkit.JavascriptInterface;

public class JsInteration {

    @JavascriptInterface
    public void back() {
    }
}
