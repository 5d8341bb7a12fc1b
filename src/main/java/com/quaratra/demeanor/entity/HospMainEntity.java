/*
 * Holds one hospital's details as plain text fields plus a list of product categories, each an
 * instance of the nested GoodsclassifyBean. Every value, including counts, scores and coordinates,
 * is a String that a setter stores and a getter returns unchanged, so any parsing or defaulting is
 * the caller's job. Nothing is validated or derived here, and each field stays null until its
 * setter runs. The snake-case field and accessor names mirror the keys listed in the sample above.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/**
 * Mutable, with only the implicit no-argument constructor, so an instance starts with every field
 * null and is filled in one setter at a time.
 */
public class HospMainEntity {

    /**
     * hospital_id : 1578713537158
     * hospital_name : 医院名称
     * hospital_licence : 医院营业执照
     * founded_time : 创建时间
     * address_detail : 详细地址
     * hospital_longitude : 经度
     * hospital_latitude : 纬度
     * hospital_introduction : 医院简介
     * hospital_area : 医院位置
     * score : 4
     * orderNumber : 4
     * goodstNumber : 4
     * doctorsNumber : 33
     * operation_room : 1
     * treatment_room : 2
     * indoor : 3
     * doorway : 4
     * section_introduction : 科室说明
     * goodsclassify : [{"classify_id":"商品分类编号","classify_name":"商品分类名称","classify_hide":"商品分类是否隐藏：0：隐藏，1：不隐藏","classify_level":"商品分类等级","insert_time":"添加时间","update_time":"修改时间","classify_sort":"商品分类排名"}]
     */

    private String hospital_id;
    private String hospital_name;
    /**
     * hospital_phone has a getter and setter like the others but is not among the keys in the
     * sample above, so data shaped like that sample leaves it null.
     */
    private String hospital_phone;
    private String hospital_licence;
    private String founded_time;
    private String address_detail;
    /**
     * Longitude and latitude stay text, so a caller that needs numbers must parse them:
     * Double.parseDouble("12.5") gives 12.5, while a null or empty value makes the parse throw.
     */
    private String hospital_longitude;
    private String hospital_latitude;
    private String hospital_introduction;
    private String hospital_area;
    /**
     * Score and the count fields below hold numbers as text, such as "4" or "33" in the sample;
     * Integer.parseInt("33") yields 33, while null, empty or decimal text such as "4.5" throws
     * NumberFormatException.
     */
    private String score;
    private String orderNumber;
    private String goodstNumber;
    private String doctorsNumber;
    /**
     * operation_room through doorway are free text as well; the sample shows single digits, but
     * nothing here limits their range or form.
     */
    private String operation_room;
    private String treatment_room;
    private String indoor;
    private String doorway;
    private String section_introduction;
    /**
     * The list is kept by reference: the setter stores the caller's list and the getter returns
     * that same list, so a change made through either reference shows in both, and the field is
     * null until set.
     */
    private List<GoodsclassifyBean> goodsclassify;

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getDoctorsNumber() {
        return doctorsNumber;
    }

    public void setDoctorsNumber(String doctorsNumber) {
        this.doctorsNumber = doctorsNumber;
    }

    public String getDoorway() {
        return doorway;
    }

    public void setDoorway(String doorway) {
        this.doorway = doorway;
    }

    public String getFounded_time() {
        return founded_time;
    }

    public void setFounded_time(String founded_time) {
        this.founded_time = founded_time;
    }

    public String getGoodstNumber() {
        return goodstNumber;
    }

    public void setGoodstNumber(String goodstNumber) {
        this.goodstNumber = goodstNumber;
    }

    public String getHospital_area() {
        return hospital_area;
    }

    public void setHospital_area(String hospital_area) {
        this.hospital_area = hospital_area;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getHospital_introduction() {
        return hospital_introduction;
    }

    public void setHospital_introduction(String hospital_introduction) {
        this.hospital_introduction = hospital_introduction;
    }

    public String getHospital_latitude() {
        return hospital_latitude;
    }

    public void setHospital_latitude(String hospital_latitude) {
        this.hospital_latitude = hospital_latitude;
    }

    public String getHospital_licence() {
        return hospital_licence;
    }

    public void setHospital_licence(String hospital_licence) {
        this.hospital_licence = hospital_licence;
    }

    public String getHospital_longitude() {
        return hospital_longitude;
    }

    public void setHospital_longitude(String hospital_longitude) {
        this.hospital_longitude = hospital_longitude;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getHospital_phone() {
        return hospital_phone;
    }

    public void setHospital_phone(String hospital_phone) {
        this.hospital_phone = hospital_phone;
    }

    public String getIndoor() {
        return indoor;
    }

    public void setIndoor(String indoor) {
        this.indoor = indoor;
    }

    public String getOperation_room() {
        return operation_room;
    }

    public void setOperation_room(String operation_room) {
        this.operation_room = operation_room;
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

    public String getSection_introduction() {
        return section_introduction;
    }

    public void setSection_introduction(String section_introduction) {
        this.section_introduction = section_introduction;
    }

    public String getTreatment_room() {
        return treatment_room;
    }

    public void setTreatment_room(String treatment_room) {
        this.treatment_room = treatment_room;
    }

    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public void setGoodsclassify(List<GoodsclassifyBean> goodsclassify) {
        this.goodsclassify = goodsclassify;
    }

    /**
     * Static nested type, so it can be created without a HospMainEntity instance; every field is
     * text and null until set, with the same getter and setter pattern as the outer class.
     */
    public static class GoodsclassifyBean {
        /**
         * classify_id : 商品分类编号
         * classify_name : 商品分类名称
         * classify_hide : 商品分类是否隐藏：0：隐藏，1：不隐藏
         * classify_level : 商品分类等级
         * insert_time : 添加时间
         * update_time : 修改时间
         * classify_sort : 商品分类排名
         */

        private String classify_id;
        private String classify_name;
        /**
         * The hide flag is a String, so compare it as text, e.g. "0".equals(getClassify_hide()),
         * rather than as a number; any other value is kept as given.
         */
        private String classify_hide;
        private String classify_level;
        private String insert_time;
        private String update_time;
        /**
         * classify_sort is text too, so sorting on it directly compares strings and "10" sorts
         * before "9" unless the values are parsed first.
         */
        private String classify_sort;
        /**
         * classify_img has accessors but is not among the keys in the sample above, so it stays
         * null for data shaped like that sample.
         */
        private String classify_img;

        public String getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(String classify_id) {
            this.classify_id = classify_id;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public String getClassify_hide() {
            return classify_hide;
        }

        public void setClassify_hide(String classify_hide) {
            this.classify_hide = classify_hide;
        }

        public String getClassify_img() {
            return classify_img;
        }

        public void setClassify_img(String classify_img) {
            this.classify_img = classify_img;
        }

        public String getClassify_level() {
            return classify_level;
        }

        public void setClassify_level(String classify_level) {
            this.classify_level = classify_level;
        }

        public String getClassify_sort() {
            return classify_sort;
        }

        public void setClassify_sort(String classify_sort) {
            this.classify_sort = classify_sort;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
