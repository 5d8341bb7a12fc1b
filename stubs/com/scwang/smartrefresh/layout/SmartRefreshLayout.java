// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh:SmartRefreshLayout, not served by Maven Central): the container around the content; the app sets no refresh or load-more listener on it.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SmartRefreshLayout extends FrameLayout {
    private boolean mEnableLoadmore = true;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 1.0.x 的小写 m 写法: 是否允许上拉加载
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        // Only stored here; there is no load-more gesture.
        mEnableLoadmore = enable;
        return this;
    }
}
