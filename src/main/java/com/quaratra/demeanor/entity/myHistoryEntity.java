package com.quaratra.demeanor.entity;

import java.util.List;

/** 浏览记录 (getBrowseRecord): toType 0 视频, 1 商品, 2 兑换商品 */
public class myHistoryEntity {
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
        private String browseRecordId;
        private String toType;
        private String goodsId;
        private String videoId;
        private String goodsImg;
        private String goodsName;
        private String goodsPrice;
        private String hospitalName;
        private String videoImg;
        private String videoName;

        public String getBrowseRecordId() {
            return browseRecordId;
        }

        public String getToType() {
            return toType;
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
