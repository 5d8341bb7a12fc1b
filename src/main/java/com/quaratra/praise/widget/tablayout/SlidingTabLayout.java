/*
 * Horizontal row of equally wide text tabs bound to a ViewPager. setViewPager builds one tab per
 * title and makes each tab's click select its page. A page-change listener keeps exactly the
 * current tab selected. Each tab's text is "title count", and notifyDataSetChangedTitles rebuilds
 * it whenever counts change. That method walks the tabs and titles that setViewPager stored, so
 * setViewPager must run first.
 */
package com.quaratra.praise.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 跟随ViewPager的标签栏:每个标签显示 标题+数量,点击切换页面 */
public class SlidingTabLayout extends LinearLayout {
    private ViewPager mViewPager;
    private List<String> mTitles = new ArrayList<>();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** counts:每个标签的数量, titles:标题 */
    public void setViewPager(ViewPager vp, List<String> counts, ArrayList<String> titles) {
        mViewPager = vp;
        // Titles are kept by reference because notifyDataSetChangedTitles reads them later.
        mTitles = titles;
        // Old tabs are dropped first, so calling this again doesn't stack a second set of tabs.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so each click listener keeps its own page index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 shares the row equally, so three tabs each get a third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabSelection(position);
            }
        });
        notifyDataSetChangedTitles(counts);
        // Marks the page already shown, because onPageSelected fires only on later changes.
        updateTabSelection(vp.getCurrentItem());
    }

    /** 更新各标签的数量 */
    public void notifyDataSetChangedTitles(List<String> counts) {
        // Bounded by both the tab count and the title count. A missing count shows as 0: titles
        // [A, B] with counts [5] give "A 5" and "B 0".
        for (int i = 0; i < getChildCount() && i < mTitles.size(); i++) {
            ((TextView) getChildAt(i)).setText(mTitles.get(i) + " " + (i < counts.size() ? counts.get(i) : "0"));
        }
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Only the tab at position is selected, and none is when position is out of range.
            getChildAt(i).setSelected(i == position);
        }
    }
}
