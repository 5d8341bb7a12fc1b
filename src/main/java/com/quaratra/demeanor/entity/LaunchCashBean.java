/*
 * Holds one cash-withdrawal record as text fields with a getter and setter each; every field is
 * null until set, and nothing is checked or converted here.
 */
package com.quaratra.demeanor.entity;

/**
 * Most fields use camel case while their accessors use the snake-case keys from the sample, e.g.
 * field cashMoney is read through getCash_money. The field name and the accessor-derived property
 * name therefore differ, and renaming one does not rename the other.
 */
public class LaunchCashBean {


    /**
     * cash_dealnum : 交易流水号
     * cash_id : 提现编号
     * cash_money : 提现金额
     * cash_state : 0
     * cash_type : 提现方式
     * user_id : 用户编号
     * user_name : 用户姓名
     * insert_time : 添加时间
     * cash_fallreason : 拒绝理由
     */

    private String cashDealnum;
    private String cashId;
    /**
     * cash_money is text; convert it with new java.math.BigDecimal before summing, since null or
     * empty text throws.
     */
    private String cashMoney;
    /**
     * cash_state is text like "0" in the sample, so compare it as a string.
     */
    private String cashState;
    private String cashType;
    private String insertTime;
    private String userId;
    private String user_name;
    private String cash_fallreason;


    public String getCash_fallreason() {
        return cash_fallreason;
    }
    public void setCash_fallreason(String cash_fallreason) {
        this.cash_fallreason = cash_fallreason;
    }

    public String getCash_money() {
        return cashMoney;
    }
    public void setCash_money(String cashMoney) {
        this.cashMoney = cashMoney;
    }

    public String getCash_id() {
        return cashId;
    }
    public void setCash_id(String cashId) {
        this.cashId = cashId;
    }

    public String getUser_id() {
        return userId;
    }
    public void setUser_id(String userId) {
        this.userId = userId;
    }

    public String getUser_name() {
        return user_name;
    }
    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCash_type() {
        return cashType;
    }
    public void setCash_type(String cashType) {
        this.cashType = cashType;
    }

    public String getCash_dealnum() {
        return cashDealnum;
    }
    public void setCash_dealnum(String cashDealnum) {
        this.cashDealnum = cashDealnum;
    }

    public String getInsert_time() {
        return insertTime;
    }
    public void setInsert_time(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getCash_state() {
        return cashState;
    }
    public void setCash_state(String cashState) {
        this.cashState = cashState;
    }
}
