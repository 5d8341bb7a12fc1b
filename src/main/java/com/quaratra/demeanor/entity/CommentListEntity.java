/*
 * Comment list model for a list with several row types. Comments report item type COMMENT (1), the
 * replies nested in subordinate report REPLY (2), and CommentMoreBean uses 3, so the three kinds
 * of row have distinct types.
 */
package com.quaratra.demeanor.entity;

import com.quaratra.praise.listener.MultiItemEntity;

import java.util.List;

/** 视频评论列表 */
public class CommentListEntity implements MultiItemEntity {
    public static final int COMMENT = 1;  //评论
    public static final int REPLY = 2;    //回复

    public List<CommentListBean> commentList;

    @Override
    public int getItemType() {
        // The wrapper itself also reports COMMENT.
        return COMMENT;
    }

    public static class CommentListBean implements MultiItemEntity {
        public int userCommentId;
        public String userId;
        public String userNickname;
        public String userHeadimg;
        public String commentContent;
        public String insertTime;
        public int fabulousCount;   //点赞数
        public int isFabulous;      //是否点赞 0否 1是
        /**
         * Replies are nested under each comment rather than kept in one flat list.
         */
        public List<SubordinateBean> subordinate;   //回复

        @Override
        public int getItemType() {
            return COMMENT;
        }

        public static class SubordinateBean implements MultiItemEntity {
            public int userCommentId;
            public String userNickname;
            public String commentContent;
            /** 所属评论的id */
            public int postionCountUserCommentId;

            @Override
            public int getItemType() {
                return REPLY;
            }
        }
    }
}
