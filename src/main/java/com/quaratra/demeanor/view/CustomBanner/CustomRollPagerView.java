/*
 * RollPagerView subclass that finds its inner ViewPager in the constructor and forwards that
 * pager's page events to an optional ScrollChangeListener. setAnimationDurtion swaps the pager's
 * private scroller by reflection to fix the paging animation time. A pause flag set by pause and
 * cleared by setAdapter makes the attach and touch overrides call stopPlay after the parent's own
 * handling, so autoplay stays stopped until new data arrives.
 */
package com.quaratra.demeanor.view.CustomBanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Scroller;

import com.jude.rollviewpager.RollPagerView;

import java.lang.reflect.Field;

/** 商品详情的轮播: 能监听翻页, 能设翻页动画时长, 能停住不轮播 */
public class CustomRollPagerView extends RollPagerView {

    private ViewPager mViewPager;
    private ScrollChangeListener mScrollChangeListener;
    /**
     * Set by pause and cleared only by setAdapter; while true, window attach and every touch event
     * end with stopPlay.
     */
    private boolean mPaused = false;

    public interface ScrollChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public CustomRollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 里面的 ViewPager
        for (int i = 0; i < getChildCount(); i++) {
            // Scans the direct children; if more than one were a ViewPager, the last one found
            // would be kept.
            if (getChildAt(i) instanceof ViewPager) {
                mViewPager = (ViewPager) getChildAt(i);
            }
        }
        // Registered once here, so events reach whatever listener setScrollChangeListener sets
        // later; a null listener simply stops the forwarding.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mScrollChangeListener != null) {
                    mScrollChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mScrollChangeListener != null) {
                    mScrollChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mScrollChangeListener != null) {
                    mScrollChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setScrollChangeListener(ScrollChangeListener listener) {
        this.mScrollChangeListener = listener;
    }

    /** 翻一页的动画时长(毫秒) */
    public void setAnimationDurtion(final int duration) {
        try {
            // ViewPager keeps its scroller in a private field, so reflection swaps in a Scroller
            // whose two startScroll overloads ignore the requested length and use duration, which
            // affects swipes and automatic paging alike.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(mViewPager, new Scroller(getContext()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int d) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            // If the field is missing or cannot be set, the stack trace is printed and the default
            // animation stays.
            e.printStackTrace();
        }
    }

    /** 停止轮播 */
    public void pause() {
        // The flag is set before stopPlay so the overrides below keep playback stopped from now
        // on.
        mPaused = true;
        stopPlay();
    }

    // 换了数据就重新轮播
    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Cleared before super, so the parent's setup with the new adapter is free to start
        // playing again.
        mPaused = false;
        super.setAdapter(adapter);
    }

    // 停住以后, 贴到窗口、手指抬起都不再开始轮播
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPaused) {
            // Runs after super, so it stops any play the parent started on attach.
            stopPlay();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // super handles the touch first; once paused, stopPlay then follows every event, not only
        // finger-up.
        boolean handled = super.dispatchTouchEvent(ev);
        if (mPaused) {
            stopPlay();
        }
        return handled;
    }
}
