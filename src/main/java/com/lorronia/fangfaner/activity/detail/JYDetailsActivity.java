package com.lorronia.fangfaner.activity.detail;

import com.lorronia.fangfaner.activity.WebViewActivity;

/**
 * 江寓（公寓）租房详情：加载 "url" 给出的详情网页
 */
public class JYDetailsActivity extends WebViewActivity {
}
