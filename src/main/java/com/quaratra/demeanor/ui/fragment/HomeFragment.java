/*
 * Home screen fragment with a search button and two pages, attention and recommendation, shown in
 * a ViewPager that is linked to a tab bar. init sets fl_title_refresh's alpha to 0, adds the two
 * tabs and registers for EventBus events. main builds the two child fragments and the adapter,
 * reopens the page last chosen through the static curPage, and attaches a single page listener.
 * mCurKey tracks the current page (0 attention, 1 recommendation) and decides which child receives
 * the visibility changes forwarded from hiddenChanged, onHiddenChanged and onResume. A
 * NeedRefreshEvent reruns main and rebuilds the pages, and onDestroy unregisters from EventBus.
 */
package com.quaratra.demeanor.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.AbsFragment;
import com.quaratra.demeanor.event.AttentionNeedRefreshEvent;
import com.quaratra.demeanor.event.NeedRefreshEvent;
import com.quaratra.demeanor.ui.adapter.CommPagerAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.view.GLoadingView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends AbsFragment {


    /**
     * Static, so the value written by setCurrentView is shared by every instance; onResume shows
     * the recommendation child only while it is 0.
     */
    public static int position;
    @BindView(R.id.btn_search)
    ImageView btnSearch;
    @BindView(R.id.rl_video_title)
    RelativeLayout rl_video_title;
    @BindView(R.id.rl_title_shop)
    RelativeLayout rl_title_shop;
    @BindView(R.id.fl_title_refresh)
    FrameLayout fl_title_refresh;
    @BindView(R.id.loadingview)
    GLoadingView loadingview;
    @BindView(R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private static final String TAG = "HomeFragment";

    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CommPagerAdapter pagerAdapter;
    private int mOffset = 0;
    /**
     * Static page index that survives a rebuild: onPageSelected stores the chosen page and main
     * reopens it, starting on page 1, the recommendation tab.
     */
    public static int curPage = 1;

    /*  当前 Fragment 的标识，用来判断属于哪个Fragment的跳转事件 */
    private int mCurKey;
    //推荐
    private HomeRecommendFragment mRecommendFragment;
    private HomeAttentionFragment mainAttVideoFragment;
    /**
     * Elsewhere mCurKey is compared with the literals 0 and 1; main seeds it with HOT, which is 1.
     */
    private static final int RECOMMEND = 0;
    private static final int HOT = 1;
    private static final int NEAR = 2;

    private boolean upDateState;

    private ViewPager.OnPageChangeListener mPageChangeListener;


    public HomeFragment() {
        // Required empty public constructor
    }


    @Override
    public void init() {
        super.init();
        //设置透明度 0 代表刚进入的时候全透明
        fl_title_refresh.setAlpha(0f);
        // Tab order has to match the fragments list built in main: index 0 is attention, index 1
        // is recommendation.
        tabTitle.addTab(tabTitle.newTab().setText(getResources().getString(R.string.attention)));
        tabTitle.addTab(tabTitle.newTab().setText(getResources().getString(R.string.recommendation)));
        // Registered here and unregistered in onDestroy; in between, each NeedRefreshEvent is
        // delivered on the main thread and rebuilds the pages.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDataMessageEvent(NeedRefreshEvent event) {
        main();
    }

    @Override
    protected void main() {
        // Reset to 1, the recommendation value that hiddenChanged and onResume test, on every
        // rebuild.
        mCurKey = HOT;
        mainAttVideoFragment = new HomeAttentionFragment();
        mRecommendFragment = new HomeRecommendFragment();

        // Cleared first because main reruns on every NeedRefreshEvent; without this the list would
        // grow by two new fragments each time.
        fragments.clear();
        fragments.add(mainAttVideoFragment);
        fragments.add(mRecommendFragment);


        tabTitle.getTabAt(1).select();
        pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments,
                new String[]{getResources().getString(R.string.attention),
                        getResources().getString(R.string.recommendation)});
        viewPager.setAdapter(pagerAdapter);
        tabTitle.setupWithViewPager(viewPager);
        // Reopens the last page, then the matching toggle shows that page's child, hides the other
        // and sets whether MainActivity may scroll: true for recommendation, false for attention.
        viewPager.setCurrentItem(curPage);
        if (curPage == 0) {
            toggleHot();
        } else {
            toggleRecommend();
        }

        // Detaches the previous run's listener so that each page change is reported only once,
        // since every run creates a new listener.
        if (mPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int curPage) {
                // The parameter shadows the static field, so the class-qualified write is what
                // records the page for the next rebuild.
                HomeFragment.curPage = curPage;
                if (curPage == 0) {
                    mCurKey = 0;
                    toggleHot();
                    // Only a switch to page 0 asks the attention page to refresh, sending an event
                    // that carries 1.
                    EventBus.getDefault().post(new AttentionNeedRefreshEvent(1));
                } else {
                    mCurKey = 1;
                    toggleRecommend();
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
    }


    @Override
    public int initLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Only btn_search is bound to this method, so any other id falls through the switch and does
     * nothing.
     */
    @OnClick({
            R.id.btn_search,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                //搜索界面
                IntentUtils.IntentToSearch(getContext());
                break;
        }
    }


    /**
     * Both toggles cast mContext to MainActivity, so the host must be a MainActivity or a
     * ClassCastException is thrown.
     */
    private void toggleRecommend() {
        if (mRecommendFragment != null) {
            mRecommendFragment.hiddenChanged(false);
        }
        if (mainAttVideoFragment != null) {
            mainAttVideoFragment.hiddenChanged(true);
        }
        ((MainActivity) mContext).setCanScroll(true);
    }

    private void toggleHot() {
        if (mRecommendFragment != null) {
            mRecommendFragment.hiddenChanged(true);
        }
        if (mainAttVideoFragment != null) {
            mainAttVideoFragment.hiddenChanged(false);
        }
        ((MainActivity) mContext).setCanScroll(false);
    }

    private void toggleNear() {
        if (mRecommendFragment != null) {
            mRecommendFragment.hiddenChanged(true);
        }
        ((MainActivity) mContext).setCanScroll(false);
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes this fragment's own hidden flag on to whichever child mCurKey names.
        hiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: " + position);
        // On resume, only the recommendation child is told it is visible, and only while the
        // static position is 0.
        if (mCurKey == 1) {
            if (mRecommendFragment != null && position == 0) {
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
        // Writes the static field through the instance, so every HomeFragment sees the new
        // position.
        this.position = position;
        Log.i(TAG, "setCurrentView:  ========= " + position);
    }

    /**
     * isFristVisible is forwarded unchanged as the child's hidden flag: true hides it and false
     * shows it. mCurKey values other than 0 and 1 forward nothing, and before main runs both
     * children are null.
     */
    public void hiddenChanged(boolean isFristVisible) {
        Log.i(TAG, "hiddenChanged: === isFristVisible " + isFristVisible + " ========= " + position);
        if (mCurKey == 1) {
            if (mRecommendFragment != null) {
                mRecommendFragment.hiddenChanged(isFristVisible);
            }
        }
        if (mCurKey == 0) {
            if (mainAttVideoFragment != null) {
                mainAttVideoFragment.hiddenChanged(isFristVisible);
            }
        }
    }


    /**
     * Returns true while mCurKey is 0, the value set when page 0, the attention page, is selected.
     */
    public boolean isRecommend() {
        return mCurKey == 0;
    }

}
