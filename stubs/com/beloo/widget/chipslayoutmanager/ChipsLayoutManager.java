// Stand-in for ChipsLayoutManager (com.beloo.widget:chipslayoutmanager, not served by Maven Central): lays chips out left to right in rows that wrap.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    // 横向排满一行再换行 (调用方只用这一种)
    public static final int HORIZONTAL = 1;

    private int mScrollOffset = 0;
    private int mContentHeight = 0;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        /**
         * The orientation argument is ignored, so rows always fill left to right and wrap, unlike
         * the library, which uses the orientation it is given.
         */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is laid out and stays attached on each pass, however many there are; the
        // library lays out only the rows in view and recycles the others.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getWidth() - getPaddingRight();
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
            if (left + width > right && left > getPaddingLeft()) {
                left = getPaddingLeft();
                top += rowHeight;
                rowHeight = 0;
            }
            layoutDecoratedWithMargins(view, left, top - mScrollOffset, left + width, top + height - mScrollOffset);
            left += width;
            rowHeight = Math.max(rowHeight, height);
        }
        mContentHeight = top + rowHeight + getPaddingBottom();
        int offset = Math.min(mScrollOffset, Math.max(0, mContentHeight - getHeight()));
        if (offset != mScrollOffset) {
            offsetChildrenVertical(mScrollOffset - offset);
            mScrollOffset = offset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return mContentHeight > getHeight();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int offset = Math.max(0, Math.min(mScrollOffset + dy, mContentHeight - getHeight()));
        int consumed = offset - mScrollOffset;
        mScrollOffset = offset;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
