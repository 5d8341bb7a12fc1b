/*
 * One holder shared by several responses: profile and social counters, account and order-state
 * totals, upload results and Alipay authorization data. Fields that a given response does not
 * carry stay null. The first group is public camelCase fields read directly; the second is private
 * snake_case fields behind getters, so the same data, such as the nickname, appears as both
 * userNickname and user_nickname.
 */
package com.quaratra.demeanor.entity;

/** 用户信息 (getUser / getUserIndex), 也装上传和支付宝授权的返回 */
public class MineData {

    /**
     * userSex : 1 男, 2 女
     * participantCount, dynamicCount, likeCount : 作品 / 动态 / 喜欢 的标题
     * fensiCount, guanzhuCount, fabulousCount : 粉丝 / 关注 / 赞
     * isFollow : 0 未关注, 1 已关注
     * userMoney : 余额, goldCoin : 柚币
     * videos : 上传视频的地址
     */
    public String userNickname;
    public String userHeadimg;
    public String userBackImg;
    public String userIntro;
    /**
     * userSex is a string code, so compare it with "1" or "2" using equals.
     */
    public String userSex;
    public String userPhone;
    public String userMoney;
    public String goldCoin;
    public String participantCount;
    public String dynamicCount;
    public String likeCount;
    public String fensiCount;
    public String guanzhuCount;
    public String fabulousCount;
    /**
     * isFollow is the string "0" or "1", not a boolean.
     */
    public String isFollow;
    public String videos;

    /**
     * statea ~ statee : 各状态的订单数, exOrderCount : 兑换订单数
     * imgs : 上传图片的地址
     * aliStr : 支付宝授权串, nick_name / user_id : 支付宝用户
     */
    private String user_id;
    private String user_nickname;
    private String user_headimg;
    private String user_phone;
    private String user_role;
    private String user_cash;
    private String user_frozen;
    private String phone;
    /**
     * Money values, here and in userMoney, user_cash and user_frozen, are strings, so formatting
     * and arithmetic happen in callers.
     */
    private String totalMoney;
    private String sumCouponNotUsed;
    /**
     * statea to statee are separate string counts that are not summed here; a total needs each one
     * parsed, for example "2" and "3" give 5.
     */
    private String statea;
    private String stateb;
    private String statec;
    private String stated;
    private String statee;
    private String exOrderCount;
    private String imgs;
    private String aliStr;
    private String nick_name;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_headimg() {
        return user_headimg;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_role() {
        return user_role;
    }

    public String getUser_cash() {
        return user_cash;
    }

    public String getUser_frozen() {
        return user_frozen;
    }

    public String getPhone() {
        return phone;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getSumCouponNotUsed() {
        return sumCouponNotUsed;
    }

    public String getStatea() {
        return statea;
    }

    public String getStateb() {
        return stateb;
    }

    public String getStatec() {
        return statec;
    }

    public String getStated() {
        return stated;
    }

    public String getStatee() {
        return statee;
    }

    public String getExOrderCount() {
        return exOrderCount;
    }

    public String getImgs() {
        return imgs;
    }

    public String getAliStr() {
        return aliStr;
    }

    public String getNick_name() {
        return nick_name;
    }
}
