// Stand-in for XTabLayout 1.1.x (com.androidkun:XTabLayout, not served by Maven Central): a row of text tabs with an indicator under the selected one, kept in step with a ViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Tabs here sit in a non-scrolling LinearLayout that squeezes them into its width, unlike
 * XTabLayout, which extends HorizontalScrollView and scrolls tabs that do not fit.
 */
public class XTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = 0xFF333333;
    private static final int NORMAL_COLOR = 0xFF999999;
    private static final int INDICATOR_COLOR = 0xFFE83C3C;

    private final ArrayList<Tab> mTabs = new ArrayList<>();
    private Tab mSelectedTab;
    private ViewPager mViewPager;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;

    private final ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Tab tab = getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes reach only LinearLayout, so XML tab colours, indicator settings and text
     * sizes have no effect in this stub; the library reads them from its own styleable attributes.
     */
    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
        mIndicatorHeight = dp(2);
        mIndicatorPaint.setColor(INDICATOR_COLOR);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public Tab newTab() {
        return new Tab(this);
    }

    // 第一个加进来的 tab 默认选中
    public void addTab(Tab tab) {
        mTabs.add(tab);
        addView(tab.mView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (mSelectedTab == null) {
            selectTab(tab);
        } else {
            tab.updateView(false);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    // 按 ViewPager 的页标题重建 tab, 之后两边互相跟随
    public void setupWithViewPager(ViewPager viewPager) {
        // Tabs are built once from the adapter and are not rebuilt when the adapter's data changes
        // later, unlike the library, which observes the adapter and repopulates its tabs.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mViewPager = viewPager;
        mTabs.clear();
        removeAllViews();
        mSelectedTab = null;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)));
            }
            Tab current = getTabAt(viewPager.getCurrentItem());
            if (current != null) {
                current.select();
            }
        }
        viewPager.addOnPageChangeListener(mPageChangeListener);
    }

    private void selectTab(Tab tab) {
        if (mSelectedTab != null) {
            mSelectedTab.updateView(false);
        }
        mSelectedTab = tab;
        tab.updateView(true);
        invalidate();
        int position = mTabs.indexOf(tab);
        if (mViewPager != null && mViewPager.getAdapter() != null && position < mViewPager.getAdapter().getCount()
                && mViewPager.getCurrentItem() != position) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSelectedTab != null && mSelectedTab.mView.getParent() == this) {
            TextView view = mSelectedTab.mView;
            int width = Math.min(view.getWidth(), dp(20));
            int left = view.getLeft() + (view.getWidth() - width) / 2;
            canvas.drawRect(left, getHeight() - mIndicatorHeight, left + width, getHeight(), mIndicatorPaint);
        }
    }

    public static final class Tab {
        private final XTabLayout mParent;
        private final TextView mView;

        private Tab(XTabLayout parent) {
            mParent = parent;
            mView = new TextView(parent.getContext());
            mView.setGravity(Gravity.CENTER);
            mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mView.setPadding(parent.dp(12), 0, parent.dp(12), 0);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }

        public void select() {
            mParent.selectTab(this);
        }

        private void updateView(boolean selected) {
            mView.setSelected(selected);
            mView.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            mView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
