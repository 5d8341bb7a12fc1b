/*
 * Types RecordListEntity with RecordsBean, which adds a browse-record id and a target type code to
 * each record.
 */
package com.quaratra.demeanor.entity;

/** 浏览记录 (getBrowseRecord): toType 0 视频, 1 商品, 2 兑换商品 */
public class myHistoryEntity extends RecordListEntity<myHistoryEntity.RecordsBean> {

    public static class RecordsBean extends RecordListEntity.RecordBean {
        private String browseRecordId;
        /**
         * Because the type is a string, checks compare text such as "1", not an int.
         */
        private String toType;

        public String getBrowseRecordId() {
            return browseRecordId;
        }

        public String getToType() {
            return toType;
        }
    }
}
