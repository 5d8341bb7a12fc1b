/*
 * Shows the user's videos as cards of cover, title and like count, and forwards taps with the
 * tapped position to an optional listener. setData swaps the list reference and redraws all rows.
 */
package com.quaratra.demeanor.ui.adapter.mineAdapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.VideoListBean;

import java.util.ArrayList;

/** 个人中心作品/喜欢的视频宫格:封面与点赞数 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    private final Activity activity;
    private ArrayList<VideoListBean> data;
    private onItemClickListener listener;

    /**
     * Receives the clicked item view and its layout position.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecyclerViewAdapter(Activity activity, ArrayList<VideoListBean> data) {
        this.activity = activity;
        // The list is held by reference, so later changes to the caller's list show after a
        // notify; data must be non-null because getItemCount reads its size.
        this.data = data;
    }

    public void setData(ArrayList<VideoListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_mine_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        VideoListBean bean = data.get(position);
        // The cover path goes through URLBuilder.getUrl and is centre-cropped by Glide.
        Glide.with(activity).load(URLBuilder.getUrl(bean.matchItemImg)).centerCrop().into(holder.ivCover);
        holder.tvLike.setText(String.valueOf(bean.fabulousNumber));
        holder.tvTitle.setText(bean.participantTitle);
        // A new listener is set on each bind, and the position is read at click time, so a rebound
        // holder reports its current row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the three child views so that binding avoids repeated lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvTitle;
        final TextView tvLike;

        ViewHolder(View view) {
            super(view);
            ivCover = view.findViewById(R.id.item_mine_video_cover);
            tvTitle = view.findViewById(R.id.item_mine_video_title);
            tvLike = view.findViewById(R.id.item_mine_video_like);
        }
    }
}
