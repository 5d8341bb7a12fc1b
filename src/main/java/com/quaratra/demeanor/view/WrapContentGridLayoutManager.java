/*
 * A GridLayoutManager whose layout pass catches IndexOutOfBoundsException from the superclass.
 * Instead of crashing, it prints the stack trace, and that layout pass ends early.
 */
package com.quaratra.demeanor.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/** 数据刷新时不因"Inconsistency detected"崩溃的GridLayoutManager */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // If the adapter's items disagree with what the recycler expects, the superclass can
            // throw here, which leaves the layout incomplete for this pass.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
