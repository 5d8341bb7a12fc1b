/*
 * Holds a hospital's home page: name, address, facility images and texts, counters, coordinates,
 * licence and environment image lists, goods categories, goods and doctors. Its fields are only
 * read through getters, so each stays null, or 0.0 for the coordinates, until filled from outside.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 医院详情主页 */
public class HospMainBean {

    private String hospital_name;
    private String address_detail;
    private String doorway;
    private String founded_time;
    private String hospital_area;
    private String hospital_introduction;
    /**
     * hospital_licence is a single string while hospital_licence_Temp below is a list; they have
     * separate getters and nothing here links them.
     */
    private String hospital_licence;
    private String indoor;
    private String operation_room;
    private String treatment_room;
    private String section_introduction;
    /**
     * Score and the counters below are strings; parse them before any arithmetic.
     */
    private String score;
    private String orderNumber;
    private String goodstNumber;
    private String doctorsNumber;
    /**
     * Coordinates are doubles, so an absent value reads as 0.0 and cannot be told apart from a
     * real zero; check for that before placing a map marker.
     */
    private double hospital_latitude;
    private double hospital_longitude;
    /**
     * Both image lists can be null when absent, so guard before iterating.
     */
    private List<String> hospital_licence_Temp;
    private List<String> environmental_science;
    private List<GoodsclassifyBean> goodsclassify;
    /**
     * Goods reuse GoodsListEntity, the same item type as DoctorDetailEntity's goods list.
     */
    private List<GoodsListEntity> goods;
    /**
     * Doctors use the nested DoctorsBean, which carries a score but none of DoctorDetailEntity's
     * lists.
     */
    private List<DoctorsBean> doctors;

    public String getHospital_name() {
        return hospital_name;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getDoorway() {
        return doorway;
    }

    public String getFounded_time() {
        return founded_time;
    }

    public String getHospital_area() {
        return hospital_area;
    }

    public String getHospital_introduction() {
        return hospital_introduction;
    }

    public String getHospital_licence() {
        return hospital_licence;
    }

    public String getIndoor() {
        return indoor;
    }

    public String getOperation_room() {
        return operation_room;
    }

    public String getTreatment_room() {
        return treatment_room;
    }

    public String getSection_introduction() {
        return section_introduction;
    }

    public String getScore() {
        return score;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getGoodstNumber() {
        return goodstNumber;
    }

    public String getDoctorsNumber() {
        return doctorsNumber;
    }

    public double getHospital_latitude() {
        return hospital_latitude;
    }

    public double getHospital_longitude() {
        return hospital_longitude;
    }

    public List<String> getHospital_licence_Temp() {
        return hospital_licence_Temp;
    }

    public List<String> getEnvironmental_science() {
        return environmental_science;
    }

    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public List<GoodsListEntity> getGoods() {
        return goods;
    }

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }

    /**
     * A short doctor summary: id, avatar, name, post and score, all strings.
     */
    public static class DoctorsBean {
        private String doctor_id;
        private String doctor_headimg;
        private String doctor_name;
        private String doctor_post;
        private String score;

        public String getDoctor_id() {
            return doctor_id;
        }

        public String getDoctor_headimg() {
            return doctor_headimg;
        }

        public String getDoctor_name() {
            return doctor_name;
        }

        public String getDoctor_post() {
            return doctor_post;
        }

        public String getScore() {
            return score;
        }
    }
}
