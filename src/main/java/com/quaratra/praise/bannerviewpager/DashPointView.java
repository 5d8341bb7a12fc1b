/*
 * A centred row of dashes, each 12 by 2 dp with 2 dp side margins. The current dash is white and
 * the others are half-transparent white. It is driven through the package-private setCount and
 * setCurrent.
 */
package com.quaratra.praise.bannerviewpager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/** 轮播图的短横线指示器:当前页的横线为白色, 其余半透明 */
public class DashPointView extends LinearLayout {

    public DashPointView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /** 按页数画横线 */
    void setCount(int count) {
        removeAllViews();
        int width = Math.round(12 * getResources().getDisplayMetrics().density);
        int height = Math.round(2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(width, height);
            params.setMargins(height, 0, height, 0);
            addView(new View(getContext()), params);
        }
        // Marks the first dash, matching a pager that has just received its adapter.
        setCurrent(0);
    }

    void setCurrent(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // 0x80FFFFFF is white at roughly half alpha.
            getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : 0x80FFFFFF);
        }
    }
}
