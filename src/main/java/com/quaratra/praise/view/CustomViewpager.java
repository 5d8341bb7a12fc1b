/*
 * A ViewPager whose height follows the page chosen through resetHeight. Each page registers its
 * root view with setObjectForPosition. On measure, the pager measures that view with unbounded
 * height and then takes its measured height exactly. Pages that are not registered fall back to
 * the normal ViewPager measure.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** 高度随当前页内容变化的ViewPager(各页的fragment用setObjectForPosition登记自己的根view) */
public class CustomViewpager extends ViewPager {
    /**
     * Page index to registered root view; a later registration for the same index replaces the
     * earlier one.
     */
    private final Map<Integer, View> mChildrenViews = new HashMap<>();
    /**
     * Page whose content sets the height; it starts at 0 until resetHeight is called.
     */
    private int current;

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = mChildrenViews.get(current);
        if (child != null) {
            // An UNSPECIFIED height lets the page report its full content height: a page whose
            // content is 1200px tall measures 1200, and the pager becomes exactly 1200px high.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** 切到第current页后按这一页的内容重新定高 */
    public void resetHeight(int current) {
        this.current = current;
        // requestLayout runs onMeasure again, which reads the new current.
        requestLayout();
    }

    /** 登记第position页的根view */
    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }
}
