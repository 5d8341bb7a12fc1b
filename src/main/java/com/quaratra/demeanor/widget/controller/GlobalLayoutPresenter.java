/*
 * Holds a ViewPager at the tallest visible window height seen so far while the visible area
 * shrinks, for example when the soft keyboard opens. It returns the pager to MATCH_PARENT once the
 * visible height is back at that maximum. A global-layout listener on the activity's decor view
 * reads the visible display frame on each layout pass. The constructor registers the listener, and
 * release removes it and drops both references.
 */
package com.quaratra.demeanor.widget.controller;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * 视频页父布局监听:软键盘弹出使窗口可见区域变小时,保持 ViewPager 原来的高度,视频画面不被挤压
 */
public class GlobalLayoutPresenter {
    private Activity mActivity;
    private ViewPager mViewPager;
    /**
     * The largest visible frame height seen so far. It starts at 0 and only grows.
     */
    private int mFullHeight;

    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (mActivity == null || mViewPager == null) {
                return;
            }
            Rect rect = new Rect();
            mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int visibleHeight = rect.height();
            // Example: the first pass sees 2000 px, then the keyboard drops the visible height to
            // 1200. Since 1200 < 2000, the pager is pinned at 2000 px.
            if (visibleHeight > mFullHeight) {
                mFullHeight = visibleHeight;
            }
            ViewGroup.LayoutParams params = mViewPager.getLayoutParams();
            // The params.height checks skip setLayoutParams when nothing would change. Each call
            // requests a new layout, which fires this listener again.
            if (visibleHeight < mFullHeight && params.height != mFullHeight) {
                //键盘弹出,固定为全屏高度
                params.height = mFullHeight;
                mViewPager.setLayoutParams(params);
            } else if (visibleHeight == mFullHeight && params.height != ViewGroup.LayoutParams.MATCH_PARENT) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mViewPager.setLayoutParams(params);
            }
        }
    };

    public GlobalLayoutPresenter(Activity activity, ViewPager viewPager) {
        mActivity = activity;
        mViewPager = viewPager;
        addLayoutListener();
    }

    public void addLayoutListener() {
        if (mActivity != null) {
            View decorView = mActivity.getWindow().getDecorView();
            // Removing first means a repeated call cannot register the same listener twice.
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
        }
    }

    public void removeLayoutListener() {
        if (mActivity != null) {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
    }

    public void release() {
        removeLayoutListener();
        mActivity = null;
        mViewPager = null;
    }
}
