/*
 * Cart group model: a hospital_name and its carts, plus a choosed selection flag, marked as local,
 * on the group and on each item.
 */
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

    /**
     * Inherits the goods fields of an order item and adds the cart id, the sale state and its own
     * selection flag.
     */
    public static class CartsBean extends MineOrderData.GoodsBean {
        /**
         * goods_state : 0 上架(可选), 1 下架
         */

        private String cart_id;
        private int goods_state;
        private boolean choosed;//本地:是否选中

        public String getCart_id() {
            return cart_id;
        }

        /**
         * goods_num is a field inherited from MineOrderData.GoodsBean, and this setter writes it.
         */
        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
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
