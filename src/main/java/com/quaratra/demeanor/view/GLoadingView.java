/*
 * A ProgressBar with no added behaviour, built only through the XML inflation constructor.
 */
package com.quaratra.demeanor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 首页标题栏下拉刷新时的加载圈
 */
public class GLoadingView extends ProgressBar {

    public GLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
