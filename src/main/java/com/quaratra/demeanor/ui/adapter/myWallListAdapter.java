/*
 * A two-page wallet pager that reuses MineOrderTabAdapter with the given fragments and no titles,
 * passing null for the title list.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/** 我的钱包: 柚币 / 余额 两页 (无标题) */
public class myWallListAdapter extends MineOrderTabAdapter {

    public myWallListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, null, fragments);
    }
}
