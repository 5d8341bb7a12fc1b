package com.quaratra.demeanor.entity;

/** 柚币首页各栏目(种草、发现、新品、推荐)里的兑换商品 */
public class GoodsBeanEntity extends GoodsItemBean {
}
