/*
 * Shows search results for one searchTag in two tabs, SearchVideoListFrag first and
 * SearchGameListFrag second, each built with the tag from the intent. initView reads the tag and
 * styles the title bar. initData then builds the fragments from that tag, so it relies on initView
 * having run first; otherwise each fragment receives null. Tab titles and fragments sit in two
 * lists whose positions must match, because the adapter receives both.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.ui.adapter.MineOrderTabAdapter;
import com.quaratra.demeanor.ui.fragment.searchFrag.SearchGameListFrag;
import com.quaratra.demeanor.ui.fragment.searchFrag.SearchVideoListFrag;
import com.quaratra.praise.common_util.tabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchListActivity extends BaseActivity {


    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_view)
    View vLine;
    /**
     * Entry i of mTitle labels entry i of mFragment, so any new tab must be added to both lists at
     * the same index.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private String searchTag;

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_presenter;
    }

    @Override
    protected void initView() {
        setTitleText("搜索列表");
        searchTag = getIntent().getStringExtra("searchTag");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();

        setTablayoutColor(getResources().getColor(R.color.white));
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    @Override
    protected void initData() {
        mTitle.add("视频");
        mTitle.add("赛事");
        // The order of these adds fixes the tab order: position 0 holds SearchVideoListFrag and
        // position 1 holds SearchGameListFrag.
        mFragment.add(SearchVideoListFrag.newInstance(searchTag));
        mFragment.add(SearchGameListFrag.newInstance(searchTag));
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment);
        mViewpager.setAdapter(adapter);
        // Links tab selection and page swipes in both directions, so picking a tab changes the
        // page and swiping changes the selected tab.
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        tabLayoutUtils.setTabWidth(tabLayout, 60);
    }

}
