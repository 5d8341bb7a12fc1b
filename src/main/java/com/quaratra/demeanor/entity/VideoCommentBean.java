/*
 * Holds one comment as parsed: its id, the commenter's nickname and the text, all as read-only
 * strings.
 */
package com.quaratra.demeanor.entity;

/** 视频详情页的评论 */
public class VideoCommentBean {
    private String commentId;
    private String userNickname;
    private String commentContent;

    public String getCommentId() {
        return commentId;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getCommentContent() {
        return commentContent;
    }
}
