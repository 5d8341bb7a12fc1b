/*
 * Banner entry with an id and an image path; a field absent from the JSON reads as null.
 */
package com.quaratra.demeanor.entity;

/** 分类页顶部的广告图:banner_id, banner_img */
public class ClassBannerEntity {

    private String banner_id;
    private String banner_img;

    public String getBanner_id() {
        return banner_id;
    }

    public String getBanner_img() {
        return banner_img;
    }
}
