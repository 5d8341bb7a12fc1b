/*
 * An abstract FrameLayout base for player wrappers; every concrete subclass must implement release
 * to free what it holds.
 */
package com.quaratra.demeanor.view.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 播放器外层布局的基类
 */
public abstract class AbsPlayer extends FrameLayout {

    public AbsPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 释放播放器外层持有的资源
     */
    public abstract void release();
}
