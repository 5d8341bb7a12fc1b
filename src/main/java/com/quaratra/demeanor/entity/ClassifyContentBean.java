package com.quaratra.demeanor.entity;

/** 项目二级分类:classify_id, classify_name, classify_img 图标 */
public class ClassifyContentBean extends ConverListBean.GoodsclassifyBean {
}
