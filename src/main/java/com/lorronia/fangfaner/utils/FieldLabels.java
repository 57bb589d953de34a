/*
 * Label lists for the listing fields that can be chosen per property type: house, office and
 * factory. Interface fields are implicitly public static final.
 */
package com.lorronia.fangfaner.utils;

/**
 * 不同户型能选择的字段不同
 */

public interface FieldLabels {

    String[] houseFieldNames = new String[]{"挂牌", "更新", "现状", "类型", "楼层", "厕所", "进深", "门宽", "层数", "层高", "电费", "水费", "物业费", "付款"};
    String[] officeFieldNames = new String[]{"挂牌", "更新", "楼层", "用途", "类型", "装修", "工位", "空调", "厕所", "付款", "物业费", "得房率"};
    String[] factoryFieldNames = new String[]{"挂牌", "更新", "用途", "类型", "长度", "宽度", "宿舍", "高度", "食堂", "电功率", "厂房", "办公室", "付款", "物业费"};

}
