/*
 * Pages a fixed list of fragments, with optional tab titles taken from the parallel titles list.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** 带标题的 Fragment 分页 (配 TabLayout); 不带标题时 titles 传 null */
public class MineOrderTabAdapter extends FragmentPagerAdapter {

    private List<String> mTitles;
    private List<Fragment> mFragments;

    public MineOrderTabAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.mTitles = titles;
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Each position returns the same fragment instance from the list. FragmentPagerAdapter
        // asks for it only when it holds no fragment for that position yet.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, the titles list needs an entry for every fragment position.
        return mTitles == null ? null : mTitles.get(position);
    }
}
