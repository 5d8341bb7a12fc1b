/*
 * Flat mutable record that carries a group of classify_* fields and a group of goods_* fields side
 * by side in one object, along with insert_time, is_seckill, hospital_id and doctor_id. All 21
 * fields are Strings with exactly one getter and one setter each. No constructor is declared, so
 * every value stays null until its setter runs. The accessors only copy references in and out and
 * do no checking.
 */
package com.quaratra.demeanor.entity;

public class GoodsclassifyBean {

    /**
     * The accessors below follow a different order from these fields. Java does not tie the two
     * orders together, so a new field only needs its own getter and setter placed anywhere in the
     * class.
     */
    private String insert_time;
    private String goods_sort;
    /**
     * is_seckill is a String, not a boolean, so callers compare text. Calling equals on the field
     * throws NullPointerException when it is unset, while calling equals on a constant and passing
     * the field simply returns false.
     */
    private String is_seckill;
    private String goods_listimg;
    private String hospital_id;
    private String classify_hide;
    private String classify_id;
    private String goods_state;
    private String goods_name;
    private String classify_name;
    private String goods_img;
    private String goods_details;
    /**
     * classify_level and classify_parentid are plain Strings. Nothing in this class checks that
     * they agree with classify_id or with each other.
     */
    private String classify_level;
    private String classify_parentid;
    /**
     * goods_price, goods_stock and goods_sales are Strings, so stock or sales math needs parsing.
     * For example, Integer.parseInt("5") gives 5, and an unset null field makes it throw
     * NumberFormatException.
     */
    private String goods_price;
    private String goods_stock;
    private String goods_id;
    private String goods_intro;
    private String classify_sort;
    private String doctor_id;
    private String goods_sales;

    /**
     * Every getter in this class returns the stored reference directly with no fallback, so an
     * unset field reads as null.
     */
    public String getClassify_hide() {
        return classify_hide;
    }

    /**
     * Every setter stores its argument as is, including null or an empty String, with no trimming
     * or validation.
     */
    public void setClassify_hide(String classify_hide) {
        this.classify_hide = classify_hide;
    }

    public String getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public String getClassify_level() {
        return classify_level;
    }

    public void setClassify_level(String classify_level) {
        this.classify_level = classify_level;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public String getClassify_parentid() {
        return classify_parentid;
    }

    public void setClassify_parentid(String classify_parentid) {
        this.classify_parentid = classify_parentid;
    }

    public String getClassify_sort() {
        return classify_sort;
    }

    public void setClassify_sort(String classify_sort) {
        this.classify_sort = classify_sort;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public void setGoods_sales(String goods_sales) {
        this.goods_sales = goods_sales;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    /**
     * insert_time is not a date type. Any ordering by it depends on the text format of whatever
     * value was set.
     */
    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getGoods_sort() {
        return goods_sort;
    }

    public void setGoods_sort(String goods_sort) {
        this.goods_sort = goods_sort;
    }

    public String getIs_seckill() {
        return is_seckill;
    }

    public void setIs_seckill(String is_seckill) {
        this.is_seckill = is_seckill;
    }

    public String getGoods_listimg() {
        return goods_listimg;
    }

    public void setGoods_listimg(String goods_listimg) {
        this.goods_listimg = goods_listimg;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getGoods_details() {
        return goods_details;
    }

    public void setGoods_details(String goods_details) {
        this.goods_details = goods_details;
    }

    public String getGoods_state() {
        return goods_state;
    }

    public void setGoods_state(String goods_state) {
        this.goods_state = goods_state;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_stock() {
        return goods_stock;
    }

    public void setGoods_stock(String goods_stock) {
        this.goods_stock = goods_stock;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_intro() {
        return goods_intro;
    }

    public void setGoods_intro(String goods_intro) {
        this.goods_intro = goods_intro;
    }
}
