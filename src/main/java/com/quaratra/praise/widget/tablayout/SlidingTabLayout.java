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

/** 与ViewPager联动的标签栏:每个标签显示"标题 数量",点击切换页面 */
public class SlidingTabLayout extends LinearLayout {
    private ArrayList<String> names = new ArrayList<>();

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** counts:各标签的数量,names:各标签的标题 */
    public void setViewPager(final ViewPager viewPager, List<String> counts, ArrayList<String> names) {
        this.names = names;
        removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        notifyDataSetChangedTitles(counts);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    /** 更新各标签的数量 */
    public void notifyDataSetChangedTitles(List<String> counts) {
        for (int i = 0; i < getChildCount(); i++) {
            String count = i < counts.size() && counts.get(i) != null ? counts.get(i) : "0";
            ((TextView) getChildAt(i)).setText(names.get(i) + " " + count);
        }
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
