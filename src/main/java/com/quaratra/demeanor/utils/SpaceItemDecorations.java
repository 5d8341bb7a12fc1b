/*
 * Grid spacing: every item gets space below, and items not in the last column also get space on
 * their right.
 */
package com.quaratra.demeanor.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** 网格间距: space 为间距, spanCount 为列数 */
public class SpaceItemDecorations extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;

    public SpaceItemDecorations(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.bottom = space;
        // With spanCount 3, positions 0, 1, 3 and 4 get right space while 2 and 5 do not; this
        // assumes items fill columns in adapter order.
        if (position % spanCount != spanCount - 1) {
            outRect.right = space;
        }
    }
}
