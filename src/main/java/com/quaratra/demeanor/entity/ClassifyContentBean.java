package com.quaratra.demeanor.entity;

/** 项目二级分类:classify_id, classify_name, classify_img 图标 */
public class ClassifyContentBean {

    private String classify_id;
    private String classify_name;
    private String classify_img;

    public String getClassify_id() {
        return classify_id;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public String getClassify_img() {
        return classify_img;
    }
}
