package com.quaratra.demeanor.entity;

import java.util.List;

/** 我的收藏 (getNewUsercollections): collectionType 0 商品, 4 视频, 其他为兑换商品 */
public class myBrowseRecordEntity {
    private String goodsCount;
    private String videoCount;
    private List<RecordsBean> records;

    public String getGoodsCount() {
        return goodsCount;
    }

    public String getVideoCount() {
        return videoCount;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String collectionId;
        private String collectionType;
        private String goodsId;
        private String videoId;
        private String goodsImg;
        private String goodsName;
        private String goodsPrice;
        private String hospitalName;
        private String videoImg;
        private String videoName;

        public String getCollectionId() {
            return collectionId;
        }

        public String getCollectionType() {
            return collectionType;
        }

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
