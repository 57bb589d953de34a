package com.lorronia.fangfaner.activity.detail;

import com.lorronia.fangfaner.activity.WebViewActivity;

/**
 * 经纪人详情：加载 "url" 给出的经纪人网页（"AgentID" 为经纪人 ID），
 * 页面里的咨询、电话、房源列表、关注等链接由 WebViewActivity 处理
 */
public class AgentDetailsActivity extends WebViewActivity {
}
