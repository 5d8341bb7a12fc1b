/*
 * Adds spacing around RecyclerView items in linear, grid or staggered layouts. Items before
 * currentChildPosition, and items spanning a whole row, get no offsets. Every other item gets a
 * bottom gap of topBottom and a left/right share of leftRight chosen from its span index, so that
 * the outer edges and the inner gaps all come to leftRight.
 */
package com.quaratra.praise.itemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * 列表/网格的间距:每列左右留leftRight,每行下面留topBottom,
 * 前面的头部条目(位置小于currentChildPosition)和占满一行的条目不留间距
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;
    /** 从这个adapter位置起才是要留间距的子条目 */
    private int currentChildPosition;

    /**
     * @param leftRight 左右间距(px)
     * @param topBottom 上下间距(px)
     * @param headCount 前面不留间距的头部条目数
     */
    public SpacesItemDecoration(int leftRight, int topBottom, int headCount) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.currentChildPosition = headCount;
    }

    /** 设置从哪个位置开始是子条目(XRecyclerView有刷新头时要算上它) */
    public void setCurrentChildPosition(int currentChildPosition) {
        this.currentChildPosition = currentChildPosition;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // An item not yet bound returns NO_POSITION (-1), which is below any non-negative
        // currentChildPosition and so gets no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position < currentChildPosition) {
            return;
        }
        // These defaults treat a plain linear layout as one column, so left and right both get
        // leftRight.
        int spanCount = 1;
        int spanIndex = 0;
        boolean fullSpan = false;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            spanIndex = lp.getSpanIndex();
            fullSpan = lp.isFullSpan();
        } else if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            spanIndex = lp.getSpanIndex();
            // With a single span every item fills the row, yet it still gets offsets because
            // spanCount > 1 fails.
            fullSpan = lp.getSpanSize() == spanCount && spanCount > 1;
        }
        if (fullSpan) {
            return;
        }
        //每列分到的左右间距相同,两边和中间的空隙都是leftRight
        outRect.left = leftRight - spanIndex * leftRight / spanCount;
        outRect.right = (spanIndex + 1) * leftRight / spanCount;
        outRect.bottom = topBottom;
    }
}
