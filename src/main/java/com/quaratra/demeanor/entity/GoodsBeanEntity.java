package com.quaratra.demeanor.entity;

/** 柚币首页各栏目(种草、发现、新品、推荐)里的兑换商品 */
public class GoodsBeanEntity {
    private String goods_id;
    private String goods_img;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }
}
