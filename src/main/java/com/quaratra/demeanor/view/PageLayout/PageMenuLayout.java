/*
 * Splits a list into pages of eight, each shown as a four-column RecyclerView grid, and places the
 * pages in a ViewPager it creates itself. setPageDatas builds every page view at once and keeps
 * them in a list for the pager adapter, which only adds and removes them. Cells come from the
 * given creator. getPageCount reports how many pages there are, for example to size an indicator,
 * and setOnPageListener adds page-change listeners.
 */
package com.quaratra.demeanor.view.PageLayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** 分页的格子菜单:每页 2 行 4 列,左右滑动翻页 */
public class PageMenuLayout<T> extends FrameLayout {
    private static final int ROW_COUNT = 2;
    private static final int SPAN_COUNT = 4;
    private ViewPager mViewPager;
    private int mPageCount;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPageDatas(List<T> datas, final PageMenuViewHolderCreator creator) {
        // 2 rows times 4 columns gives 8 cells per page.
        final int pageSize = ROW_COUNT * SPAN_COUNT;
        final List<View> pages = new ArrayList<>();
        // Rounds up: 10 items give ceil(10 / 8) = 2 pages, and an empty list gives 0.
        mPageCount = (int) Math.ceil(datas.size() * 1.0 / pageSize);
        for (int i = 0; i < mPageCount; i++) {
            // For 10 items, page 1 is subList(8, 10). subList is a view over datas, so datas must
            // not be structurally changed afterwards.
            final List<T> pageData = datas.subList(i * pageSize, Math.min((i + 1) * pageSize, datas.size()));
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
            recyclerView.setAdapter(new RecyclerView.Adapter<AbstractHolder>() {
                @Override
                public AbstractHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Each cell inflates the creator's layout and gets its holder from
                    // createHolder.
                    View itemView = LayoutInflater.from(getContext()).inflate(creator.getLayoutId(), parent, false);
                    return creator.createHolder(itemView);
                }

                @Override
                public void onBindViewHolder(AbstractHolder holder, int position) {
                    // position is the index within this page, not within the whole list.
                    holder.bindView(holder, pageData.get(position), position);
                }

                @Override
                public int getItemCount() {
                    return pageData.size();
                }
            });
            pages.add(recyclerView);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages serve as their own keys, matching what instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The prebuilt view is added on demand and removed in destroyItem, but it stays in
                // pages so it can come back.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    public int getPageCount() {
        return mPageCount;
    }

    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        // Adds rather than replaces, so repeated calls stack listeners.
        mViewPager.addOnPageChangeListener(listener);
    }
}
