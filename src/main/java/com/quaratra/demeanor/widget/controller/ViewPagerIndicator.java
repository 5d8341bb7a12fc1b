/*
 * Draws one round dot per page in a centred row and recolours the dots as a ViewPager changes
 * page. The current dot gets one colour and the rest get another.
 */
package com.quaratra.demeanor.widget.controller;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.quaratra.demeanor.R;

/** 分类图标分页的圆点指示器:当前页的圆点为主题色 */
public class ViewPagerIndicator extends LinearLayout {

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /** 按页数画圆点, 并随 viewPager 翻页切换 */
    public void setViewPager(ViewPager viewPager, int count) {
        removeAllViews();
        // 6 dp in pixels. At density 3, each dot is 18 px square with 9 px margins on each side.
        int size = Math.round(6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            addView(new View(getContext()), params);
        }
        // Colours the dots for the page already showing, because onPageSelected fires only on a
        // later change.
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A new oval drawable per dot, so each child gets its own background.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(getResources().getColor(i == position ? R.color.CE8_3C_3C : R.color.C64_64_64));
            getChildAt(i).setBackground(dot);
        }
    }
}
