/*
 * Shows a tabbed list of platform events. initData creates one MoreGameListFrag per title, puts
 * the fragments into a ViewPager through MineOrderTabAdapter, and links the TabLayout to that
 * pager. The "page" intent extra picks the tab that is shown, both on first launch and when a new
 * intent reaches this activity. A new intent also asks the shown fragment to refresh.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.ui.adapter.MineOrderTabAdapter;
import com.quaratra.demeanor.ui.fragment.MineConvertOrderFrag;
import com.quaratra.demeanor.ui.fragment.MoreGameListFrag;
import com.quaratra.praise.common_util.tabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台赛事列表
 */
public class MoreGameListActivity extends BaseActivity {
    /**
     * These views are set by MoreGameListActivity_ViewBinding before use.
     */
    RelativeLayout rlTitle;
    View vLine;
    ViewPager mViewpager;
    TabLayout tabLayout;

    /**
     * mTitle and mFragment stay aligned by index: fragment i is created for title i, and the
     * adapter pairs them that way.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();


    @Override
    protected int getContentView() {
        return R.layout.activity_more_game_list;
    }

    @Override
    protected void initView() {
        setTitleText("平台赛事");
        vLine.setVisibility(View.GONE);
        setTitleColor(this.getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(this.getResources().getColor(R.color.white));
        // The page defaults to 0 when the extra is missing.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reuses this activity: it switches to the requested page (0 by default) and
        // then refreshes that page.
        mViewpager.setCurrentItem(intent.getIntExtra("page", 0));
        doFragRefresh();
    }

    /**
     * 刷新fragment
     */
    public void doFragRefresh() {
        // Picks the fragment at the pager's current index in mFragment; with the single title
        // added in initData, only index 0 exists.
        MineConvertOrderFrag currentFragment = (MineConvertOrderFrag) mFragment.get(mViewpager.getCurrentItem());

        if (currentFragment != null) {
            currentFragment.doRefresh();

        }

    }

    @Override
    protected void initData() {


        mTitle.add("进行中");


        for (int i = 0; i < mTitle.size(); i++) {
            // Each fragment receives its own index, which matches its tab position.
            mFragment.add(MoreGameListFrag.instant(i));
        }

        MineOrderTabAdapter mineOrderTabAdapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment);
        mViewpager.setAdapter(mineOrderTabAdapter);
        // The adapter is set first so that the tabs can take their titles from it.
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(mineOrderTabAdapter);
        tabLayoutUtils.setTabWidth(tabLayout, 140);
    }
}
