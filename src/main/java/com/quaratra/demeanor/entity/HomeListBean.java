/*
 * One row of the home list, which can describe a hospital, a doctor or a goods item. The class
 * carries all three field groups side by side, so a caller must know which kind of row it holds
 * before choosing getters. Goods id, image, name and price come from GoodsItemBean, while sales
 * and stock live here.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 首页列表的一项: 医院 / 医生 / 商品 */
public class HomeListBean extends GoodsItemBean {

    /**
     * hospital_id : 医院id
     * hospital_name : 医院名称
     * address_detail : 详细地址
     * doorway : 门头图
     * juli : 距离
     * orderNumber : 预约(消费)数
     * projuctNumber : 项目数
     * score : 评分
     * doctor_id, doctor_headimg, doctor_name, doctor_post : 医生
     * goods_id, goods_img, goods_name, goods_price, goods_sales, goods_stock : 商品
     * goodsclassify : 分类标签
     * goods : 医生的商品
     */

    private String hospital_id;
    private String hospital_name;
    private String address_detail;
    private String doorway;
    /**
     * juli is a distance string as delivered; nothing here computes it from coordinates.
     */
    private String juli;
    private String orderNumber;
    private String projuctNumber;
    private String score;
    private String doctor_id;
    private String doctor_headimg;
    private String doctor_name;
    private String doctor_post;
    /**
     * Sales and stock are strings here, unlike the ints in GoodDetailBean, so the same values need
     * different handling in the two classes.
     */
    private String goods_sales;
    private String goods_stock;
    /**
     * Each tag pairs a classify id with its display name.
     */
    private List<GoodsclassifyBean> goodsclassify;
    /**
     * A doctor's goods use the slim GoodsBean with only name and price, not the full GoodsItemBean
     * fields.
     */
    private List<GoodsBean> goods;

    public String getHospital_id() {
        return hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getDoorway() {
        return doorway;
    }

    public String getJuli() {
        return juli;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getProjuctNumber() {
        return projuctNumber;
    }

    public String getScore() {
        return score;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getDoctor_headimg() {
        return doctor_headimg;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getDoctor_post() {
        return doctor_post;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public String getGoods_stock() {
        return goods_stock;
    }

    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsclassifyBean {
        private String classify_id;
        private String classify_name;

        public String getClassify_id() {
            return classify_id;
        }

        public String getClassify_name() {
            return classify_name;
        }
    }

    /**
     * Shares the goods_name and goods_price names with GoodsItemBean but does not extend it, so it
     * cannot be passed where a GoodsItemBean is expected.
     */
    public static class GoodsBean {
        private String goods_name;
        private String goods_price;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }
    }
}
