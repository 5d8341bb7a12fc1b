package com.quaratra.demeanor.entity;

/** 商品评论 (homePage/commentTwo 的 data) */
public class GoodsCommentData {
}
