/*
 * RecyclerView subclass with no added behaviour; its only constructor passes context, attributes
 * and style straight to RecyclerView.
 */
package com.quaratra.demeanor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** 首页外层列表里嵌着的分类子列表 (各分类页的基类) */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
