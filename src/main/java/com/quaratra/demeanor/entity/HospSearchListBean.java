/*
 * Carries one search result that can describe a product, a doctor and a hospital at once, with
 * plain text fields and one getter and setter for each. No method computes or checks anything:
 * each setter stores its argument and each getter returns it, so a field is null until set.
 * Numeric values such as price, sales, distance and score arrive and stay as Strings, which leaves
 * parsing and formatting to the caller.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/**
 * Field names mix snake case and camel case to match the keys in the sample above, so renaming a
 * field or an accessor changes the name it goes by.
 */
public class HospSearchListBean {


    /**
     * goods_id : 商品id
     * goods_img : 商品图片
     * goods_intro : 商品简介
     * goods_name : 商品名称
     * goods_price : 商品价格
     * goods_sales : 商品销量
     * order_number: 订单量
     * commentNumber:评论数量
     * doctor_account:医生账号
     * doctor_headimg:医生头像
     * doctor_honor:医生荣誉
     * doctor_id:医生编号
     * doctor_name:医生真实名字
     * doctor_num:接诊次数
     * doctor_post:医生职称
     * doctor_project:擅长
     * doctor_seniority:工作经验
     * doctor_vocation:行业
     * goodstNumber:商品量
     * hospital_name:医院名称
     * juli：距离
     * orderNumber：患者订单量
     * score:''4''
     * goodsclassify : [{"classify_id":"商品分类编号","classify_name":"商品分类名称","classify_hide":"商品分类是否隐藏：0：隐藏，1：不隐藏","classify_level":"商品分类等级","insert_time":"添加时间","update_time":"修改时间","classify_sort":"商品分类排名"}]
     */

    private String goods_id;
    /**
     * goods_img is kept exactly as given; nothing here resolves it against a host or checks its
     * form.
     */
    private String goods_img;
    private String goods_intro;
    private String goods_name;
    /**
     * goods_price is text. Converting it with new java.math.BigDecimal("19.90") keeps both decimal
     * places, whereas parsing to double can introduce rounding, and null or empty text throws.
     */
    private String goods_price;
    private String goods_sales;
    /**
     * order_number and orderNumber below are two distinct fields with their own accessors, so
     * setting one leaves the other untouched.
     */
    private String order_number;
    private String commentNumber;
    /**
     * The doctor fields describe one doctor alongside the product; all are text, so doctor_num and
     * doctor_seniority need parsing before any arithmetic.
     */
    private String doctor_account;
    private String doctor_headimg;
    private String doctor_honor;
    private String doctor_id;
    private String doctor_name;
    private String doctor_num;
    private String doctor_post;

    private String doctor_project;
    private String doctor_seniority;
    private String doctor_vocation;
    private String goodstNumber;
    private String hospital_name;
    /**
     * juli holds the distance as text exactly as supplied; no unit conversion or rounding happens
     * here, so the caller must apply any it needs.
     */
    private String juli;
    private String orderNumber;
    /**
     * score is text, like "4" in the sample; Float.parseFloat("4") yields 4.0, and a null value
     * throws.
     */
    private String score;
    /**
     * This unqualified GoodsclassifyBean resolves to a type in this package, not to the class
     * nested in HospMainEntity, which would need qualifying as HospMainEntity.GoodsclassifyBean or
     * importing. The list is stored and returned by reference and is null until set.
     */
    private List<GoodsclassifyBean> goodsclassify;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_intro() {
        return goods_intro;
    }

    public void setGoods_intro(String goods_intro) {
        this.goods_intro = goods_intro;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public void setGoods_sales(String goods_sales) {
        this.goods_sales = goods_sales;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getDoctor_account() {
        return doctor_account;
    }

    public void setDoctor_account(String doctor_account) {
        this.doctor_account = doctor_account;
    }

    public String getDoctor_headimg() {
        return doctor_headimg;
    }

    public void setDoctor_headimg(String doctor_headimg) {
        this.doctor_headimg = doctor_headimg;
    }

    public String getDoctor_honor() {
        return doctor_honor;
    }

    public void setDoctor_honor(String doctor_honor) {
        this.doctor_honor = doctor_honor;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getDoctor_num() {
        return doctor_num;
    }

    public void setDoctor_num(String doctor_num) {
        this.doctor_num = doctor_num;
    }

    public String getDoctor_post() {
        return doctor_post;
    }

    public void setDoctor_post(String doctor_post) {
        this.doctor_post = doctor_post;
    }

    public String getDoctor_project() {
        return doctor_project;
    }

    public void setDoctor_project(String doctor_project) {
        this.doctor_project = doctor_project;
    }

    public String getDoctor_seniority() {
        return doctor_seniority;
    }

    public void setDoctor_seniority(String doctor_seniority) {
        this.doctor_seniority = doctor_seniority;
    }

    public String getDoctor_vocation() {
        return doctor_vocation;
    }

    public void setDoctor_vocation(String doctor_vocation) {
        this.doctor_vocation = doctor_vocation;
    }

    public String getGoodstNumber() {
        return goodstNumber;
    }

    public void setGoodstNumber(String goodstNumber) {
        this.goodstNumber = goodstNumber;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public void setGoodsclassify(List<GoodsclassifyBean> goodsclassify) {
        this.goodsclassify = goodsclassify;
    }
}
