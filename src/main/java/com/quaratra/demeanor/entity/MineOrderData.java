/*
 * One order in the user's order list: id, state code, payment, hospital, item count and the goods
 * lines, each a GoodsItemBean plus a quantity.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 我的订单列表项 */
public class MineOrderData {

    /**
     * order_id : 订单id
     * order_state : 0待付款 1待预约 2待核销 3待评价 4已完成 5退款中 6退款成功 7已取消
     * order_payment : 实付金额
     * hospital_name : 医院名称
     * goodsSize : 商品件数
     */

    private String order_id;
    /**
     * order_state is a string digit from 0 to 7; compare it with equals, for example "3" for
     * awaiting review.
     */
    private String order_state;
    private String order_payment;
    private String hospital_name;
    private String goodsSize;
    private List<GoodsBean> goods;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getOrder_payment() {
        return order_payment;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getGoodsSize() {
        return goodsSize;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Adds goods_num to the shared goods fields; OrderDetailEntity.GoodsBean and
     * SettlementGoodsBean's CartsBean extend this class unchanged.
     */
    public static class GoodsBean extends GoodsItemBean {
        protected String goods_num;

        public String getGoods_num() {
            return goods_num;
        }
    }
}
