// Stand-in for XRecyclerView, the app's modified fork (com.jcodecraeer:xrecyclerview, not served by Maven Central): a RecyclerView with a pull-to-refresh header row and a load-more footer row.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

/**
 * 把调用方的 adapter 包一层: 位置 0 是下拉刷新头, 最后一行是加载更多的脚 (允许加载更多时),
 * 所以 app 看到的 holder 位置和上游一样比自己的数据多 1.
 */
public class XRecyclerView extends RecyclerView {
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final float DRAG_RATE = 3;

    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean headerShow = true;
    private boolean isRefreshing = false;
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private float mLastY = -1;
    private LoadingListener mLoadingListener;
    private RecyclerView.Adapter mAdapter;
    private WrapAdapter mWrapAdapter;
    private final RefreshHeader mRefreshHeader;
    private final LoadingFooter mFootView;

    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            mWrapAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mWrapAdapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new RefreshHeader(context);
        mFootView = new LoadingFooter(context);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            mFootView.setState(LoadingFooter.STATE_COMPLETE);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    // 只有一种样式: 系统的圆形进度条
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * The style argument is ignored and the footer always shows a small system progress bar,
     * unlike XRecyclerView, which draws the chosen loading style.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    // false: 刷新时头部不展开 (行还在位置 0, 高度为 0), 也不能下拉
    public void setHeaderShow(boolean show) {
        headerShow = show;
        if (!show) {
            mRefreshHeader.setVisibleHeight(0);
        }
    }

    public void refresh() {
        if (pullRefreshEnabled && mLoadingListener != null) {
            isRefreshing = true;
            if (headerShow) {
                mRefreshHeader.setState(RefreshHeader.STATE_REFRESHING);
                mRefreshHeader.setVisibleHeight(mRefreshHeader.mHeight);
            }
            mLoadingListener.onRefresh();
        }
    }

    public void refreshComplete() {
        isRefreshing = false;
        mRefreshHeader.refreshComplete();
        setNoMore(false);
    }

    public void loadMoreComplete() {
        isLoadingData = false;
        mFootView.setState(LoadingFooter.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        mFootView.setState(noMore ? LoadingFooter.STATE_NOMORE : LoadingFooter.STATE_COMPLETE);
    }

    // 网格里刷新头和加载脚占满一行, 其他条目占 1 格
    public int getSpanSize(int position, GridLayoutManager gridManager) {
        return mWrapAdapter != null && mWrapAdapter.isFullRow(position) ? gridManager.getSpanCount() : 1;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mAdapter = adapter;
        mWrapAdapter = new WrapAdapter();
        super.setAdapter(mWrapAdapter);
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (mWrapAdapter != null && layout instanceof GridLayoutManager) {
            setFullRowLookup((GridLayoutManager) layout);
        }
    }

    private void setFullRowLookup(final GridLayoutManager gridManager) {
        gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return XRecyclerView.this.getSpanSize(position, gridManager);
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            checkLoadMore();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy > 0) {
            checkLoadMore();
        }
    }

    // 滑到最后一条时加载更多
    private void checkLoadMore() {
        if (mLoadingListener == null || !loadingMoreEnabled || isLoadingData || isNoMore || isRefreshing) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        // A StaggeredGridLayoutManager never triggers load-more here, unlike XRecyclerView, which
        // also finds the last visible position for staggered grids.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int count = layoutManager.getItemCount();
        if (layoutManager.getChildCount() > 0 && lastVisible >= count - 2 && count > layoutManager.getChildCount()) {
            isLoadingData = true;
            mFootView.setState(LoadingFooter.STATE_LOADING);
            mLoadingListener.onLoadMore();
        }
    }

