/*
 * Cycles item views by sliding the next one up from below every three seconds. setContentLayout
 * fills both ViewSwitcher children from one layout, lets the listener fill the first, and starts
 * the loop. Each tick hands the hidden view and an increasing position to the listener, then shows
 * it. Attach and detach start and stop the loop. The listener must be set before setContentLayout
 * for the first item to be filled.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

/** 上下滚动的轮播(如公告):每隔几秒从下往上换成下一条 */
public class UpDownViewSwitcher extends ViewSwitcher {
    private static final int SWITCH_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private SwitchNextViewListener switchNextViewListener;
    /**
     * Counts every switch since setContentLayout and is never wrapped, so it grows past the number
     * of items.
     */
    private int position;

    private final Runnable switchRunnable = new Runnable() {
        @Override
        public void run() {
            position++;
            if (switchNextViewListener != null) {
                // The hidden view is filled before showNext so its content is in place when it
                // slides in.
                switchNextViewListener.switchTONextView(getNextView(), position);
            }
            showNext();
            // Reposts itself, so the loop runs until removeCallbacks is called.
            postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public UpDownViewSwitcher(Context context) {
        this(context, null);
    }

    public UpDownViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The new view enters from one own-height below, and the old one leaves by moving one
        // height up.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /** 切到下一条前回调,在这里给nextView填第position条的内容 */
    public void setSwitcheNextViewListener(SwitchNextViewListener switchNextViewListener) {
        this.switchNextViewListener = switchNextViewListener;
    }

    /** 设置每一条的布局,显示第0条并开始轮播 */
    public void setContentLayout(final int layoutId) {
        // Cancels any running loop so a repeated call doesn't leave two loops posting.
        removeCallbacks(switchRunnable);
        // setFactory builds two children at once, so old children are removed first.
        removeAllViews();
        position = 0;
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return LayoutInflater.from(getContext()).inflate(layoutId, UpDownViewSwitcher.this, false);
            }
        });
        if (switchNextViewListener != null) {
            switchNextViewListener.switchTONextView(getCurrentView(), position);
        }
        postDelayed(switchRunnable, SWITCH_INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(switchRunnable);
        // Only resumes once setContentLayout has created the views.
        if (getChildCount() > 0) {
            postDelayed(switchRunnable, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so it doesn't keep running on a detached view.
        removeCallbacks(switchRunnable);
        super.onDetachedFromWindow();
    }

    public interface SwitchNextViewListener {
        void switchTONextView(View nextView, int position);
    }
}
