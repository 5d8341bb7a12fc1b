/*
 * Holds what a goods detail page shows: the item itself, its image carousel, seckill flag, first
 * comment and comment count, and the hospital that offers it. Only isCollection has a setter, so
 * the collected state can change on this object without replacing it; every other field is
 * read-only here and stays null or 0 until filled from outside.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 商品详情 */
public class GoodDetailBean {

    /**
     * goods_listimg : 轮播图
     * is_seckill : 1 秒杀
     * isCollection : 0 未收藏, 1 已收藏
     * comments : 评价 (取第一条)
     * commentNumber : 评价数
     * url : 图文详情
     * EXPENSESDESC : 税费说明
     * EXGOODES_EXPLANIN : 兑换说明
     */

    private String goods_id;
    private String goods_name;
    private String goods_price;
    /**
     * Sales and stock are ints while price is a string, so a missing sales or stock value reads as
     * 0 rather than null.
     */
    private int goods_sales;
    private int goods_stock;
    private List<String> goods_listimg;
    /**
     * is_seckill is a string flag, so test it with equals against "1" rather than as a number.
     */
    private String is_seckill;
    private int isCollection;
    /**
     * Callers reading the first comment should check this list for null and emptiness before
     * get(0).
     */
    private List<CommentsBean> comments;
    private String commentNumber;
    private String hospital_id;
    private String hospital_name;
    private String hospital_phone;
    private String address_detail;
    private String doorway;
    private String score;
    private String lily_hospital_type_name;
    private String url;
    private String EXPENSESDESC;
    private String EXGOODES_EXPLANIN;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public int getGoods_sales() {
        return goods_sales;
    }

    public int getGoods_stock() {
        return goods_stock;
    }

    public List<String> getGoods_listimg() {
        return goods_listimg;
    }

    public String getIs_seckill() {
        return is_seckill;
    }

    public int getIsCollection() {
        return isCollection;
    }

    /**
     * Lets a caller change the collected state in place, for example from 0 to 1, without fetching
     * the detail again.
     */
    public void setIsCollection(int isCollection) {
        this.isCollection = isCollection;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getHospital_phone() {
        return hospital_phone;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getDoorway() {
        return doorway;
    }

    public String getScore() {
        return score;
    }

    public String getLily_hospital_type_name() {
        return lily_hospital_type_name;
    }

    public String getUrl() {
        return url;
    }

    public String getEXPENSESDESC() {
        return EXPENSESDESC;
    }

    public String getEXGOODES_EXPLANIN() {
        return EXGOODES_EXPLANIN;
    }

    /**
     * A slimmer comment shape than GoodsCommentEntity.CommentsBean: only avatar, nickname and
     * text, with no score, images or time.
     */
    public static class CommentsBean {
        private String user_headimg;
        private String user_nickname;
        private String comment_content;

        public String getUser_headimg() {
            return user_headimg;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getComment_content() {
            return comment_content;
        }
    }
}
