/*
 * Adds no behaviour of its own; it exposes the widget-package scrolling view under this package.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.util.AttributeSet;

/** 同 com.quaratra.praise.widget.InterceptScrollView(首页布局用这个包名) */
public class InterceptScrollView extends com.quaratra.praise.widget.InterceptScrollView {

    public InterceptScrollView(Context context) {
        super(context);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
