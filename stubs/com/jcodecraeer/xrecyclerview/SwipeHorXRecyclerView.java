// Stand-in for the app's XRecyclerView fork's SwipeHorXRecyclerView (com.jcodecraeer:xrecyclerview, not served): an XRecyclerView as the layouts bind it.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeHorXRecyclerView extends XRecyclerView {

    public SwipeHorXRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeHorXRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeHorXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
