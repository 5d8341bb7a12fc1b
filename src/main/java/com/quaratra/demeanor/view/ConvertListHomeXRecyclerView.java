/*
 * Adds only the two-argument constructor; all behaviour comes from HomeXRecyclerView.
 */
package com.quaratra.demeanor.view;

import android.content.Context;
import android.util.AttributeSet;

/** 柚币首页的外层列表(下拉刷新),最后一项内嵌各分类的商品列表;和赛事首页的列表一样,第一次刷新完成后才显示列表内容 */
public class ConvertListHomeXRecyclerView extends HomeXRecyclerView {

    public ConvertListHomeXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
