/*
 * Shows home list entries in a two-column staggered grid that does not scroll vertically by
 * itself, with no tap handling. The adapter starts without a list, and entries reach it only
 * through setData, which needs initView to have created itemAdapter first.
 */
package com.quaratra.demeanor.ui.fragment.homeFrag;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.HomeHospListAdapter;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeHospFragment extends BaseFragment {

    RecyclerView mRecyclerView;
    private static final String TAG = "HomeHospFragment";
    private HomeHospListAdapter itemAdapter;
    private List<HomeListBean> news;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_hosp_list;
    }

    @Override
    public void initView() {
        // news starts empty and is not shared with the adapter; setData replaces it.
        news = new ArrayList<>();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(),10),AuthorUtils.dip2px(getContext(),7),0));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setLayoutManager(layoutManager);
        itemAdapter = new HomeHospListAdapter(getContext(), null);
        mRecyclerView.setAdapter(itemAdapter);

    }

    /**
     * Stores the list and passes that same list to the adapter.
     */
    public void setData(List<HomeListBean> news) {
        this.news=news;
        itemAdapter.setData(news);

    }

}
