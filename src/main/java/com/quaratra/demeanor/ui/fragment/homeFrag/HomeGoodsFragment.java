/*
 * Shows a home-page list of goods in a two-column staggered grid that does not scroll by itself.
 * The list is filled from outside through setData, which replaces both the fragment's copy and the
 * adapter's. A tap opens the goods detail for the tapped item's id.
 */
package com.quaratra.demeanor.ui.fragment.homeFrag;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.HomeHospListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsFragment extends BaseFragment {

    RecyclerView mRecyclerView;
    private static final String TAG = "HomeGoodsFragment";
    private HomeHospListAdapter itemAdapter;
    private List<HomeListBean> news;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "HomeGoodsFragment===== onCreateView");

    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_good_list;
    }

    @Override
    public void initView() {
        news = new ArrayList<>();
        // Vertical scrolling is turned off, so this grid never scrolls its own content.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(),10),AuthorUtils.dip2px(getContext(),7),0));
        mRecyclerView.setLayoutManager(layoutManager);
        itemAdapter = new HomeHospListAdapter(getContext(), news);
        mRecyclerView.setAdapter(itemAdapter);
        // The click handler reads news when the tap happens, so after setData it resolves
        // positions against the newest list.
        itemAdapter.setOnItemClickListener(new HomeHospListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position must index the current news list; an index beyond its size throws.
                IntentUtils.IntentToGoodsDetial(getContext(),news.get(position).getGoods_id(),view);
            }
        });

    }

    /**
     * Call only after initView, which creates itemAdapter; before that this method throws a
     * NullPointerException.
     */
    public void setData(List<HomeListBean> news) {
        this.news=news;
        itemAdapter.setData(news);

    }

}
