/*
 * A ViewPager that pages vertically by swapping each touch event's x and y before ViewPager sees
 * it. The page transformer then cancels ViewPager's horizontal offset and moves each page along y
 * instead. Pages more than one page away are made transparent.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** 上下滑动翻页的ViewPager(短视频列表) */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        //页面横向不动、纵向移动
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Pages beyond one page away get alpha 0.
                if (position < -1 || position > 1) {
                    page.setAlpha(0);
                } else {
                    page.setAlpha(1);
                    // Opposes the horizontal offset ViewPager applies, so the page stays in place
                    // on x and slides on y.
                    page.setTranslationX(page.getWidth() * -position);
                    page.setTranslationY(position * page.getHeight());
                }
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    /** 交换触摸事件的x、y,让ViewPager把纵向滑动当横向处理 */
    private MotionEvent swapXY(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();
        // Each axis is scaled to the other's length: on 1080 x 1920, a touch at (0, 480) becomes
        // (270, 0), and swapping again gives (0, 480) back.
        float newX = ev.getY() / height * width;
        float newY = ev.getX() / width * height;
        ev.setLocation(newX, newY);
        return ev;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
        // The same event object goes on to the children, so the swap is undone for them.
        swapXY(ev); //还原给子view
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // No swap back here because ViewPager consumes the event.
        return super.onTouchEvent(swapXY(ev));
    }
}
