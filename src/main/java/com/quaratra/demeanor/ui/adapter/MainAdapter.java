/*
 * Pages a RecyclerView through a list of VideoListBean items, showing only each item's index in
 * the row's tv_num view; the beans' contents are not read here. The VideoPlayRecyclerView parent
 * reports the page that comes into view through onPageSelected. That method records the position
 * and a holder wrapping the page's view, then calls playVideo.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.praise.widget.VideoPlayRecyclerView.VideoPlayRecyclerView;

import java.util.List;

/**
 * 显示列表的适配器类
 */
public class MainAdapter extends VideoPlayRecyclerView.VideoPlayAdapter<MainAdapter.ViewHolder> {

    private final static String TAG = "MainAdapter";

    private Context mContext;
    private List<VideoListBean> data;
    private TextureView textureView;

    public MainAdapter(Context context, List<VideoListBean> data) {
        this.mContext = context;
        this.data = data;
        textureView = new TextureView(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_main, viewGroup, false);
        return new ViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        // The label is the zero-based adapter position, so the third page shows "2".
        viewHolder.tvNum.setText(String.valueOf(i));
        Log.i(TAG, "onBindViewHolder: " + i);
    }

    @Override
    public int getItemCount() {
        // The list must not be null: the constructor and setData both store it as given, and the
        // size is read here.
        return this.data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvNum;

        ViewHolder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);

        }


    }

    /**
     * Swaps the list reference and rebinds all rows. mCurrentPosition and mCurrentHolder keep
     * their old values.
     */
    public void setData(List<VideoListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * 当前页面停留的位置
     */
    private int mCurrentPosition;
    private ViewHolder mCurrentHolder;

    /**
     * 页面被选中时调用
     *
     * @param position 索引值
     */
    @Override
    public void onPageSelected(int position, View view) {
        this.mCurrentPosition = position;
        // A fresh ViewHolder is built over the selected page's view, so its tv_num is looked up
        // again by id. It is not the instance the RecyclerView bound.
        mCurrentHolder = new ViewHolder(view);
        playVideo();

        Log.i(TAG, "onPageSelected: " + mCurrentPosition);
    }

    private void playVideo() {

    }

    public void release() {

    }


}
