/*
 * Shows a paged game list in an XRecyclerView with pull-to-refresh and load-more. Both gestures
 * adjust pageNum and call loadData. The success callback reads pageNum to choose between replacing
 * the list (page 1) and appending, and to end the matching loading indicator. Clicks open the
 * tapped game's details, shifting the position by one to skip the refresh header.
 */
package com.quaratra.demeanor.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.GameSearchListBean;
import com.quaratra.demeanor.http.HttpListBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.GameSearchListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台赛事列表,下拉刷新,上拉加载下一页,点击进入赛事详情
 */
public class MoreGameListFrag extends BaseFragment {
    private XRecyclerView mRecyclerView;
    private GameSearchListAdapter adapter;
    private List<GameSearchListBean> data = new ArrayList<>();
    /**
     * The page of the most recent request; the callback reads it when the response arrives, not
     * when the request was sent.
     */
    private int pageNum = 1;

    /** type:标签序号 */
    public static MoreGameListFrag instant(int type) {
        MoreGameListFrag fragment = new MoreGameListFrag();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_more_game_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.xrecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GameSearchListAdapter(getContext(), data);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GameSearchListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 第0行是下拉刷新的头
                if (position - 1 < data.size()) {
                    // Example: position 3 opens data.get(2).
                    IntentUtils.IntentToGame(getActivity(), data.get(position - 1).matchId);
                }
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // Example: after page 2 loads, load-more asks for page 3; if page 3 comes back
                // empty, pageNum drops back to 2 and no-more is set.
                pageNum++;
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        // The second argument is passed as null; only the page number varies between requests.
        HttpUtils.doGameListData(String.valueOf(pageNum), null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(String code, String msg, String json) {
                BaseListEntity<GameSearchListBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<GameSearchListBean>>() {
                }.getType());
                // Page 1 clears before adding, so a refresh replaces the rows instead of appending
                // duplicates.
                if (pageNum == 1) {
                    data.clear();
                    mRecyclerView.refreshComplete();
                } else {
                    mRecyclerView.loadMoreComplete();
                }
                // The pageNum > 1 check keeps an empty first page from dropping pageNum to 0 or
                // setting no-more.
                if (entity.getData().isEmpty() && pageNum > 1) {
                    pageNum--;
                    mRecyclerView.setNoMore(true);
                }
                data.addAll(entity.getData());
                adapter.setData(data);
            }

            @Override
            public void onError() {
                // Both indicators are ended because the callback cannot tell whether a refresh or
                // a load-more failed.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
            }
        });
    }
}
