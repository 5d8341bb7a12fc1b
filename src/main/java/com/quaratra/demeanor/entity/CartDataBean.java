package com.quaratra.demeanor.entity;

import java.util.List;

/** 购物车:按机构分组的商品 */
public class CartDataBean {

    /**
     * hospital_name : 机构名称
     * carts : 该机构下的购物车商品
     */

    private String hospital_name;
    private List<CartsBean> carts;
    private boolean choosed;//本地:组是否选中

    public String getHospital_name() {
        return hospital_name;
    }

    public List<CartsBean> getCarts() {
        return carts;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public static class CartsBean {
        /**
         * goods_state : 0 上架(可选), 1 下架
         */

        private String cart_id;
        private String goods_id;
        private String goods_img;
        private String goods_name;
        private String goods_num;
        private String goods_price;
        private int goods_state;
        private boolean choosed;//本地:是否选中

        public String getCart_id() {
            return cart_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public int getGoods_state() {
            return goods_state;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }
}
