/*
 * One share-dialog item, an icon resource id and label text, set only by the constructor and never
 * changed afterwards.
 */
package com.quaratra.demeanor.entity;

/** 分享弹窗的一项:图标和文字 */
public class ShareBean {
    private int iconRes;
    private String text;

    public ShareBean(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getText() {
        return text;
    }
}
