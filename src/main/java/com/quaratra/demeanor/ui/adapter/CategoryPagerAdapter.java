/*
 * Pages for a ViewPager, one prebuilt ChildRecyclerView per page. The views are created and owned
 * by the caller, and the adapter only moves them in and out of the container. destroyItem leaves
 * views in place, so a page that is instantiated again is first removed and then re-added.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.demeanor.view.ChildRecyclerView;

import java.util.List;

/**
 * 分类首页ViewPager的适配器
 */
public final class CategoryPagerAdapter extends PagerAdapter {

    /**
     * The page count follows this list; tabTitleList is kept alongside it.
     */
    private final List<ChildRecyclerView> viewList;

    private final List<String> tabTitleList;

    public CategoryPagerAdapter(List<ChildRecyclerView> viewList,
                                List<String> tabTitleList) {
        this.viewList = viewList;
        this.tabTitleList = tabTitleList;
    }

    @Override
    public int getCount() {
        return this.viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ChildRecyclerView headView = viewList.get(position);
        // A view that already has a parent cannot be added again, and destroyItem leaves pages
        // attached, so removing first keeps re-instantiation from failing.
        container.removeView(headView);//这行代码是为了先移除之前加载的数据(如果之前加载过)
        container.addView(headView);
        return headView;
    }
}
