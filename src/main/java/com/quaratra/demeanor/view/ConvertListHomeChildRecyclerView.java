/*
 * RecyclerView subclass with no added behaviour; its single constructor hands context, attributes
 * and style directly to RecyclerView.
 */
package com.quaratra.demeanor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** 柚币首页里嵌着的分类商品子列表 */
public class ConvertListHomeChildRecyclerView extends RecyclerView {

    public ConvertListHomeChildRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
