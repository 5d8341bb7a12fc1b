/*
 * A titled fragment pager built on MineOrderTabAdapter; the constructor takes fragments before
 * titles and swaps them into the base's titles-first order.
 */
package com.quaratra.demeanor.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.quaratra.demeanor.ui.adapter.MineOrderTabAdapter;

import java.util.ArrayList;

/** 标题+Fragment 的分页Adapter (即 MineOrderTabAdapter, 参数顺序为 fragments, titles) */
public class FragmentPagerAdapters extends MineOrderTabAdapter {

    public FragmentPagerAdapters(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm, titles, fragments);
    }
}
