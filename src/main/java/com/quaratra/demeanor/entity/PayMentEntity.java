/*
 * Holds top-up options; each has an amount title, a points text and a selection flag.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 充值选项: 金额 title, 可得积分 content, 是否选中 */
public class PayMentEntity {
    private List<NewsBean> news;

    public List<NewsBean> getNews() {
        return news;
    }

    public static class NewsBean {
        private String title;
        private String content;
        private boolean check;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public boolean isCheck() {
            return check;
        }

        /**
         * check is the only mutable field, so a chooser can mark one option and clear the rest;
         * the class itself does not enforce a single selection.
         */
        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
