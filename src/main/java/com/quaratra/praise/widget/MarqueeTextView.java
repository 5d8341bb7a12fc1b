/*
 * A single-line text view whose marquee scrolls forever without needing real focus.
 */
package com.quaratra.praise.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** 一直滚动的跑马灯文字(不用获取焦点) */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without limit.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // TextView only runs the marquee while focused, so reporting focus all the time keeps it
        // moving; this also affects anything else that checks focus on this view.
        return true;
    }
}
