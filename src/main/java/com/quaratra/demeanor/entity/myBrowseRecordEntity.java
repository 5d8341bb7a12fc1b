/*
 * Types the shared RecordListEntity with RecordsBean, which adds a collection id and a type code
 * to the common record fields.
 */
package com.quaratra.demeanor.entity;

/** 我的收藏 (getNewUsercollections): collectionType 0 商品, 4 视频, 其他为兑换商品 */
public class myBrowseRecordEntity extends RecordListEntity<myBrowseRecordEntity.RecordsBean> {

    public static class RecordsBean extends RecordListEntity.RecordBean {
        private String collectionId;
        /**
         * The type is a string, so checks compare text such as "4", not ints.
         */
        private String collectionType;

        public String getCollectionId() {
            return collectionId;
        }

        public String getCollectionType() {
            return collectionType;
        }
    }
}
