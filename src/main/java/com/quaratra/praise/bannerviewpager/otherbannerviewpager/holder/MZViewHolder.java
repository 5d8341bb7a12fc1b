/*
 * A page holder: the banner calls createView to build the page view, then onBind fills it with the
 * item at its real index.
 */
package com.quaratra.praise.bannerviewpager.otherbannerviewpager.holder;

import android.content.Context;
import android.view.View;

/** 轮播图一页的视图:创建和绑定数据 */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
