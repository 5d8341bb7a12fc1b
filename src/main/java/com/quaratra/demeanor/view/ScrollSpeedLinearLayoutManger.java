/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed pace per pixel.
 */
package com.quaratra.demeanor.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

/** 平滑滚动较慢的LinearLayoutManager(预约日期列表滚到选中日期) */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel, independent of screen density: 1000 pixels take about
                // 300 ms.
                return 0.3f;
            }
        };
        scroller.setTargetPosition(position);
        // A new scroller is made per call, and position is where it stops.
        startSmoothScroll(scroller);
    }
}
