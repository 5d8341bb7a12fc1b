/*
 * Vertical, page-snapping video feed in which one shared VideoPlayView is moved into the wrap of
 * whichever page settles on screen. Each idle scroll selects the first fully visible page.
 * onPageSelected detaches the player from the previous wrap, attaches it to the new one, plays it,
 * and asks for more videos near the end. Videos come from a DataHelper, either as a ready list
 * with a start position and page or through its initData request; loadMore then pages on from
 * mPage. The host must call setDataHelper before the view is created, since data is loaded in
 * onCreateView.
 */
package com.quaratra.demeanor.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.http.HttpBeanCallback;
import com.quaratra.demeanor.view.VideoPlayWrap;
import com.quaratra.demeanor.view.VideoPlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * 上下滑动的视频播放页:每页一个 VideoPlayWrap,只有一个 VideoPlayView 跟着当前页移动
 */
public class VideoPlayFragment extends Fragment {
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private VideoAdapter mAdapter;
    private List<VideoListBean> mList = new ArrayList<>();
    private VideoPlayView mVideoPlayView;
    private VideoPlayWrap mCurWrap;
    /**
     * -1 means no page is selected. onPageSelected ignores its current value, so resetting this to
     * -1 lets the same index be chosen again.
     */
    private int mCurPosition = -1;
    /**
     * Last page already in mList; loadMore asks for mPage + 1 and advances only when that page is
     * not empty.
     */
    private int mPage = 1;
    /**
     * True while initData or loadMore has a request in flight, which stops loadMore from starting
     * another; setLoading lets the host set it.
     */
    private boolean mLoading;
    private DataHelper mDataHelper;
    private VideoPlayWrap.ActionListener mActionListener;
    private OnInitDataCallback mOnInitDataCallback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_play, container, false);
        // Inflated with no parent, so it can be added to whichever wrap is current.
        mVideoPlayView = (VideoPlayView) inflater.inflate(R.layout.view_video_layout_play, null, false);
        mRecyclerView = view.findViewById(R.id.video_play_rv);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mAdapter = new VideoAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When no item is fully visible this position is -1, which onPageSelected
                    // ignores.
                    onPageSelected(mLayoutManager.findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        initData();
        return view;
    }

    private void initData() {
        if (mDataHelper == null) {
            return;
        }
        ArrayList<VideoListBean> list = mDataHelper.getInitVideoList();
        if (list != null) {
            //外部传入了视频列表,从点击的位置开始播放
            mPage = mDataHelper.getInitPage();
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
            final int position = mDataHelper.getInitPosition();
            mRecyclerView.scrollToPosition(position);
            // Posted so the scroll and layout finish first; until then no view holder exists for
            // the position, and onPageSelected would return without playing.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    onPageSelected(position);
                }
            });
            return;
        }
        mLoading = true;
        mDataHelper.initData(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                mLoading = false;
                List<VideoListBean> data = parseList(json);
                mList.clear();
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
                if (mOnInitDataCallback != null) {
                    mOnInitDataCallback.onInitSuccess(data.size());
                }
                if (data.size() > 0) {
                    mRecyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            onPageSelected(0);
                        }
                    });
                }
            }

            @Override
            public void onError() {
                super.onError();
                mLoading = false;
                if (mOnInitDataCallback != null) {
                    mOnInitDataCallback.onError();
                }
            }
        });
    }

    /** 加载下一页 */
    private void loadMore() {
        if (mLoading || mDataHelper == null) {
            return;
        }
        mLoading = true;
        mDataHelper.loadMoreData(mPage + 1, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                mLoading = false;
                List<VideoListBean> data = parseList(json);
                // An empty page leaves mPage unchanged, so the next call asks for the same page
                // again. Range insertion leaves the pages already bound, including the playing
                // one, in place.
                if (data.size() > 0) {
                    mPage++;
                    int start = mList.size();
                    mList.addAll(data);
                    mAdapter.notifyItemRangeInserted(start, data.size());
                }
            }

            @Override
            public void onError() {
                super.onError();
                mLoading = false;
            }
        });
    }

    private List<VideoListBean> parseList(String json) {
        BaseListEntity<VideoListBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<VideoListBean>>() {
        }.getType());
        // Never returns null: a missing body or data list becomes an empty list, so callers can
        // use size() directly.
        if (entity == null || entity.getData() == null) {
            return new ArrayList<>();
        }
        return entity.getData();
    }

    /** 滑到某一页:播放器移到这一页的 wrap 上播放 */
    private void onPageSelected(int position) {
        if (position < 0 || position == mCurPosition) {
            return;
        }
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        // A position that is not laid out yet is dropped without changing mCurPosition, so a later
        // idle scroll can select it.
        if (holder == null) {
            return;
        }
        if (mCurWrap != null) {
            mCurWrap.removePlayView();
        }
        mCurPosition = position;
        mCurWrap = ((VideoHolder) holder).mWrap;
        mCurWrap.addPlayView(mVideoPlayView);
        mCurWrap.play();
        mCurWrap.getVideoInfo();
        // Example: with 10 videos, selecting position 8 or 9 triggers loadMore, while position 7
        // does not.
        if (position >= mList.size() - 2) {
            loadMore();
        }
    }

    public void setDataHelper(DataHelper dataHelper) {
        mDataHelper = dataHelper;
    }

    public void setActionListener(VideoPlayWrap.ActionListener actionListener) {
        mActionListener = actionListener;
        // Rebinds the existing rows, because the listener is only handed to wraps in
        // onBindViewHolder.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnInitDataCallback(OnInitDataCallback onInitDataCallback) {
        mOnInitDataCallback = onInitDataCallback;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public VideoPlayView getVideoPlayView() {
        return mVideoPlayView;
    }

    public VideoPlayWrap getCurWrap() {
        return mCurWrap;
    }

    public VideoListBean getCurVideoBean() {
        if (mCurPosition >= 0 && mCurPosition < mList.size()) {
            return mList.get(mCurPosition);
        }
        return null;
    }

    /** 删除视频后移除该项 */
    public void removeItem(VideoListBean bean) {
        // Matched with equals, so the caller must pass a bean equal to one in the list.
        int index = mList.indexOf(bean);
        if (index < 0) {
            return;
        }
        mList.remove(index);
        mAdapter.notifyItemRemoved(index);
        if (index == mCurPosition) {
            if (mCurWrap != null) {
                mCurWrap.removePlayView();
            }
            mCurWrap = null;
            mCurPosition = -1;
            // The next video now sits at the removed index. For the last item it falls back one:
            // removing index 4 of 5 selects 3. An emptied list gives -1, which onPageSelected
            // ignores.
            final int position = Math.min(index, mList.size() - 1);
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    onPageSelected(position);
                }
            });
        } else if (index < mCurPosition) {
            // An earlier removal shifts the playing video down one index, so the pointer follows
            // it.
            mCurPosition--;
        }
    }

    /** 刷新当前视频的点赞、评论等数量 */
    public void refreshCurrentVideoInfo() {
        if (mCurWrap != null) {
            mCurWrap.getVideoInfo();
        }
    }

    /** 关注状态变化:同一作者的视频都更新 */
    public void refreshVideoAttention(String toUserId, int isAttention) {
        for (VideoListBean bean : mList) {
            // toUserId must not be null. Updating the beans covers rows bound later; the current
            // wrap is already bound, so it is told directly.
            if (toUserId.equals(bean.userId)) {
                bean.isFollow = isAttention;
            }
        }
        if (mCurWrap != null && mCurWrap.getVideoBean() != null && toUserId.equals(mCurWrap.getVideoBean().userId)) {
            mCurWrap.setIsAttent(isAttention);
        }
    }

    /** 页面隐藏时停止播放,显示时继续 */
    public void hiddenChanged(boolean hidden) {
        if (mCurWrap == null) {
            return;
        }
        // Hiding only detaches the player; mCurWrap and mCurPosition stay, so showing again
        // resumes on the same page.
        if (hidden) {
            mCurWrap.removePlayView();
        } else {
            mCurWrap.addPlayView(mVideoPlayView);
            mCurWrap.play();
        }
    }

    /** 退出页面时移除播放器 */
    public void backDestroyPlayView() {
        if (mCurWrap != null) {
            mCurWrap.removePlayView();
            mCurWrap.release();
            // With mCurWrap null, hiddenChanged and refreshCurrentVideoInfo do nothing afterward.
            mCurWrap = null;
        }
    }

    /**
     * A non-null getInitVideoList is used with getInitPosition and getInitPage and skips initData;
     * a null one makes the fragment call initData. loadMoreData receives the page number to fetch.
     */
    public interface DataHelper {
        int getInitPosition();

        ArrayList<VideoListBean> getInitVideoList();

        int getInitPage();

        void loadMoreData(int page, HttpBeanCallback httpBeanCallback);

        void initData(HttpBeanCallback httpBeanCallback);
    }

    /**
     * Only called on the initData request path, not when a list is supplied.
     */
    public interface OnInitDataCallback {
        void onInitSuccess(int size);

        void onError();
    }

    private class VideoAdapter extends RecyclerView.Adapter<VideoHolder> {

        @Override
        public VideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_play, parent, false));
        }

        @Override
        public void onBindViewHolder(VideoHolder holder, int position) {
            // The listener is reapplied on every bind, picking up any listener set since the
            // holder was created.
            holder.mWrap.setActionListener(mActionListener);
            holder.mWrap.loadData(mList.get(position));
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    private static class VideoHolder extends RecyclerView.ViewHolder {
        VideoPlayWrap mWrap;

        VideoHolder(View itemView) {
            super(itemView);
            mWrap = itemView.findViewById(R.id.video_play_wrap);
        }
    }
}
