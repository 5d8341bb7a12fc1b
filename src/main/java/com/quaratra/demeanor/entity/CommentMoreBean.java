/*
 * List row for a "show more replies" entry; its type MORE (3) differs from COMMENT (1) and REPLY
 * (2) in CommentListEntity.
 */
package com.quaratra.demeanor.entity;

import com.quaratra.praise.listener.MultiItemEntity;

/**
 * 评论列表中的"展开更多回复"项: position 为第几条评论, positionCount 为已显示的回复数
 */
public class CommentMoreBean implements MultiItemEntity {

    public static final int MORE = 3;

    private int position;
    private int positionCount;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    @Override
    public int getItemType() {
        return MORE;
    }
}
