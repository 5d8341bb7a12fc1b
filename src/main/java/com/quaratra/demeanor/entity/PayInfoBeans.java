/*
 * Payment data found under data: an Alipay orderString or a WeChat appPayJson with six public
 * string fields, the same set PayInfoBean keeps private.
 */
package com.quaratra.demeanor.entity;

/**
 * 支付参数(包在 data 里):支付宝 orderString 或 微信 appPayJson
 */
public class PayInfoBeans {
    public String orderString;
    public AppPayJsonBean appPayJson;

    public static class AppPayJsonBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
