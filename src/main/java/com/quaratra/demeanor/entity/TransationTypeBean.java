/*
 * Holds one transaction-type filter option, its display name and whether it is selected, set at
 * construction; Selected stays public and can change later.
 */
package com.quaratra.demeanor.entity;

/** 交易类型筛选项: 全部 / 收入 / 支出 */
public class TransationTypeBean {
    public String typeName;
    public boolean Selected;

    public TransationTypeBean(String typeName, boolean selected) {
        this.typeName = typeName;
        this.Selected = selected;
    }
}
