/*
 * Holds a balance summary as strings, plus a list of ListBean rows giving each entry's face value,
 * coin amount and time.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

public class myBalanceListBean {
    public String exchangeGoldCoin;//兑换金币
    public String userMoney;
    public String goldCoin;
    public List<ListBean> list;

    public static class ListBean {


        public String insertTime;
        public String goldCoin;
        public String faceValue;
        public String amountId;

    }
}
