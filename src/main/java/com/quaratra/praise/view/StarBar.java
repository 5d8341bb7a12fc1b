/*
 * Draws a row of five-point stars and fills them up to a fractional mark by clipping a filled copy
 * of each star. Size and spacing come from density in the constructor, onMeasure sizes the row
 * from the star count, and onDraw rebuilds one shared Path per star. When touch is enabled, each
 * down or move event turns the touch x position into a new mark.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** 星级评分条:画starCount个星,按starMark填充(可显示半颗),可设置能否点选 */
public class StarBar extends View {
    private static final int COLOR_FILL = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private int starCount = 5;
    private float starMark = 0;
    private boolean integerMark = false;
    private boolean touchable = true;
    /**
     * Star width and height in pixels: 12dp, so 36px at density 3.
     */
    private int starSize;
    /**
     * Gap between stars in pixels: 3dp, so 9px at density 3.
     */
    private int starDistance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        starSize = Math.round(12 * density);
        starDistance = Math.round(3 * density);
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        requestLayout();
        invalidate();
    }

    /** 设置分数(0~starCount),整数模式下向上取整 */
    public void setStarMark(float mark) {
        if (integerMark) {
            // Rounding happens before clamping: 2.1 becomes 3, then it is capped at starCount.
            mark = (float) Math.ceil(mark);
        }
        starMark = Math.max(0, Math.min(mark, starCount));
        invalidate();
    }

    /** 是否只显示整颗星 */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        if (integerMark) {
            // Runs the current mark through the rounding again so turning the mode on takes effect
            // at once.
            setStarMark(starMark);
        }
    }

    /** 能否点击/滑动来打分 */
    public void setStartTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stars plus the gaps between them: 5 stars of 36px with 4 gaps of 9px give 216px before
        // padding; zero stars give no negative gap.
        int width = starCount * starSize + Math.max(0, starCount - 1) * starDistance
                + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < starCount; i++) {
            int x = left + i * (starSize + starDistance);
            buildStar(x, top);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            // For mark 2.5, star 0 and star 1 get 1 (full), star 2 gets 0.5 (half) and later stars
            // go negative and stay empty.
            float fill = Math.min(1f, starMark - i);
            if (fill > 0) {
                //只画星的左边一部分,显示不满一颗的分数
                canvas.save();
                // The save/restore pair limits the clip to this star.
                canvas.clipRect(x, top, x + starSize * fill, top + starSize);
                paint.setColor(COLOR_FILL);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /** 五角星的路径 */
    private void buildStar(float left, float top) {
        float r = starSize / 2f;
        float cx = left + r;
        float cy = top + r;
        // Inner vertices sit at 0.382 of the outer radius.
        float inner = r * 0.382f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart starting straight up, alternating outer and inner radius
            // to trace the five points.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : inner;
            float px = cx + (float) (radius * Math.cos(angle));
            float py = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            // When touch is off, events go to default View handling.
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float x = event.getX() - getPaddingLeft();
            // x is divided by one star plus one gap: at 36px and 9px, x = 100 gives 2.22, and x
            // left of the padding goes negative and is clamped to 0.
            setStarMark(x / (starSize + starDistance));
        }
        // Returning true for DOWN keeps MOVE events coming, so dragging updates the mark.
        return true;
    }
}
