/*
 * Search inside one hospital: two HospSearchListFrag pages, mode 0 for projects and mode 1 for
 * doctors, share a ViewPager. The activity never calls the fragments directly. The typed query
 * leaves only as a broadcast with action "CN.YJ.ROBUST.REFRESHDATA" and the extra "searchContent".
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.ui.adapter.MineOrderTabAdapter;
import com.quaratra.demeanor.ui.fragment.HospSearchListFrag;

import java.util.ArrayList;
import java.util.List;

/** 医院内搜索:项目、医生两个列表,输入关键字后广播给列表刷新 */
public class HospSearchListActivity extends BaseActivity {

    private ViewPager mViewPager;
    private EditText etSearch;
    private final List<String> mTitle = new ArrayList<>();
    private final List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_hosp_search_list;
    }

    @Override
    protected void initView() {
        setTitleText("搜索列表");
        setBlackVisibility();
        mViewPager = findViewById(R.id.viewpager);
        etSearch = findViewById(R.id.search_modify_et);
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            // An implicit broadcast addressed by action string only. The text is trimmed and may
            // be empty.
            Intent intent = new Intent("CN.YJ.ROBUST.REFRESHDATA");
            intent.putExtra("searchContent", etSearch.getText().toString().trim());
            sendBroadcast(intent);
        });
    }

    @Override
    protected void initData() {
        String hospitalId = getIntent().getStringExtra("hospitalId");
        mTitle.add("项目");
        mTitle.add("医生");
        mFragment.add(HospSearchListFrag.instant(0, hospitalId));
        // Index order matters: 0 projects, 1 doctors, matching the start page chosen from the
        // state extra below. Any other or missing state opens index 0.
        mFragment.add(HospSearchListFrag.instant(1, hospitalId));
        mViewPager.setAdapter(new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(mViewPager);
        //state "1" 打开医生列表
        mViewPager.setCurrentItem("1".equals(getIntent().getStringExtra("state")) ? 1 : 0);
    }
}
