/*
 * Shows the user's orders as seven tabs in a ViewPager, with one MineOrderFrag per tab, and keeps
 * the visible tab's list up to date. Four paths call doFragRefresh, which reloads only the page
 * now on screen: a new intent, a resume after setIsAlipay(true), a RESULT_OK reply to request
 * 10376, and the order broadcast. The receiver is registered in initData and unregistered in
 * onDestroy, so those two calls must stay paired.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.ui.adapter.MineOrderTabAdapter;
import com.quaratra.demeanor.ui.fragment.MineOrderFrag;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单:按订单状态分页
 * extra "page" 为打开的分页;分页序号减一即该页的订单状态(全部为 -1)
 */
public class MineOrderActivity extends BaseActivity {
    TabLayout tabLayout;
    ViewPager mViewpager;
    View vLine;
    RelativeLayout rlTitle;
    View vLine2;

    /**
     * mTitle and mFragment are parallel lists: index i holds the title and the fragment of the
     * same tab. doFragRefresh indexes mFragment by the pager position, so the two lists must keep
     * the same order.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    private boolean isAliPay = false;//是否需要在onResume时刷新

    private DynamicReceiver dynamicReceiver;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void initView() {
        setTitleText("我的订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待预约");
        mTitle.add("待核销");
        mTitle.add("待评价");
        mTitle.add("已完成");
        mTitle.add("退款");
        for (int i = 0; i < mTitle.size(); i++) {
            // For example, tab 2 (待预约) is built with 1 and tab 0 is built with -1.
            mFragment.add(MineOrderFrag.instant(i - 1));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        // The default is tab 0. ViewPager clamps a "page" value outside 0 to 6 to the nearest
        // existing tab.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));

        //注册动态广播:订单支付、取消、删除后刷新
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.yj.robust.receiver_one");
        dynamicReceiver = new DynamicReceiver();
        // The same receiver instance is kept in a field so that onDestroy can unregister exactly
        // this registration.
        registerReceiver(dynamicReceiver, intentFilter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // On a new intent, the activity moves to the requested tab (or tab 0) and reloads it, so
        // the tab shows fresh data without building a new activity.
        mViewpager.setCurrentItem(intent.getIntExtra("page", 0));
        doFragRefresh();
    }

    /**
     * Sets a one-shot flag. The next onResume reloads the current tab and clears the flag, so
     * later resumes do not reload again.
     */
    public void setIsAlipay(boolean aliPay) {
        isAliPay = aliPay;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isAliPay) {
            doFragRefresh();
            isAliPay = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 评价完成
        if (requestCode == 10376 && resultCode == RESULT_OK) {
            doFragRefresh();
        }
    }

    /**
     * 刷新当前分页
     */
    public void doFragRefresh() {
        ((MineOrderFrag) mFragment.get(mViewpager.getCurrentItem())).doRefresh();
    }

    public void onViewClicked() {
    }

    /**
     * 广播接收器:flag 为要显示的分页
     */
    class DynamicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag is a tab index sent as a string. A value outside 0 to size-1 keeps the
            // current tab, and that tab is still refreshed. A non-numeric flag makes parseInt
            // throw NumberFormatException.
            String flag = intent.getStringExtra("flag");
            if (flag != null) {
                int i = Integer.parseInt(flag);
                if (i >= 0 && i < mFragment.size()) {
                    mViewpager.setCurrentItem(i);
                }
            }
            doFragRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call, the receiver registered in initData would stay attached after the
        // activity is gone.
        unregisterReceiver(dynamicReceiver);
    }
}
