/*
 * Holds one order's full detail: number, state, payment and pay method, order time, hospital,
 * receiver, the booked doctor and time, and the goods lines. Goods lines reuse
 * MineOrderData.GoodsBean through an empty subclass, so they carry the shared goods fields plus
 * goods_num.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 订单详情 */
public class OrderDetailEntity {

    /**
     * order_id : 订单id
     * order_num : 订单编号
     * order_state : 0待付款 1待预约 2待核销 3待评价 4已完成 5退款中 6退款成功 7已取消
     * order_payment : 实付金额
     * order_pay_type : 支付方式 0支付宝 1微信 其他余额
     * insert_time : 下单时间
     * hospital_name / address_detail : 医院名称、地址
     * receiverName / receiverTel : 收货人、电话
     * doctor_id / doctor_name / doctor_headimg / tempDoctorFree : 预约的医生和时间
     */

    private String order_id;
    private String order_num;
    /**
     * Same state codes as MineOrderData; a string such as "0" means awaiting payment.
     */
    private String order_state;
    private String order_payment;
    /**
     * order_pay_type is a string: "0" means Alipay, "1" means WeChat, and any other value such as
     * "2" means balance.
     */
    private String order_pay_type;
    private String insert_time;
    private String hospital_name;
    private String address_detail;
    private String receiverName;
    private String receiverTel;
    private String doctor_id;
    private String doctor_name;
    private String doctor_headimg;
    /**
     * tempDoctorFree holds the booked time as delivered; no parsing happens here.
     */
    private String tempDoctorFree;
    private List<GoodsBean> goods;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getOrder_payment() {
        return order_payment;
    }

    public String getOrder_pay_type() {
        return order_pay_type;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverTel() {
        return receiverTel;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getDoctor_headimg() {
        return doctor_headimg;
    }

    public String getTempDoctorFree() {
        return tempDoctorFree;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * An empty subclass that gives this class its own nested type name while keeping the fields of
     * MineOrderData.GoodsBean.
     */
    public static class GoodsBean extends MineOrderData.GoodsBean {
    }
}
