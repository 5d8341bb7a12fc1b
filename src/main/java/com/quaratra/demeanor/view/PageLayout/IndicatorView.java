/*
 * Draws a centred row of mCount dots, white at the current index and grey elsewhere, and redraws
 * whenever either value is set.
 */
package com.quaratra.demeanor.view.PageLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** 分页菜单下方的圆点指示器 */
public class IndicatorView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mCurrent;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorCount(int count) {
        mCount = count;
        invalidate();
    }

    public void setCurrentIndicator(int position) {
        mCurrent = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes come from the view height. Example: width 200, height 20, three dots gives radius
        // 5, centre gap 20 and startX (200 - 40) / 2 = 80, so the centres are at 80, 100 and 120.
        float radius = getHeight() / 4f;
        float space = radius * 4;
        float startX = (getWidth() - space * (mCount - 1)) / 2f;
        // With a count of 0, nothing is drawn.
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mCurrent ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(startX + i * space, getHeight() / 2f, radius, mPaint);
        }
    }
}
