/*
 * Holds a saved withdrawal account: its id, the account number, the holder name and the cash-out
 * explanation entries.
 */
package com.quaratra.demeanor.entity;

import java.io.Serializable;
import java.util.List;

/** 提现账户: bankType 1 支付宝, 3 银行卡 */
public class UserAccountBean implements Serializable {
    private String accountId;
    private String userAccount;
    private String userName;
    /**
     * Each entry's message or value text explains the cash-out rules; Gson leaves the list null
     * when the reply omits it.
     */
    private List<SystemConfigBean> cashExplanins;

    public String getAccountId() {
        return accountId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public List<SystemConfigBean> getCashExplanins() {
        return cashExplanins;
    }
}
