/*
 * Uses the comment list adapter's normal binding for a dialog list. For any position whose item is
 * a CommentMoreBean, it then overwrites the content text with the fixed label 展开更多回复.
 */
package com.quaratra.demeanor.ui.adapter;

import com.quaratra.demeanor.entity.CommentMoreBean;
import com.quaratra.praise.listener.MultiItemEntity;

import java.util.List;

/**
 * 评论弹窗列表:评论、回复、展开更多回复,4 暂无评论
 */
public class CommentDialogMutiAdapter extends vCommentListAdapter {

    public CommentDialogMutiAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (mData.get(position) instanceof CommentMoreBean) holder.tvContent.setText("展开更多回复");
    }
}
