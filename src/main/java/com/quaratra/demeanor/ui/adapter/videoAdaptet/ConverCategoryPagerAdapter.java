/*
 * Pages the category goods views by index from a shared list, and supplies the tab titles from a
 * parallel list. Views are never removed on destroy, so they keep their state while attached.
 */
package com.quaratra.demeanor.ui.adapter.videoAdaptet;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 柚币分类商品列表ViewPager的适配器
 */
public final class ConverCategoryPagerAdapter extends PagerAdapter {

    private final ArrayList viewList;

    private final List<String> tabTitleList;

    public ConverCategoryPagerAdapter(ArrayList viewList, List<String> tabTitleList) {
        this.viewList = viewList;
        this.tabTitleList = tabTitleList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = (View) viewList.get(position);
        // A view may still be in the container because destroyItem leaves it there. Removing it
        // first stops addView from failing on a child that already has a parent.
        container.removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitleList.get(position);
    }
}
