/*
 * Pairs a goldCoin String with a list of nested GiftsListBean records. The outer class stores and
 * returns both references through getters and setters, while the nested class exposes public
 * fields only.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

public class GiftListBean {

    private String goldCoin;
    private List<GiftsListBean> giftsList;

    public String getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(String goldCoin) {
        this.goldCoin = goldCoin;
    }

    public List<GiftsListBean> getGiftsList() {
        return giftsList;
    }

    public void setGiftsList(List<GiftsListBean> giftsList) {
        this.giftsList = giftsList;
    }

    public static class GiftsListBean {

        public String pageNum;
        public String pageSize;
        public String startTime;
        public String endTime;
        public String groupBy;
        public String orderBy;
        public String giftName;
        public String img;
        public String insertTime;
        public String hide;
        /**
         * Separate from the outer goldCoin field. Nothing here links the two values.
         */
        public String goldCoin;
        public String giftId;
    }
}
