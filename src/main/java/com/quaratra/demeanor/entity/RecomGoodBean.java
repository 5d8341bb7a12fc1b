package com.quaratra.demeanor.entity;

/** 推荐商品 */
public class RecomGoodBean extends GoodsItemBean {

    /**
     * goods_id : 商品id
     * goods_img : 商品图片
     * goods_name : 商品名称
     * goods_price : 商品价格
     * hospital_name : 医院名称
     */

    private String hospital_name;

    /**
     * Only hospital_name is added. The other fields come from GoodsItemBean.
     */
    public String getHospital_name() {
        return hospital_name;
    }
}
