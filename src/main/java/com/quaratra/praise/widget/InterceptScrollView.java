/*
 * A ScrollView that steps aside for mostly horizontal drags, so horizontally scrolling children
 * keep them. It also forwards every scroll position change to an optional listener. Interception
 * sums the absolute x and y movement since the last down event and compares the totals on each
 * move.
 */
package com.quaratra.praise.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 只拦截纵向滑动的ScrollView:横向滑动留给里面的ViewPager等子view,
 * 滚动时回调ScrollChangedListener(用来做标题栏渐变、tab吸顶)
 */
public class InterceptScrollView extends ScrollView {
    private ScrollChangedListener scrollChangedListener;
    /**
     * Running totals and last position, reset on each ACTION_DOWN.
     */
    private float xDistance, yDistance, lastX, lastY;

    public InterceptScrollView(Context context) {
        super(context);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollChangedListener(ScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                // Totals only grow during one gesture: moves of (10, 2) and then (8, 3) give x 18
                // and y 5, so the drag stays with the child.
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                //横向滑动不拦截
                if (xDistance > yDistance) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after ScrollView has updated, so the listener receives current values.
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface ScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
