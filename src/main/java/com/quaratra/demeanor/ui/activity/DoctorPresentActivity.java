/*
 * Shows a doctor's details as three swipeable tabs, each tab a fragment built for the doctor id
 * taken from the launching intent. getContentView names the layout, initView reads the intent and
 * styles the title bar, and initData builds the titles, the fragments and the pager adapter and
 * links the tab strip to the pager. initData uses the doctorId stored by initView, so initView has
 * to run first.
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
import com.quaratra.demeanor.ui.fragment.doctorDetailFrag.DoctorDetailFrag1;
import com.quaratra.demeanor.ui.fragment.doctorDetailFrag.DoctorDetailFrag2;
import com.quaratra.demeanor.ui.fragment.doctorDetailFrag.DoctorDetailFrag3;
import com.quaratra.praise.common_util.tabLayoutUtils;

import java.util.ArrayList;
import java.util.List;

public class DoctorPresentActivity extends BaseActivity {

    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_view)
    View vLine;
    /**
     * mTitle and mFragment are parallel lists, so the title at index i labels the fragment at
     * index i; adding to one without the other misaligns the tabs.
     */
    private List<String> mTitle = new ArrayList<String>();
    private List<Fragment> mFragment = new ArrayList<Fragment>();
    private String doctorId;


    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_presenter;
    }

    @Override
    protected void initView() {
        setTitleText("医生信息");
        // A missing "doctorId" extra gives null, which is then passed to all three fragments.
        doctorId = getIntent().getStringExtra("doctorId");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // The "page" extra picks the starting tab and defaults to 0, the first tab.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page",0 ));
    }



    @Override
    protected void initData() {
        mTitle.add("基础信息");
        mTitle.add("医生证件");
        mTitle.add("荣誉奖项");
        mFragment.add(DoctorDetailFrag1.newInstance(doctorId));
        mFragment.add(DoctorDetailFrag2.newInstance(doctorId));
        mFragment.add(DoctorDetailFrag3.newInstance(doctorId));
        // The adapter is handed the same two lists, so their order sets the tab order: basic info,
        // certificates, honours.
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment);
        mViewpager.setAdapter(adapter);
        // setupWithViewPager ties tab selection and page swipes together.
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        // The helper is given 60 as the width to apply to the tabs.
        tabLayoutUtils.setTabWidth(tabLayout,60);
    }


}
