/*
 * Generic list of a user's collections or browsing history, with goods and video counts and a
 * records list typed by T. T must be RecordBean or a subclass, so a screen can add its own fields
 * while keeping the shared getters.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 我的收藏 / 浏览记录共用: 商品数、视频数和记录列表 */
public class RecordListEntity<T extends RecordListEntity.RecordBean> {
    private String goodsCount;
    private String videoCount;
    private List<T> records;

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public List<T> getRecords() {
        return records;
    }

    /** 一条记录: 商品或视频 */
    public static class RecordBean {
        private String goodsId;
        private String videoId;
        private String goodsImg;
        private String goodsName;
        private String goodsPrice;
        private String hospitalName;
        private String videoImg;
        private String videoName;

        public String getGoodsId() {
            return goodsId;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getVideoName() {
            return videoName;
        }
    }
}
