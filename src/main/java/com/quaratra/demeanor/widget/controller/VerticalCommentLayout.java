/*
 * A LinearLayout forced to vertical orientation for reply rows, plus the callback interface for
 * taps on a reply, its like button and the show-more entry.
 */
package com.quaratra.demeanor.widget.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.quaratra.demeanor.entity.CommentListEntity;

/**
 * 竖直排列的评论回复列表
 */
public class VerticalCommentLayout extends LinearLayout {

    public VerticalCommentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** 回复的点击、点赞和"查看更多"回调 */
    public interface CommentItemClickListener {
        void onItemClick(View view, CommentListEntity.CommentListBean.SubordinateBean subordinate, int position);

        void onLikeClick(View view, CommentListEntity.CommentListBean.SubordinateBean subordinate, int position);

        /**
         * Unlike the other two callbacks, this one passes no reply object, only the view and
         * position.
         */
        void onMoreClick(View view, int position);
    }
}
