/*
 * Callbacks from LikeButton: a toggle to liked, a toggle back, and a tap while disabled.
 */
package com.quaratra.praise.likebutton;

/** 点赞按钮的回调 */
public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);

    /** 未登录(按钮不可用)时点击 */
    void isLogin();
}
