package com.quaratra.demeanor.entity;

/** 推荐商品 */
public class RecomGoodBean {

    /**
     * goods_id : 商品id
     * goods_img : 商品图片
     * goods_name : 商品名称
     * goods_price : 商品价格
     * hospital_name : 医院名称
     */

    private String goods_id;
    private String goods_img;
    private String goods_name;
    private String goods_price;
    private String hospital_name;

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

    public String getHospital_name() {
        return hospital_name;
    }
}
