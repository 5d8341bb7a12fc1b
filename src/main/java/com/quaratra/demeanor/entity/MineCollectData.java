/*
 * Holds the user's collections: goods and video counts as strings and a list of records, each
 * describing a goods item or a video.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 我的收藏 (getNewUsercollections): 商品数、视频数和收藏列表 */
public class MineCollectData {
    /**
     * Counts and records are public fields with no getters, unlike DataInfoBean below.
     */
    public String goodsCount;
    public String videoCount;
    public List<DataInfoBean> records;

    /**
     * Getters use snake_case names such as getGoods_name while the fields are camelCase, so
     * renaming a field must keep this mapping intact.
     */
    public static class DataInfoBean {
        private String collectionId;
        private String goodsName;
        private String goodsPrice;
        private String goodsImg;
        private String hospitalName;
        private String orderNumber;
        private String videoName;
        private String videoImg;

        public String getCollectionId() {
            return collectionId;
        }

        public String getGoods_name() {
            return goodsName;
        }

        public String getGoods_price() {
            return goodsPrice;
        }

        public String getGoods_img() {
            return goodsImg;
        }

        public String getHospital_name() {
            return hospitalName;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getVideo_name() {
            return videoName;
        }

        public String getVideo_img() {
            return videoImg;
        }
    }
}
