package com.quaratra.demeanor.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/** 赛事首页的列表:下拉刷新的竖直列表 */
public class HomeXRecyclerView extends XRecyclerView {

    public HomeXRecyclerView(Context context) {
        super(context);
    }

    public HomeXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }
}
