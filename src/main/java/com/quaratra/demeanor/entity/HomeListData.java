package com.quaratra.demeanor.entity;

/** 购物车推荐列表的一项(推荐适配器尚未绑定任何字段) */
public class HomeListData {
}
