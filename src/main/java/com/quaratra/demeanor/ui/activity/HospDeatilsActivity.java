/*
 * Hospital detail screen with three tabs in one ViewPager (main page, projects, doctors), all
 * built from the "hospitalId" extra. The main fragment reports back in two ways. Its scroll-type
 * listener switches the pager to a tab index, and through MyListener, sendValue receives a
 * HospMainBean whose hospital name replaces the title.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.entity.HospMainBean;
import com.quaratra.demeanor.ui.adapter.MineOrderTabAdapter;
import com.quaratra.demeanor.ui.fragment.hospFrag.HospDectorFrag;
import com.quaratra.demeanor.ui.fragment.hospFrag.HospMainFrag;
import com.quaratra.demeanor.ui.fragment.hospFrag.HospProjectFrag;

import java.util.ArrayList;
import java.util.List;

/** 医院详情:主页、项目、医生三个标签页 */
public class HospDeatilsActivity extends BaseActivity implements HospMainFrag.MyListener {

    private ViewPager mViewPager;
    private final List<String> mTitle = new ArrayList<>();
    private final List<Fragment> mFragment = new ArrayList<>();
    private String hospitalId;

    @Override
    protected int getContentView() {
        return R.layout.activity_hosp_deatils;
    }

    @Override
    protected void initView() {
        setTitleText("医院详情");
        setBlackVisibility();
        hospitalId = getIntent().getStringExtra("hospitalId");
        mViewPager = findViewById(R.id.viewpager);
    }

    @Override
    protected void initData() {
        mTitle.add("主页");
        mTitle.add("项目");
        mTitle.add("医生");
        // The main fragment takes the id as an int, so parseInt throws NumberFormatException on a
        // null or non-numeric extra. The other two fragments get the raw string.
        HospMainFrag mainFrag = HospMainFrag.instant(Integer.parseInt(hospitalId));
        //主页的"项目"、"医生"切到对应标签
        mainFrag.addMyOnScrollTypeListener(pos -> mViewPager.setCurrentItem(pos));
        // Add order fixes the indexes the listener above switches to: 0 main, 1 projects, 2
        // doctors.
        mFragment.add(mainFrag);
        mFragment.add(HospProjectFrag.instant(hospitalId));
        mFragment.add(HospDectorFrag.instant(2, hospitalId));
        // A limit equal to the page count keeps all three fragments alive, so switching tabs does
        // not rebuild them.
        mViewPager.setOffscreenPageLimit(mFragment.size());
        mViewPager.setAdapter(new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(mViewPager);
    }

    @Override
    public void sendValue(HospMainBean data) {
        // Replaces the fixed "医院详情" title set in initView.
        setTitleText(data.getHospital_name());
    }
}
