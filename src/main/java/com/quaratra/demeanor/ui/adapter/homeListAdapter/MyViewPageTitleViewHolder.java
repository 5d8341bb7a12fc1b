/*
 * Builds the tab strip and paged category lists of the home screen's third row from a list of
 * match types. bindData makes one GoodListCategoryView per match type and gives them, with their
 * names, to a CategoryPagerAdapter. It then links the TabLayout to the ViewPager and styles the
 * tabs through setSelected. A page change updates mCurrentRecyclerView, and uses isTop with the
 * recorded top bar height to decide whether to reset the new page's scroll.
 */
package com.quaratra.demeanor.ui.adapter.homeListAdapter;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.MainGameListBean;
import com.quaratra.demeanor.ui.adapter.CategoryPagerAdapter;
import com.quaratra.demeanor.ui.adapter.holder.GoodListCategoryView;
import com.quaratra.demeanor.view.ChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyViewPageTitleViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    TabLayout tabLayout;
    LinearLayout mTabLayout;
    ViewPager mViewPager;
    private CategoryPagerAdapter adapter;
    /**
     * viewList and data are parallel lists built from the same match types, so index i of each
     * refers to the same tab.
     */
    private List<ChildRecyclerView> viewList = new ArrayList<>();
    List<String> data = new ArrayList<>();
    private ChildRecyclerView mCurrentRecyclerView;
    private GoodListCategoryView goodListCategoryView;

    /**
     * Height of the top bar. It stays 0 until the layout listener in bindData has run.
     */
    private int measuredHeight;

    public MyViewPageTitleViewHolder(Context context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = context;
    }

    public void bindData(RelativeLayout llTop, List<MainGameListBean.MatchTypesBean> bannersGet) {
        viewList.clear();
        // A one-shot listener: it removes itself on the first layout and records the top bar
        // height for isTop.
        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measuredHeight = llTop.getMeasuredHeight();

            }
        });
        data.clear();
        for (int i = 0; i < bannersGet.size(); i++) {
            data.add(bannersGet.get(i).matchTypeName);
            goodListCategoryView = new GoodListCategoryView(itemView.getContext(), bannersGet.get(i).matchTypeId);
            viewList.add(goodListCategoryView);
        }
        if (!bannersGet.isEmpty()) {
            bannersGet.get(0).isSelect = true;
        }
        // Keeps the pager's current page if it still exists. For example, page 3 with two new
        // lists gives min(3, 1) = 1; an empty list gives 0 and no current list.
        int currentItem = Math.min(mViewPager.getCurrentItem(), Math.max(viewList.size() - 1, 0));
        mCurrentRecyclerView = viewList.isEmpty() ? null : viewList.get(currentItem);
        adapter = new CategoryPagerAdapter(viewList, data);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentItem);
        tabLayout.setupWithViewPager(mViewPager);
        // The true flag installs the custom tab views on the tabs that setupWithViewPager just
        // rebuilt, then highlights tab 0.
        setSelected(0, bannersGet, true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int position0ffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setSelected(position, bannersGet, false);
                if (viewList.size() > 0) {
                    mCurrentRecyclerView = viewList.get(position);
                    // While the tabs are below the top bar, the newly shown list is scrolled back
                    // to its first item.
                    if (!isTop()) {
                        mCurrentRecyclerView.scrollToPosition(0);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Colors the tab at position white on one background, and every other tab in another color on
     * a second background. With isconsecution true it first gives each tab the custom layout and
     * its title. That step must have run once, because the coloring looks up the text view inside
     * the custom view. The loop uses the adapter's count, so bannersGet needs at least that many
     * entries.
     */
    private void setSelected(int position, List<MainGameListBean.MatchTypesBean> bannersGet, boolean isconsecution) {
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (isconsecution) {
                tab.setCustomView(R.layout.widget_choose_icon_tab_bg);
                TextView tvTxt = tab.getCustomView().findViewById(R.id.tv_tab_text);
                tvTxt.setText(bannersGet.get(i).matchTypeName);
            }
            if (i == position) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_text)).setTextColor(mContext.getResources().getColor(R.color.white));
                tab.getCustomView().findViewById(R.id.tv_tab_text).setBackgroundResource(R.drawable.shape_corner_e8_stroke0_5_radius7);
            } else {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_text)).setTextColor(mContext.getResources().getColor(R.color.CFFF12737));
                tab.getCustomView().findViewById(R.id.tv_tab_text).setBackgroundResource(R.drawable.shape_corner_e8_stroke0_5_radius6);
            }
        }
    }

    //拿到当前RecyclerView
    public final ChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }

    // True when the tab strip has reached the bottom of the status bar plus the top bar
    private boolean isTop() {
        int[] location = new int[2];
        mTabLayout.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        int statusBarHeight = mContext.getResources().getDimensionPixelSize(mContext.getResources()
                .getIdentifier("status_bar_height", "dimen", "android"));
        // For example, with a top bar of 120 px and a status bar of 63 px, the tabs count as at
        // the top once their screen y is 183 or less. Before the bar is measured, only the status
        // bar height counts.
        return y <= measuredHeight+statusBarHeight;
    }
}
