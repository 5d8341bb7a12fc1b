// Stand-in for ChipsLayoutManager's SpacingItemDecoration (com.beloo.widget:chipslayoutmanager, not served by Maven Central): gaps between items.
package com.beloo.widget.chipslayoutmanager;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpacingHorizontal;
    private final int mSpacingVertical;

    public SpacingItemDecoration(int spacingHorizontal, int spacingVertical) {
        mSpacingHorizontal = spacingHorizontal;
        mSpacingVertical = spacingVertical;
    }

    // 每边一半, 相邻两项之间正好一个间距
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mSpacingHorizontal / 2, mSpacingVertical / 2, mSpacingHorizontal / 2, mSpacingVertical / 2);
    }
}
