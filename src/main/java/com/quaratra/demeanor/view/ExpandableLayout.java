/*
 * A LinearLayout with no behaviour of its own, and its single constructor suits inflation from
 * XML.
 */
package com.quaratra.demeanor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** 可展开收起的布局 (项目分类标签所在) */
public class ExpandableLayout extends LinearLayout {

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
