/*
 * Runs the main screen: a bottom bar of equally wide text tabs, where each tab swaps a fragment in
 * main_container by hiding the others and showing or adding the chosen one. Three parallel lists
 * (pages, titles, fragments) share one index and are kept sorted by page number. current holds the
 * index of the tab on screen. The tab to open comes from the "page" extra of the launching or new
 * intent, and a horizontal fling anywhere in the window steps to the next or previous tab while
 * canScroll is true.
 */
package com.quaratra.demeanor;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.ui.fragment.HomeFragment;
import com.quaratra.demeanor.ui.mainHomeFrag.ConvertListFrag;
import com.quaratra.demeanor.ui.mainHomeFrag.HomeVideoFrag;
import com.quaratra.demeanor.ui.mainHomeFrag.CartFrag;
import com.quaratra.demeanor.ui.mainHomeFrag.MainGameFrag;
import com.quaratra.demeanor.ui.mainHomeFrag.MineFrag;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/** 主页:底部标签切换各Fragment */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_tab_bar)
    LinearLayout tabBar;

    /** 标签的 page 序号(其他页面以 extra "page" 打开某个标签),按序号排列 */
    private final List<Integer> pages = new ArrayList<>();
    /**
     * Parallel to pages and fragments: one index picks a tab's page number, its title and its
     * fragment, and initView creates the tab views in this same order.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the tab on screen, -1 until the first showTab; selectPage checks this to fall back
     * to index 0 only before any tab has been shown.
     */
    private int current = -1;
    /** 可否左右滑动切换标签(首页推荐页可以) */
    private boolean canScroll = true;
    /**
     * Built in initView and fed every touch by dispatchTouchEvent.
     */
    private GestureDetector gestureDetector;

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    /** 底部标签:0 首页, 1 视频, 2 赛事, 3 购物车, 4 我的, 5 柚币商城 */
    private void addTabs() {
        // The call order here does not matter, because addTab keeps the lists sorted: adding pages
        // 5,0,1,3,2,4 ends as [0,1,2,3,4,5], so the bar reads 首页, 视频, 赛事, 购物车, 我的, 柚币商城.
        addTab(5, "柚币商城", new ConvertListFrag());
        addTab(0, "首页", new HomeFragment());
        addTab(1, "视频", HomeVideoFrag.instant(""));
        addTab(3, "购物车", new CartFrag());
        addTab(2, "赛事", new MainGameFrag());
        addTab(4, "我的", new MineFrag());
    }

    private void addTab(int page, String title, Fragment fragment) {
        // Insertion step: i stops at the first page not less than the new one, so adding 3 to
        // [0,1,5] inserts at i = 2, giving [0,1,3,5]; an equal page goes before the existing one.
        int i = 0;
        while (i < pages.size() && pages.get(i) < page) i++;
        pages.add(i, page);
        titles.add(i, title);
        // After the activity is recreated, the FragmentManager already holds the fragment that
        // showTab added under the tag "tab"+page. Reusing it keeps showTab's isAdded check true
        // and avoids adding a second copy on top.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + page);
        if (restored != null) fragment = restored;
        fragments.add(i, fragment);
    }

    @Override
    protected void initView() {
        addTabs();
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(this);
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Ignore the fling when swiping is off, when the start event is missing, or when
                // the motion is not clearly horizontal: velocityX 800 with velocityY 500 fails,
                // because 800 < 1000.
                if (!canScroll || e1 == null || Math.abs(velocityX) < Math.abs(velocityY) * 2) return false;
                // A leftward fling (negative velocityX) goes to the next index and a rightward one
                // to the previous; a rightward fling from index 0 gives -1, which the bounds check
                // rejects.
                int next = current + (velocityX < 0 ? 1 : -1);
                if (next < 0 || next >= fragments.size()) return false;
                showTab(next);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        selectPage(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        selectPage(intent);
    }

    /** 其他页面传入的"page"为要显示的标签 */
    private void selectPage(Intent intent) {
        // The extra is a string holding a page number, not a list index, and a missing extra means
        // page 0; a non-numeric value makes Integer.parseInt throw NumberFormatException. For
        // example, "3" finds index 3, the 购物车 tab.
        String page = intent.getStringExtra("page");
        int index = pages.indexOf(page == null ? 0 : Integer.parseInt(page));
        // An unknown page falls back to the first tab only while nothing is on screen; once a tab
        // is shown, an unknown page leaves it unchanged.
        if (index < 0 && current < 0 && !fragments.isEmpty()) index = 0;
        if (index >= 0) showTab(index);
    }

    /**
     * Takes a list index, not a page number; an index outside 0..size-1 throws from fragments.get.
     * Selecting the current tab again does nothing.
     */
    public void showTab(int index) {
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // Only fragments already added can be hidden; each tab's fragment joins the container
            // only on its first visit.
            if (i != index && fragments.get(i).isAdded()) transaction.hide(fragments.get(i));
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // addTab looks up this tag to reuse the fragment after the activity is recreated.
            transaction.add(R.id.main_container, fragment, "tab" + pages.get(index));
        }
        // Runs the transaction at once, so isAdded is already true for the next showTab call, and
        // does not throw even if the activity's state has been saved.
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // Child i of the bar gets the selected state when i equals the shown index, so the tab
            // views must stay in the same order as fragments.
            tabBar.getChildAt(i).setSelected(i == index);
        }
        current = index;
    }

    /**
     * Read on every fling, so a change applies from the next gesture.
     */
    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every touch before normal dispatch, so a fling is caught even over
        // child views that consume the events themselves; its result is ignored, so the children
        // still get each event.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
