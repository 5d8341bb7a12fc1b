/*
 * Supplies pages for a vertical video pager. Each page inflates an item layout that holds a
 * TikTok-style player, points the player at the item's video URL with looping set, and loads the
 * item's cover image into the player's poster view with Glide. When a page leaves the pager,
 * destroyItem removes its view from the container and cancels the PreloadManager task for that
 * item's URL.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.HomeVideoListBeans;
import com.quaratra.demeanor.utils.cache.PreloadManager;
import com.quaratra.demeanor.view.TikTokPlayView.JZDataSource;
import com.quaratra.demeanor.view.TikTokPlayView.JzvdStdTikTok;

import java.util.ArrayList;
import java.util.List;

public class Tiktok3Adapter extends PagerAdapter {
    private Context context = null;
    private final List<HomeVideoListBeans.DataBean.ListBean> data;
    /**
     * instantiateItem takes the first view from this list, when it has one, before inflating a new
     * page.
     */
    private List<View> mViewPool = new ArrayList<>();

    public Tiktok3Adapter(Context context, List<HomeVideoListBeans.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    public class ViewHolder {
        JzvdStdTikTok videoPlayer;
        public int mPosition;

        ViewHolder(View view, final OnClickListener mListener) {
            videoPlayer = (JzvdStdTikTok) view.findViewById(R.id.videoplayer);
        }
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their root view, because instantiateItem returns the view itself as
        // the page object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // Takes the oldest pooled view first, and removing index 0 keeps the same view from going
        // to two pages.
        if (mViewPool.size() > 0) {
            view = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tiktok, container, false);
            holder = new ViewHolder(view, mClickListener);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Each page gets a new data source, with looping set so the player repeats the clip.
        JZDataSource jzDataSource = new JZDataSource(data.get(position).getVideoUrl());
        jzDataSource.looping = true;
        holder.videoPlayer.setUp(jzDataSource,
                0);
        Glide.with(context).load(data.get(position).getVideoImg()).placeholder(android.R.color.white).into(holder.videoPlayer.posterImageView);
        holder.mPosition = position;
        container.addView(view);
        return view;
    }

    @Override
    public int getCount() {
        // A null list reports zero pages, so the pager shows nothing instead of throwing.
        return data == null ? 0 : data.size();

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The item is looked up by position, so the list must still hold it at that index when the
        // page is destroyed.
        HomeVideoListBeans.DataBean.ListBean item = data.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(item.getVideoUrl());
    }

    OnClickListener mClickListener;

    public void setOnItemClickListener(OnClickListener listener) {
        mClickListener = listener;
    }
}
