package com.quaratra.demeanor.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/** 柚币首页的外层列表(下拉刷新),最后一项内嵌各分类的商品列表;第一次刷新完成后才显示列表内容 */
public class ConvertListHomeXRecyclerView extends XRecyclerView {
    /** 等第一次刷新完成再交给列表的adapter */
    private Adapter pendingAdapter;
    private boolean loaded;

    public ConvertListHomeXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (loaded) {
            super.setAdapter(adapter);
        } else {
            pendingAdapter = adapter;
        }
    }

    @Override
    public void refreshComplete() {
        super.refreshComplete();
        if (!loaded && pendingAdapter != null) {
            loaded = true;
            super.setAdapter(pendingAdapter);
            pendingAdapter = null;
        }
    }
}
