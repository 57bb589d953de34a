package com.drarodor.androidbaselibrary.entity;

/**
 * IM请求的公共父类，字段由各个请求自己定义（Gson按子类字段生成json）
 */
public class IMBean {
}
