package com.quaratra.demeanor.entity;

/** 项目一级分类:classify_id, classify_name, clicked 左侧列表是否选中 */
public class ClassifyBean {

    private String classify_id;
    private String classify_name;
    private boolean clicked;

    public String getClassify_id() {
        return classify_id;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
