/*
 * Generic RecyclerView adapter whose null lists are replaced by empty ones. It has two optional
 * callbacks: clicks on child views, which report the holder's current adapter position, and
 * load-more requests, which fire when the list is scrolled down to its end. mLoading and
 * mLoadMoreEnd gate those requests, and only setNewData and loadMoreEnd clear mLoading, so one of
 * them must follow each request.
 */
package com.quaratra.demeanor.base.baseAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表Adapter:数据列表、子View点击、滑到底部加载更多
 */
public abstract class BaseQuickAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mData;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mLoading;
    private boolean mLoadMoreEnd;

    public BaseQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
    }

    public List<T> getData() {
        // Returns the live list, so changes made to it show after a notify call.
        return mData;
    }

    /** 换成新数据(重新开始加载更多) */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoading = false;
        mLoadMoreEnd = false;
        notifyDataSetChanged();
    }

    /** 没有更多数据了 */
    public void loadMoreEnd(boolean gone) {
        mLoading = false;
        mLoadMoreEnd = true;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** 列表滑到最后一条时请求加载更多 */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        // Each call adds another scroll listener to recyclerView; all of them share these flags.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Fires only when the list cannot scroll further down, the last move was downward
                // (dy > 0, so layout passes with dy 0 do not count), no request is pending and the
                // end has not been reached.
                if (!rv.canScrollVertically(1) && dy > 0 && !mLoading && !mLoadMoreEnd && mRequestLoadMoreListener != null) {
                    // Set before the callback, so further scrolling during the request cannot fire
                    // it again.
                    mLoading = true;
                    mRequestLoadMoreListener.onLoadMoreRequested();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /** 给条目的子View加点击,点击时回调 OnItemChildClickListener */
    protected void addOnClickListener(final VH holder, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemChildClickListener != null) {
                    // The position is read at click time, so it follows inserts and removals; it
                    // is RecyclerView.NO_POSITION (-1) while the holder is being removed.
                    mOnItemChildClickListener.onItemChildClick(BaseQuickAdapter.this, v, holder.getAdapterPosition());
                }
            }
        });
    }

    public interface OnItemChildClickListener {
        boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
