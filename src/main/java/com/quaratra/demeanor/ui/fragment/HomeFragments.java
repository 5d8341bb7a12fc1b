/*
 * Runs a two-tab home screen, with attention at index 0 and recommendation at index 1, where a
 * ViewPager of child fragments is tied to an XTabLayout. init adds the two tab labels, and main
 * builds the child fragments, the adapter and the listeners, then opens the page stored in the
 * static curPage. On each page change the page is recorded in curPage and mCurKey, each child is
 * told through hiddenChanged whether it is hidden, and scrolling is set on the hosting
 * MainActivity. Hidden and resume notices from outside reach only the child that mCurKey names.
 */
package com.quaratra.demeanor.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.AbsFragment;
import com.quaratra.demeanor.event.AttentionNeedRefreshEvent;
import com.quaratra.demeanor.ui.adapter.CommPagerAdapter;
import com.quaratra.demeanor.view.GLoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeFragments extends AbsFragment {
    private static final String TAG = "HomeFragments";
    /**
     * HOT equals 1, the tab index main selects and stores in mCurKey at start.
     */
    private static final int HOT = 1;
    private static final int RECOMMEND = 0;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_video_title)
    RelativeLayout rl_video_title;
    @BindView(R.id.rl_title_shop)
    RelativeLayout rl_title_shop;
    @BindView(R.id.fl_title_refresh)
    FrameLayout fl_title_refresh;
    @BindView(R.id.loadingview) GLoadingView GLoadingView;

    @BindView(R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private CommPagerAdapter pagerAdapter;
    /**
     * Static, so the last selected page outlives this fragment instance within the process; it
     * starts at 1, so the recommendation page opens first.
     */
    public static int curPage = 1;
    private HomeRecommendFragments mRecommendFragment;
    private HomeAttentionFragment mainAttVideoFragment;
    // 0: attention tab, 1: recommendation tab
    public static int mCurKey;
    /**
     * Written only by setCurrentView; onResume re-shows the recommendation child only when this is
     * 0 and mCurKey is 1.
     */
    public static int position;

    @Override
    public void init() {
        super.init();

            fl_title_refresh.setAlpha(0f);

            // Tabs are added attention first, then recommendation, so tab indices 0 and 1 match
            // the fragment order built in main.
            tabTitle.addTab(tabTitle.newTab().setText(getResources().getString(R.string.attention)));
            tabTitle.addTab(tabTitle.newTab().setText(getResources().getString(R.string.recommendation)));
        }


    @Override
    protected void main() {
                mCurKey = HOT;
                mainAttVideoFragment = new HomeAttentionFragment();
                mRecommendFragment = new HomeRecommendFragments();
                // Clearing first keeps the list at exactly two entries if main runs again on this
                // instance.
                fragments.clear();
                fragments.add(mainAttVideoFragment);
                fragments.add(mRecommendFragment);
                tabTitle.getTabAt(HOT).select();//设置默认的选中状态
                pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments,
                        new String[]{getResources().getString(R.string.attention),
                                getResources().getString(R.string.recommendation)});
                viewPager.setAdapter(pagerAdapter);
                tabTitle.setupWithViewPager(viewPager);
                // Applies the toggle for the stored page directly. For example, curPage 1 calls
                // toggleRecommend, which shows the recommendation child, hides the attention child
                // and enables activity scrolling.
                viewPager.setCurrentItem(curPage);
                if (curPage == 0) {
                    toggleHot();
                } else {
                    toggleRecommend();
                }
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // curPage and mCurKey are both kept in step with the page, and both are
                        // static, so later instances see the last choice.
                        curPage = position;
                        if (position == 0) {
                            mCurKey = 0;
                            toggleHot();
                            // Every switch to the attention page posts
                            // AttentionNeedRefreshEvent(1) on the default EventBus.
                            EventBus.getDefault().post(new AttentionNeedRefreshEvent(1));
                        } else {
                            mCurKey = 1;
                            toggleRecommend();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Load-more on the refresh layout is turned off while a finger moves across the
                // pager and turned back on when the gesture ends.
                viewPager.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()){
                            case MotionEvent.ACTION_DOWN:
                                break;
                            case MotionEvent.ACTION_MOVE:
                                mRefreshLayout.setEnableLoadmore(false);//将上拉加载关闭
                                break;
                            // CANCEL falls through to UP, so an interrupted gesture also restores
                            // load-more.
                            case MotionEvent.ACTION_CANCEL:
                            case MotionEvent.ACTION_UP:
                                mRefreshLayout.setEnableLoadmore(true);
                                break;
                        }
                        // Returning false leaves the event unconsumed, so the ViewPager still
                        // handles the swipe.
                        return false;
                    }
                });
            }

    /**
     * Shows the recommendation child, hides the attention child and passes true to setCanScroll.
     * The null checks cover calls made before main creates the children, and mContext must be a
     * MainActivity or the cast throws ClassCastException.
     */
    private void toggleRecommend() {
        if (mRecommendFragment != null) {
            mRecommendFragment.hiddenChanged(false);
        }
        if (mainAttVideoFragment!=null){
            mainAttVideoFragment.hiddenChanged(true);
        }
        ((MainActivity)mContext).setCanScroll(true);
    }

    /**
     * Mirrors toggleRecommend: shows the attention child, hides the recommendation child and
     * passes false to setCanScroll on the activity.
     */
    private void toggleHot() {
        if (mRecommendFragment != null) {
            mRecommendFragment.hiddenChanged(true);
        }
        if (mainAttVideoFragment!=null){
            mainAttVideoFragment.hiddenChanged(false);
        }
        ((MainActivity)mContext).setCanScroll(false);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the framework's hidden flag to whichever child mCurKey selects.
        hiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: " + position);
        // The recommendation child is re-shown on resume only when that tab is current and
        // setCurrentView last stored 0.
        if (mCurKey == 1){
            if (mRecommendFragment != null && position == 0){
                mRecommendFragment.hiddenChanged(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
    }

    public void setCurrentView(int position) {
        HomeFragments.position = position;
        Log.i(TAG, "setCurrentView:  ========= " + position);
    }

    /**
     * Sends the hidden flag to one child chosen by mCurKey: 1 goes to the recommendation child, 0
     * to the attention child, and any other value reaches neither.
     */
    public void hiddenChanged(boolean hidden) {
        Log.i(TAG, "hiddenChanged: === isFristVisible " + hidden + " ========= " + position);
        if (mCurKey == 1) {
            if (mRecommendFragment != null) {
                mRecommendFragment.hiddenChanged(hidden);
            }
        }
        if (mCurKey == 0) {
            if (mainAttVideoFragment != null) {
                mainAttVideoFragment.hiddenChanged(hidden);
            }
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_video_homes;
    }

}
