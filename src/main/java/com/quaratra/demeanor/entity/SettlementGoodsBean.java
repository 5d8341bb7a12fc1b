/*
 * Holds the checkout page: goods grouped by institution, the default address, total price and
 * count, balance and coupon.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 结算页:按机构分组的商品、默认收货地址、合计 */
public class SettlementGoodsBean {

    /**
     * goods : 按机构分组的商品
     * address : 默认收货地址, 没有时为空
     * totalPrice : 商品总价
     * goodsCount : 商品总件数
     * user_cash : 余额
     * cashCoupon : 代金券
     */

    private List<GoodsBean> goods;
    /**
     * address is empty when the user has no default, so check it before reading.
     */
    private UserAddressBean address;
    private String totalPrice;
    /**
     * goodsCount is an int while totalPrice is a string; the total is not computed from the carts
     * here.
     */
    private int goodsCount;
    private String user_cash;
    private String cashCoupon;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public UserAddressBean getAddress() {
        return address;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public String getUser_cash() {
        return user_cash;
    }

    public String getCashCoupon() {
        return cashCoupon;
    }

    public static class GoodsBean {
        private String hospital_name;
        private List<CartsBean> carts;

        public String getHospital_name() {
            return hospital_name;
        }

        public List<CartsBean> getCarts() {
            return carts;
        }

        /**
         * Each cart line is a MineOrderData.GoodsBean, so it carries goods_num as the quantity.
         */
        public static class CartsBean extends MineOrderData.GoodsBean {
        }
    }
}