    // 刷新头整个露在顶部, 即列表在最顶上
    private boolean isOnTop() {
        return mRefreshHeader.getParent() != null && getLayoutManager() != null
                && getLayoutManager().getDecoratedTop(mRefreshHeader) >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (pullRefreshEnabled && headerShow && !isRefreshing && isOnTop()) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (pullRefreshEnabled && headerShow && !isRefreshing && isOnTop()
                        && mRefreshHeader.releaseAction()) {
                    isRefreshing = true;
                    if (mLoadingListener != null) {
                        mLoadingListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    @SuppressWarnings("unchecked")
    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        boolean isRefreshHeader(int position) {
            return position == 0;
        }

        boolean isFooter(int position) {
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        boolean isFullRow(int position) {
            return isRefreshHeader(position) || isFooter(position) || position >= getItemCount();
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + (loadingMoreEnabled ? 2 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            if (isRefreshHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            return mAdapter.getItemViewType(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return isFullRow(position) ? NO_ID : mAdapter.getItemId(position - 1);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (!isFullRow(position)) {
                mAdapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
            if (!isFullRow(position)) {
                mAdapter.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            if (getLayoutManager() instanceof GridLayoutManager) {
                setFullRowLookup((GridLayoutManager) getLayoutManager());
            }
            // app 的 adapter 可以再换成自己的 SpanSizeLookup, 位置是包过之后的
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                mAdapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                mAdapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                mAdapter.onViewRecycled(holder);
            }
        }
    }

    private static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    // 下拉刷新头: 里面一行的高度就是露出来的高度
    private static class RefreshHeader extends LinearLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;

        final int mHeight;
        private int mState = STATE_NORMAL;
        private final LinearLayout mContainer;
        private final ProgressBar mProgressBar;
        private final TextView mStatusText;

        RefreshHeader(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mHeight = dp(context, 50);
            mContainer = new LinearLayout(context);
            mContainer.setGravity(Gravity.CENTER);
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            mProgressBar.setVisibility(GONE);
            mContainer.addView(mProgressBar);
            mStatusText = new TextView(context);
            mStatusText.setTextColor(Color.GRAY);
            mStatusText.setPadding(dp(context, 8), 0, 0, 0);
            mContainer.addView(mStatusText);
            addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
            setState(STATE_NORMAL);
        }

        void setState(int state) {
            mState = state;
            mProgressBar.setVisibility(state == STATE_REFRESHING ? VISIBLE : GONE);
            switch (state) {
                case STATE_RELEASE_TO_REFRESH:
                    mStatusText.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    mStatusText.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    mStatusText.setText("刷新完成");
                    break;
                default:
                    mStatusText.setText("下拉刷新");
                    break;
            }
        }

        int getVisibleHeight() {
            return mContainer.getLayoutParams().height;
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = mContainer.getLayoutParams();
            lp.height = Math.max(0, height);
            mContainer.setLayoutParams(lp);
        }

        void onMove(float delta) {
            if (getVisibleHeight() > 0 || delta > 0) {
                setVisibleHeight(getVisibleHeight() + (int) delta);
                if (mState <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > mHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        // 松手: 拉过头部高度就开始刷新
        boolean releaseAction() {
            boolean refresh = false;
            if (getVisibleHeight() > mHeight && mState < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                refresh = true;
            }
            setVisibleHeight(mState == STATE_REFRESHING ? mHeight : 0);
            return refresh;
        }

        void refreshComplete() {
            setState(STATE_DONE);
            setVisibleHeight(0);
            setState(STATE_NORMAL);
        }
    }

    // 加载更多的脚: 加载中 / 没有了 / 收起
    private static class LoadingFooter extends LinearLayout {
        static final int STATE_LOADING = 0;
        static final int STATE_COMPLETE = 1;
        static final int STATE_NOMORE = 2;

        private final LinearLayout mRow;
        private final ProgressBar mProgressBar;
        private final TextView mText;

        LoadingFooter(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mRow = new LinearLayout(context);
            mRow.setGravity(Gravity.CENTER);
            mRow.setPadding(0, dp(context, 15), 0, dp(context, 15));
            mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            mRow.addView(mProgressBar);
            mText = new TextView(context);
            mText.setTextColor(Color.GRAY);
            mText.setPadding(dp(context, 8), 0, 0, 0);
            mRow.addView(mText);
            addView(mRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            setState(STATE_COMPLETE);
        }

        void setState(int state) {
            mRow.setVisibility(state == STATE_COMPLETE ? GONE : VISIBLE);
            mProgressBar.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
            mText.setText(state == STATE_NOMORE ? "没有了" : "正在加载...");
        }
    }
}
