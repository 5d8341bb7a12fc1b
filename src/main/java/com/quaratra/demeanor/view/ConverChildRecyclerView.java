/*
 * RecyclerView subclass with no added behaviour; its only constructor passes context, attributes
 * and style straight to RecyclerView.
 */
package com.quaratra.demeanor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/** 柚币分类商品页里嵌着的商品子列表 */
public class ConverChildRecyclerView extends RecyclerView {

    public ConverChildRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
