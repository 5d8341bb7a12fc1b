/*
 * Common goods fields id, image, name and price, all strings; HomeListBean,
 * MineOrderData.GoodsBean and others extend it to share these getters.
 */
package com.quaratra.demeanor.entity;

/** 商品的共用字段: id、图片、名称、价格 */
public class GoodsItemBean {
    private String goods_id;
    private String goods_img;
    private String goods_name;
    private String goods_price;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }
}
