/*
 * Narrows each TabLayout tab to the width of its text and spaces the tabs by a fixed margin. The
 * work is posted to the TabLayout so it runs after layout, when text widths are known. It walks
 * the tab strip, finds each tab's first TextView depth-first with findTextView, and rewrites that
 * tab's layout params.
 */
package com.quaratra.praise.common_util;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class tabLayoutUtils {

    /**
     * 让每个tab(和下面的指示线)只有文字那么宽, tab之间留出margin(px, 左右各一半)
     */
    public static void setTabWidth(final TabLayout tabLayout, final int margin) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //TabLayout的第一个子view是放tab的LinearLayout
                LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    TextView textView = findTextView(tabView);
                    if (textView == null) {
                        continue;
                    }
                    // Tab padding is cleared so the tab's width equals the text width exactly.
                    tabView.setPadding(0, 0, 0, 0);
                    int width = textView.getWidth();
                    if (width == 0) {
                        // If the text has not been laid out yet, an unspecified measure gives its
                        // natural width.
                        textView.measure(0, 0);
                        width = textView.getMeasuredWidth();
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.width = width;
                    // Weight 0 stops the strip from stretching tabs to fill space, so the fixed
                    // width holds.
                    params.weight = 0;
                    // Integer division: a margin of 15 gives 7px on each side.
                    params.leftMargin = margin / 2;
                    params.rightMargin = margin / 2;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });
    }

    private static TextView findTextView(View view) {
        // Returns the first TextView found, checking the view itself before its children in order.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView textView = findTextView(group.getChildAt(i));
                if (textView != null) {
                    return textView;
                }
            }
        }
        return null;
    }
}
