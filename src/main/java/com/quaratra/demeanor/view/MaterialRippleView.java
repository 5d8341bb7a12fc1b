/*
 * Wraps a view in a FrameLayout whose foreground is the theme's selectable-item drawable, drawn
 * over the child.
 */
package com.quaratra.demeanor.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 点击水波纹:包住一个条目, 按下时显示系统的水波纹前景
 */
public class MaterialRippleView extends FrameLayout {

    public MaterialRippleView(Context context) {
        super(context);
        TypedValue value = new TypedValue();
        // resolveRefs is true so theme references are followed and value.resourceId names the
        // final drawable.
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        setForeground(context.getDrawable(value.resourceId));
    }

    /** 用水波纹包住 child, 返回外层 */
    public static MaterialRippleView create(View child) {
        MaterialRippleView ripple = new MaterialRippleView(child.getContext());
        ViewGroup.LayoutParams params = child.getLayoutParams();
        // The wrapper takes the child's old params so it can stand in the child's place; when
        // there are none, it fills the width and wraps the height.
        ripple.setLayoutParams(params != null ? params : new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // addView throws if child still has a parent, so detach it before calling create.
        ripple.addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return ripple;
    }
}
