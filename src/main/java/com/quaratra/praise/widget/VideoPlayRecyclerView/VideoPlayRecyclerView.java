/*
 * Shows a vertical list one full page at a time through PagerSnapHelper. It reports the snapped
 * page to a VideoPlayAdapter when scrolling stops, and once on the first layout that finds a page.
 * currentPosition keeps the same page from being reported twice in a row.
 */
package com.quaratra.praise.widget.VideoPlayRecyclerView;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 上下整页滑动的视频列表:每次停下时告诉适配器当前是哪一页
 */
public class VideoPlayRecyclerView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    /**
     * -1 means no page has been reported yet, which makes onLayout keep trying.
     */
    private int currentPosition = -1;

    /**
     * Only the attribute constructor exists, so the view is meant to be inflated from XML.
     */
    public VideoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Snapping makes each fling settle on exactly one item, which findSnapView then returns.
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            selectPage();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Covers the first page, which never produces a scroll-idle event.
        if (currentPosition < 0) {
            selectPage();
        }
    }

    private void selectPage() {
        View view = snapHelper.findSnapView(getLayoutManager());
        // Nothing is reported until a layout produces a snap view and the adapter is a
        // VideoPlayAdapter.
        if (view == null || !(getAdapter() instanceof VideoPlayAdapter)) {
            return;
        }
        int position = getChildAdapterPosition(view);
        // NO_POSITION appears while the item is being removed or rebound; repeats of the current
        // page are skipped.
        if (position != NO_POSITION && position != currentPosition) {
            currentPosition = position;
            ((VideoPlayAdapter) getAdapter()).onPageSelected(position, view);
        }
    }

    /** 整页视频的适配器:页面停下时回调 onPageSelected */
    public abstract static class VideoPlayAdapter<VH extends ViewHolder> extends Adapter<VH> {
        public abstract void onPageSelected(int position, View view);
    }
}
