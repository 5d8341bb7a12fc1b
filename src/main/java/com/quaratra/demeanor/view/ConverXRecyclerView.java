/*
 * XRecyclerView subclass whose one addition, initLayoutManager, installs a vertical, non-reversed
 * LinearLayoutManager; the constructor does not call it, so callers must do so before items can be
 * laid out.
 */
package com.quaratra.demeanor.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/** 柚币分类商品页的外层列表(下拉刷新),内嵌各分类的商品列表 */
public class ConverXRecyclerView extends XRecyclerView {

    public ConverXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }
}
