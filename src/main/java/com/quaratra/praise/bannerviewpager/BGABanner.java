/*
 * A RelativeLayout with a full-size ViewPager that builds one page view per model from a layout
 * resource. setData inflates every page up front and installs an adapter that passes each page to
 * the Adapter callback when it is instantiated. Clicks go to the Delegate with the model and
 * index. An optional DashPointView at the bottom follows the selected page.
 */
package com.quaratra.praise.bannerviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/** 轮播图:每个数据一页(由 setData 的布局生成), Adapter 填充页面, Delegate 处理点击, 底部可加指示器 */
public class BGABanner extends RelativeLayout {
    private final ViewPager mViewPager;
    private DashPointView mIndicator;
    private Adapter mAdapter;
    private Delegate mDelegate;
    private List<View> mViews = new ArrayList<>();
    /**
     * Models and views share indices, and setData keeps both lists the same length.
     */
    private List<?> mModels = new ArrayList<>();

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Registered once here, so whichever indicator is set at the time follows page changes.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.setCurrent(position);
                }
            }
        });
    }

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** 指示器放在底部居中 */
    public void setIndicator(DashPointView indicator) {
        // Removing the previous indicator keeps only one in the layout.
        if (mIndicator != null) {
            removeView(mIndicator);
        }
        mIndicator = indicator;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // 8 dp above the bottom edge, which is 24 px at density 3.
        params.bottomMargin = Math.round(8 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        // Sized from the current page list, which stays empty until setData runs.
        indicator.setCount(mViews.size());
    }

    /**
     * Adds a listener instead of replacing one, so earlier listeners stay attached.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mViewPager.addOnPageChangeListener(listener);
    }

    /**
     * @param layoutResId 每一页的布局
     * @param models      每一页的数据
     * @param tips        每一页的提示文字(可为 null)
     */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        // A null list is treated as having no pages.
        mModels = models == null ? new ArrayList<>() : models;
        mViews = new ArrayList<>();
        for (int i = 0; i < mModels.size(); i++) {
            final int position = i;
            // Inflating against the pager without attaching gives the view the pager's layout
            // params. instantiateItem attaches it later.
            final View view = LayoutInflater.from(getContext()).inflate(layoutResId, mViewPager, false);
            view.setOnClickListener(new OnClickListener() {
                @Override
                @SuppressWarnings("unchecked")
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onBannerItemClick(BGABanner.this, view, mModels.get(position), position);
                    }
                }
            });
            mViews.add(view);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                if (mAdapter != null) {
                    // Runs each time the pager instantiates the page, so it runs again after a
                    // destroyed page comes back.
                    mAdapter.fillBannerItem(BGABanner.this, view, mModels.get(position), position);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view stays in mViews, so the same instance is reused on the next
                // instantiate.
                container.removeView((View) object);
            }
        });
        if (mIndicator != null) {
            // Rebuilds the dashes for the new count, with the first one current.
            mIndicator.setCount(mViews.size());
        }
    }
}
