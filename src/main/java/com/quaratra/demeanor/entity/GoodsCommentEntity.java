/*
 * Wraps a goods item's comment list; each entry carries the commenter's avatar and nickname, the
 * text, a score, image urls and a time.
 */
package com.quaratra.demeanor.entity;

import java.util.List;

/** 商品评价列表 */
public class GoodsCommentEntity {

    private List<CommentsBean> comments;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public static class CommentsBean {
        /**
         * user_headimg / user_nickname : 评价人
         * comment_content : 内容
         * comment_score : 评分
         * comment_img : 图片
         * insert_time : 时间
         */
        private String user_headimg;
        private String user_nickname;
        private String comment_content;
        /**
         * Score and insert_time arrive as strings and are not parsed here, so callers convert
         * them.
         */
        private String comment_score;
        /**
         * The image list can be null or empty for a comment without pictures; check it before
         * indexing.
         */
        private List<String> comment_img;
        private String insert_time;

        public String getUser_headimg() {
            return user_headimg;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getComment_content() {
            return comment_content;
        }

        public String getComment_score() {
            return comment_score;
        }

        public List<String> getComment_img() {
            return comment_img;
        }

        public String getInsert_time() {
            return insert_time;
        }
    }
}
