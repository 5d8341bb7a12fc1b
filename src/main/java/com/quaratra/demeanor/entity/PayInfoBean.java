/*
 * Top-level payment reply telling the client how to pay: direct Alipay or WeChat data, or a
 * UnionPay code plus an order number to query later, along with the amount due.
 */
package com.quaratra.demeanor.entity;

/**
 * 下单支付返回(顶层, 不包在 data 里)
 */
public class PayInfoBean {
    /**
     * Holds "200" so it can be compared with getCode() using equals.
     */
    public String code_success = "200";

    /**
     * payChannel : 0 直接调起支付宝(orderString)或微信(appPayJson), 1 银联商务(payCode, 之后用 orderNum 查询)
     * orderPaymentAll : 需支付的金额, 为0时不用支付
     */

    private String code;
    private String msg;
    /**
     * payChannel decides which fields matter: 0 uses orderString or appPayJson, and 1 uses payCode
     * and orderNum.
     */
    private int payChannel;
    private String orderString;
    /**
     * orderPaymentAll is a float; 0 means no payment step is needed, so check it before acting on
     * payChannel.
     */
    private float orderPaymentAll;
    private String orderNum;
    private String payCode;
    private AppPayJsonBean appPayJson;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public String getOrderString() {
        return orderString;
    }

    public float getOrderPaymentAll() {
        return orderPaymentAll;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPayCode() {
        return payCode;
    }

    public AppPayJsonBean getAppPayJson() {
        return appPayJson;
    }

    /** 微信支付参数 */
    public static class AppPayJsonBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
