/*
 * Hosts two video tabs in a ViewPager joined to a TabLayout: a followed list at index 0 and a
 * recommended list at index 1, which opens first. Both child fragments and their titles are
 * created once and kept in fields, so a rebuilt view reuses them through a new adapter on the
 * child fragment manager. The recommended tab's setRelease is called each time the fragment is
 * hidden or shown.
 */
package com.quaratra.demeanor.ui.mainHomeFrag;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.ui.adapter.MineOrderTabAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 视频 Fragment
 */
public class HomeVideoFrag extends BaseFragment {
    @BindView(R.id.video_tablayout)
    TabLayout videoTablayout;
    @BindView(R.id.mViewpager)
    ViewPager mViewpager;

    List<Fragment> mFragment = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();

    private MainVideoFrag recommVideoFrag;
    private MainAttVideoFrag attVideoFtag;

    public HomeVideoFrag() {
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_videos;
    }

    public static HomeVideoFrag instant(String str) {
        HomeVideoFrag fragment = new HomeVideoFrag();
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setToolBarColor(getActivity(), !hidden);
        }
        if (recommVideoFrag != null) {
            recommVideoFrag.setRelease();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // initView can run again when the view is recreated; the guard keeps the lists at two
        // entries instead of adding the tabs a second time.
        if (mFragment.isEmpty()) {
            mTitle.add("关注");
            mTitle.add("推荐");

            attVideoFtag = MainAttVideoFrag.instant(0);
            recommVideoFrag = MainVideoFrag.instant(1);
            mFragment.add(attVideoFtag);
            mFragment.add(recommVideoFrag);
        }
        MineOrderTabAdapter videoTabLayoutAdapter = new MineOrderTabAdapter(getChildFragmentManager(), mTitle, mFragment);
        mViewpager.setAdapter(videoTabLayoutAdapter);
        videoTablayout.setupWithViewPager(mViewpager);
        // ViewPager raises a limit below 1 to 1, so one page on each side of the current one stays
        // loaded.
        mViewpager.setOffscreenPageLimit(0);
        // Index 1 is the recommended tab.
        mViewpager.setCurrentItem(1);
    }
}
