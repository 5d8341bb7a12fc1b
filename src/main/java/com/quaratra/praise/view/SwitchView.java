/*
 * Draws an on/off switch as a rounded track with a white circular knob. A click flips the state
 * before listeners run, and onDraw reads it to pick the track colour and the knob side.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** 开关按钮:点一下切换开/关,点击监听里用isOpened()取切换后的状态 */
public class SwitchView extends View {
    private static final int COLOR_ON = 0xFFFA597E;
    private static final int COLOR_OFF = 0xFFDDDDDD;

    /**
     * Private, and changed only by performClick.
     */
    private boolean opened = false;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Makes the view clickable so a tap reaches performClick.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    @Override
    public boolean performClick() {
        // Flipped before super.performClick so an OnClickListener already sees the new state.
        opened = !opened;
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Defaults to 46 x 28 dp, which the parent's spec may override.
        setMeasuredDimension(resolveSize(Math.round(46 * density), widthMeasureSpec),
                resolveSize(Math.round(28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // The track ends are half circles, and the knob center sits this far in from either end.
        float radius = height / 2;
        //底
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        //圆形滑块:开在右,关在左
        float margin = height * 0.08f;
        float cx = opened ? width - radius : radius;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, radius, radius - margin, paint);
    }
}
