/*
 * Animates a TextView's number from its current text to a target over 500 ms, rewriting the text
 * with two decimals on every frame.
 */
package com.quaratra.praise.utils;

import android.animation.ValueAnimator;
import android.widget.TextView;

import java.text.DecimalFormat;

/** 数字变化动画 */
public class AnimationUtils {

    /** 文字从当前数值滚动到 target(两位小数) */
    public static void addTextViewAddAnim(final TextView textView, double target) {
        double from = 0;
        try {
            // Text that is not a number leaves the start at 0, so a placeholder such as --
            // animates up from 0.00.
            from = Double.parseDouble(textView.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        final DecimalFormat format = new DecimalFormat("0.00");
        ValueAnimator animator = ValueAnimator.ofFloat((float) from, (float) target);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a Float, which format accepts as a Number.
                textView.setText(format.format(animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
