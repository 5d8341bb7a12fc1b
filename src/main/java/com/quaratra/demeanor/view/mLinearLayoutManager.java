/*
 * A LinearLayoutManager that only passes the context, orientation and reverse-layout flag to its
 * superclass, adding no behaviour.
 */
package com.quaratra.demeanor.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 评论弹窗列表用的 LinearLayoutManager
 */
public class mLinearLayoutManager extends LinearLayoutManager {

    public mLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
