/*
 * Renders a video's comment thread from mixed items: comments, replies, and placeholder rows for
 * empty or failed loads. The item type picks the layout, comments get click targets for replying
 * and liking, and binding fills each holder according to the item's class.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.baseAdapter.BaseQuickAdapter;
import com.quaratra.demeanor.entity.CommentListEntity;
import com.quaratra.praise.listener.MultiItemEntity;

import java.util.List;

/**
 * 视频评论列表:评论、回复,4 暂无评论,6 加载失败
 */
public class vCommentListAdapter extends BaseQuickAdapter<MultiItemEntity, vCommentListAdapter.ViewHolder> {

    public vCommentListAdapter(List<MultiItemEntity> data) {
        super(data);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, so comments, replies and placeholders use separate
        // holder pools.
        return mData.get(position).getItemType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean comment = viewType == CommentListEntity.COMMENT || viewType == CommentListEntity.REPLY;
        // Every type other than comment and reply inflates the no-data layout, where only
        // tv_content is bound.
        View view = LayoutInflater.from(parent.getContext()).inflate(comment ? R.layout.item_video_comment : R.layout.layout_nocomment_nodata, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Only top-level comments get click handlers; replies share the layout but cannot be
        // tapped.
        if (viewType == CommentListEntity.COMMENT) {
            //tag 1:可点击回复、点赞
            holder.rlGroup.setTag(1);
            holder.llLike.setTag(1);
            addOnClickListener(holder, holder.rlGroup);
            addOnClickListener(holder, holder.llLike);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MultiItemEntity item = mData.get(position);
        // Branches on the item's class rather than its view type, so a reply bean always lands in
        // the reply branch.
        if (item instanceof CommentListEntity.CommentListBean) {
            CommentListEntity.CommentListBean bean = (CommentListEntity.CommentListBean) item;
            holder.tvName.setText(bean.userNickname);
            holder.tvContent.setText(bean.commentContent);
            holder.tvLike.setText(String.valueOf(bean.fabulousCount));
            holder.tvLike.setSelected(bean.isFabulous == 1);
            holder.llLike.setVisibility(View.VISIBLE);
        } else if (item instanceof CommentListEntity.CommentListBean.SubordinateBean) {
            CommentListEntity.CommentListBean.SubordinateBean bean = (CommentListEntity.CommentListBean.SubordinateBean) item;
            holder.tvName.setText(bean.userNickname);
            holder.tvContent.setText(bean.commentContent);
            // Replies hide the like row, while comments set it visible again, so each branch
            // leaves it in a known state.
            holder.llLike.setVisibility(View.GONE);
        } else {
            // Type 4 shows the empty-thread prompt; any other placeholder type shows the
            // load-failure text.
            holder.tvContent.setText(item.getItemType() == 4 ? "暂无评论,快来抢沙发吧" : "加载失败");
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View rlGroup;
        View llLike;
        TextView tvName;
        TextView tvContent;
        TextView tvLike;

        ViewHolder(View view) {
            super(view);
            rlGroup = view.findViewById(R.id.rl_group);
            llLike = view.findViewById(R.id.ll_like);
            tvName = view.findViewById(R.id.tv_name);
            tvContent = view.findViewById(R.id.tv_content);
            tvLike = view.findViewById(R.id.tv_like_num);
        }
    }
}
