/*
 * Pins the first child of the list's last item at the top of the RecyclerView once that item
 * scrolls above the top edge, drawing it over the list on each frame.
 */
package com.quaratra.praise.pinnedheader;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/** 列表最后一项(分类标签和商品页)滚过顶部时, 把它的标签栏(第一个子 View)钉在列表顶部画出 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // This is null when the last item is not laid out, and the instanceof check turns that
        // into an early return.
        View last = parent.getLayoutManager().findViewByPosition(state.getItemCount() - 1);
        if (!(last instanceof ViewGroup) || last.getTop() >= 0 || ((ViewGroup) last).getChildCount() == 0) {
            return;
        }
        View header = ((ViewGroup) last).getChildAt(0);
        c.save();
        c.clipRect(0, 0, parent.getWidth(), header.getHeight());
        // Only x is shifted: the header is drawn from y 0 and clipped to its own height.
        c.translate(last.getLeft() + header.getLeft(), 0);
        header.draw(c);
        c.restore();
    }
}
