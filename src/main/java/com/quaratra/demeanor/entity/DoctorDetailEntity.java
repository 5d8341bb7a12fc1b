/*
 * Read-only holder for a doctor's detail page: identity, rating and counters, honour and licence
 * image lists, the doctor's goods, and the goods category names and ids. Nothing in the class
 * assigns its fields, so every getter returns null until the object is filled from outside.
 */
package com.quaratra.demeanor.entity;

import java.util.ArrayList;
import java.util.List;

/** 医生详情 */
public class DoctorDetailEntity {

    private String doctor_id;
    private String doctor_name;
    private String doctor_headimg;
    private String doctor_describe;
    private String doctor_num;
    /**
     * Score and the three counters below are strings, so callers must parse them before any
     * arithmetic, and a null or non-numeric value will fail that parse.
     */
    private String score;
    private String commentNumber;
    private String goodstNumber;
    private String ordertNumber;
    private List<String> doctor_honor;
    private List<String> doctor_licence;
    private List<GoodsListEntity> goods;
    //项目分类名称和id,传给医生项目列表
    private ArrayList<String> goodsclassify;
    /**
     * Ids sit in a separate list from the names above; nothing here checks that the two lists line
     * up or have the same length.
     */
    private ArrayList<String> goodsclassifyId;

    public String getDoctor_id() {
        return doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public String getDoctor_headimg() {
        return doctor_headimg;
    }

    public String getDoctor_describe() {
        return doctor_describe;
    }

    public String getDoctor_num() {
        return doctor_num;
    }

    public String getScore() {
        return score;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public String getGoodstNumber() {
        return goodstNumber;
    }

    public String getOrdertNumber() {
        return ordertNumber;
    }

    public List<String> getDoctor_honor() {
        return doctor_honor;
    }

    public List<String> getDoctor_licence() {
        return doctor_licence;
    }

    public List<GoodsListEntity> getGoods() {
        return goods;
    }

    public ArrayList<String> getGoodsclassify() {
        return goodsclassify;
    }

    public ArrayList<String> getGoodsclassifyId() {
        return goodsclassifyId;
    }
}
