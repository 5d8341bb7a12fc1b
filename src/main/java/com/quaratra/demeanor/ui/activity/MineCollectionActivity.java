/*
 * Shows the user's collected items in two tabbed pages, goods and videos. Each page is a
 * MineCollectFrag made by index and placed in a NoScrollViewPager, which MineOrderTabAdapter ties
 * to a TabLayout. initView styles the title bar and builds the pages, and initData selects the
 * page named by the 'page' intent extra.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.ui.adapter.MineOrderTabAdapter;
import com.quaratra.demeanor.ui.fragment.MineCollectFrag;
import com.quaratra.demeanor.view.NoScrollViewPager;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.tabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionActivity extends BaseActivity {


    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    RelativeLayout rlTitle;
    TabLayout tabLayout;
    NoScrollViewPager mViewpager;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_collection;
    }

    @Override
    protected void initView() {
        setTitleText("我的收藏");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        showShadow(rlTitle);
        mViewpager.setCurrentItem(getIntent().getIntExtra("page",0));
        tabLayoutUtils.setTabWidth(tabLayout,100);
        mTitle.add("商品");
        mTitle.add("视频");

        for (int i = 0; i < mTitle.size(); i++) {
            LogUtils.i("我添加了"+i);
            // Indexes 0 and 1 line up with the two titles added just above.
            mFragment.add(MineCollectFrag.instant(i));
        }

        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment);


        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);

    }

    @Override
    protected void initData() {
        // Picks the tab from the 'page' extra and defaults to 0 when it is absent.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page",0));


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
