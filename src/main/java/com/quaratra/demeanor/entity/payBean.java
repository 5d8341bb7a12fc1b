/*
 * Holds the int status from a payment query; toString prints only that status.
 */
package com.quaratra.demeanor.entity;

/**
 * 支付结果查询:status 为0表示已支付
 */
public class payBean {
    private int status;

    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "payBean{status=" + status + "}";
    }
}
