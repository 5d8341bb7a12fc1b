/*
 * Reuses the id, image and name fields of ConverListBean.GoodsclassifyBean and adds clicked, a
 * selection state changed through setClicked.
 */
package com.quaratra.demeanor.entity;

/** 项目一级分类:classify_id, classify_name, clicked 左侧列表是否选中 */
public class ClassifyBean extends ConverListBean.GoodsclassifyBean {
    private boolean clicked;

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
