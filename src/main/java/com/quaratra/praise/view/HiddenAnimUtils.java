/*
 * Opens or closes a view by animating its layout height between 0 and a fixed pixel height over
 * 300 ms. The view is left VISIBLE after closing and rests at height 0, and toggle reads that
 * state to choose the next direction.
 */
package com.quaratra.praise.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** 展开/收起动画:把view的高度在0和height之间切换 */
public class HiddenAnimUtils {
    private final View hideView;
    /**
     * Target open height in pixels, assigned to layout params as is.
     */
    private final int height;

    private HiddenAnimUtils(View hideView, int height) {
        this.hideView = hideView;
        this.height = height;
    }

    public static HiddenAnimUtils newInstance(Context context, View hideView, View down, int height) {
        return new HiddenAnimUtils(hideView, height);
    }

    public void toggle() {
        // A hidden view, or one sitting at 0 height after a close, counts as closed and opens
        // next; anything else closes.
        boolean open = hideView.getVisibility() != View.VISIBLE || hideView.getHeight() == 0;
        ValueAnimator animator = open ? ValueAnimator.ofInt(0, height) : ValueAnimator.ofInt(height, 0);
        // Made visible first so the opening frames can be seen.
        hideView.setVisibility(View.VISIBLE);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams params = hideView.getLayoutParams();
            // Each frame writes the animated value into the layout params and reapplies them,
            // which triggers a relayout at that height.
            params.height = (int) a.getAnimatedValue();
            hideView.setLayoutParams(params);
        });
        animator.setDuration(300).start();
    }
}
