/*
 * Draws a grey bar filled from the left in pink to a percentage, animating the fill from 0 to
 * endProgress over one second. setEndProgress stores the target, and startProgressAnimation runs
 * the animation that redraws the bar on each frame.
 */
package com.quaratra.praise.widget.circleProgressView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** 横向进度条:从0动画到 endProgress(百分比) */
public class HorizontalProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Target percentage, 0 to 100; setting it alone does not redraw.
     */
    private float endProgress;
    /**
     * Percentage drawn now, written by the animator.
     */
    private float progress;

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndProgress(float endProgress) {
        this.endProgress = endProgress;
    }

    public void startProgressAnimation() {
        // Each call starts again from 0, so calling it twice replays the fill.
        ValueAnimator animator = ValueAnimator.ofFloat(0, endProgress);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(250, 89, 126));
        // Fill width is a share of the view width: 400px wide at 25 gives 100px.
        canvas.drawRect(0, 0, getWidth() * progress / 100, getHeight(), paint);
    }
}
