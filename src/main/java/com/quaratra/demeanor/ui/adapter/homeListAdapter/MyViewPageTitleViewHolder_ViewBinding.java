/*
 * Attaches the tab layout, the tab container and the view pager of a MyViewPageTitleViewHolder,
 * and clears them on unbind. unbind may run only once.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MyViewPageTitleViewHolder_ViewBinding implements Unbinder {
    private MyViewPageTitleViewHolder target;

    public MyViewPageTitleViewHolder_ViewBinding(MyViewPageTitleViewHolder target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
        // mTabLayout is a LinearLayout found under a different id than tabLayout. isTop reads its
        // position on screen.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", LinearLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MyViewPageTitleViewHolder target = this.target;
        // A second unbind finds a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
