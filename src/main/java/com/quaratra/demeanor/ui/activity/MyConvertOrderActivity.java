/*
 * Shows five order tabs in a ViewPager, each a MineConvertOrderFrag, and refreshes the visible tab
 * on demand. initView styles the title bar. initData builds the titles and fragments, wires the
 * pager to the tabs, picks the start page from the "page" extra and registers a broadcast
 * receiver. Refreshes arrive three ways: a new intent, a flag set through setIsAlipay and used in
 * onResume, and a broadcast that carries a tab index. Each path ends in doFragRefresh, which
 * refreshes the fragment on the current page. onDestroy unregisters the receiver.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.ui.adapter.MineOrderTabAdapter;
import com.quaratra.demeanor.ui.fragment.MineConvertOrderFrag;

import java.util.ArrayList;
import java.util.List;

public class MyConvertOrderActivity extends BaseActivity {

    /**
     * Assigned from the layout by MyConvertOrderActivity_ViewBinding.
     */
    RelativeLayout rlTitle;
    View vLine;

    ViewPager mViewpager;
    TabLayout tabLayout;

    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    /**
     * Reset to false after one refresh, so later resumes do not refresh again.
     */
    private boolean isAliPay = false;//是否需要在onResume时刷新

    private DynamicReceiver dynamicReceiver;


    @Override
    protected int getContentView() {
        return R.layout.activity_my_convert_order;
    }

    @Override
    protected void initView() {
        setTitleText("我的补贴");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing "page" extra selects the first tab (0).
        mViewpager.setCurrentItem(intent.getIntExtra("page", 0));
        // Runs after the page change so the newly selected tab is the one refreshed.
        doFragRefresh();
    }

    @Override
    protected void initData() {
        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("待评价");


        for (int i = 0; i < mTitle.size(); i++) {
            // Each fragment gets its tab index minus one: tab 0 ("全部") passes -1, and tabs 1 to 4
            // pass 0 to 3.
            mFragment.add(MineConvertOrderFrag.instant(i - 1));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        // Starts on the tab named by the launching intent, or tab 0 by default.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));


        //注册动态广播
        IntentFilter intentFilter=new IntentFilter();
        // Only broadcasts with this action reach DynamicReceiver.
        intentFilter.addAction("com.yj.robust.receiver_ones");
        dynamicReceiver=new DynamicReceiver();
        registerReceiver(dynamicReceiver,intentFilter);

    }

    /**
     * A true value makes the next onResume refresh the current tab once.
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

    /**
     * 刷新fragment
     */
    public void doFragRefresh() {
        int currentItem = mViewpager.getCurrentItem();
        // The cast holds because initData adds only MineConvertOrderFrag pages, and the pager
        // index lies in 0 to 4.
        MineConvertOrderFrag currentFragment = (MineConvertOrderFrag) mFragment.get(currentItem);
        if (currentFragment != null) {
            currentFragment.doRefresh();
        }
    }

    /**
     * 广播接收器
     */
    class DynamicReceiver extends BroadcastReceiver {
        private static final String TAG = "DynamicReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            //获得广播传递过来的参数
            Log.i(TAG, "DynamicReceiver: "+intent.getStringExtra("flag")+ " -------- "+mTitle.size());
            // The "flag" extra carries the tab index to show, as a string.
            String flag = intent.getStringExtra("flag");
            if (flag != null) {
                int i;
                try {
                    // For example, "2" selects tab 2 (待发货); text that is not a number is logged
                    // and the broadcast is ignored.
                    i = Integer.parseInt(flag);
                } catch (NumberFormatException e) {
                    Log.w(TAG, "DynamicReceiver: invalid flag " + flag);
                    return;
                }
                // Only indexes 0 to 4 match a fragment; anything else is logged and dropped.
                if (i < 0 || i >= mFragment.size()) {
                    Log.w(TAG, "DynamicReceiver: flag out of range " + i);
                    return;
                }
                mViewpager.setCurrentItem(i);
              // Refreshes the tab just selected.
              doFragRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(dynamicReceiver);
    }
}
