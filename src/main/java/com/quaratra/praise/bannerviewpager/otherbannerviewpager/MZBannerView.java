/*
 * A looping banner: a ViewPager fills the frame, and a row of square dots at the bottom centre
 * stays hidden until setIndicatorVisible(true). setPages builds one dot per item and an adapter
 * that creates a new holder view for each instantiated page. Each view is bound to the item at
 * position modulo the data size. With looping on and more than one item, the pager holds
 * LOOP_TIMES copies of the data and starts in the middle, so the user can swipe either way. Page
 * changes are mapped back to a real index to light the matching dot.
 */
package com.quaratra.praise.bannerviewpager.otherbannerviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.quaratra.praise.bannerviewpager.otherbannerviewpager.holder.MZHolderCreator;
import com.quaratra.praise.bannerviewpager.otherbannerviewpager.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图:ViewPager显示每页,可循环滑动,底部圆点指示当前页,点击页面回调
 */
public class MZBannerView<T> extends FrameLayout {
    /** 循环时页数放大的倍数 */
    private static final int LOOP_TIMES = 100;
    private final ViewPager mViewPager;
    private final LinearLayout mIndicator;
    private List<T> mDatas = new ArrayList<>();
    private BannerPageClickListener mListener;
    /**
     * Read by getCount and by setPages, so it should be set before setPages.
     */
    private boolean mCanLoop = true;
    private int mDelayedTime = 3000;

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setVisibility(GONE);
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Math.max avoids a division by zero when there are no items.
                selectIndicator(position % Math.max(1, mDatas.size()));
            }
        });
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mListener = listener;
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    /** 自动轮播的间隔(毫秒) */
    public void setDelayedTime(int delayedTime) {
        mDelayedTime = delayedTime;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicator.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setPages(List<T> datas, final MZHolderCreator creator) {
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mIndicator.removeAllViews();
        // densityDpi / 40: at 480 dpi, each dot is 12 px square with 6 px side margins and 12 px
        // top and bottom margins.
        int size = getResources().getDisplayMetrics().densityDpi / 40;
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundColor(0x88FFFFFF);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            mIndicator.addView(dot, lp);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Example: 5 items with looping give 500 pages. A single item, or looping off,
                // gives the real count.
                return mCanLoop && mDatas.size() > 1 ? mDatas.size() * LOOP_TIMES : mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Page 252 with 5 items binds item 2.
                final int real = position % mDatas.size();
                // A new holder and view are created for every instantiated page; destroyed views
                // are not kept.
                MZViewHolder holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), real, mDatas.get(real));
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) mListener.onPageClick(v, real);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        if (mCanLoop && mDatas.size() > 1) {
            // With 5 items the pager starts at page 250, which is item 0 because 250 % 5 = 0. That
            // leaves 250 pages in each direction.
            mViewPager.setCurrentItem(mDatas.size() * LOOP_TIMES / 2, false);
        }
        // Lights the first dot, which matches the starting page whether or not looping applies.
        selectIndicator(0);
    }

    private void selectIndicator(int index) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            mIndicator.getChildAt(i).setBackgroundColor(i == index ? 0xFFFFFFFF : 0x88FFFFFF);
        }
    }

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
