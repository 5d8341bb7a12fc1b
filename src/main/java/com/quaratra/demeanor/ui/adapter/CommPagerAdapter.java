/*
 * Fragment pager over a fixed list of fragments with one title per position. Every page is
 * reported as changed, so notifyDataSetChanged makes the ViewPager rebuild all of them, and no
 * pager state is saved.
 */
package com.quaratra.demeanor.ui.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class CommPagerAdapter extends FragmentStatePagerAdapter {

    private String[] mTitles;
    private ArrayList<? extends Fragment> items;

    public CommPagerAdapter(FragmentManager fm, ArrayList<? extends Fragment> items, String[] mTitles) {
        super(fm);
        this.items = items;
        this.mTitles = mTitles;
    }

    @Override
    public int getCount() {
        // Both branches return items.size(), so this is simply the list size.
        return items.size() == 0 ? 0 : items.size();
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles must have at least as many entries as items, or this throws for the extra pages.
        return mTitles[position];
    }

    //返回 POSITION_NONE 这个标识，表示这个 item 已经发生了改变，ViewPager 会对这个 item 进行更新。
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Parcelable saveState() {
        // Returning null means this adapter saves no fragment state for restoration.
        return null;
    }
}
