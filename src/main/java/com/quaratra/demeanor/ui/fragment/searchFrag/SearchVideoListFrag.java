/*
 * Shows search results for one video query in a two-column staggered grid with pull-to-refresh and
 * paged load-more. The query travels through the fragment arguments into goodsName, and setRefresh
 * starts the first load. Each refresh or load-more waits 500 ms, then calls
 * HttpUtils.doVideoListData with the current pageNum. The data list is shared by the adapter and
 * by the video player opened on an item tap, so a refresh replaces its contents in place and a
 * load-more appends to it. pageNum is raised before a load-more request and lowered again when
 * that page brings nothing or fails.
 */
package com.quaratra.demeanor.ui.fragment.searchFrag;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.http.HttpListBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.activity.VideoPlayActivity;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.VideoSearchListAdapter;
import com.quaratra.demeanor.utils.SpaceItemDecoration;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AppUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * 搜索_视频列表Fragment
 * A simple {@link Fragment} subclass.
 * Use the {@link SearchVideoListFrag#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SearchVideoListFrag extends BaseFragment {

    private static final String TAG = "SearchVideoListFrag";
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Page asked for by the next request; 1 is the first page, and onRefresh always resets to it.
     */
    private int pageNum = 1;
    String goodsName;
    private VideoSearchListAdapter itemAdapter;
    /**
     * One list for the fragment's life: the adapter is built around it and setData is handed the
     * same list, so it is cleared and refilled rather than replaced.
     */
    ArrayList<VideoListBean> data = new ArrayList<VideoListBean>();

    /**
     * @return A new instance of fragment SearchVideoListFrag.
     */
    public static SearchVideoListFrag newInstance(String goodsName) {
        SearchVideoListFrag fragment = new SearchVideoListFrag();
        Bundle args = new Bundle();
        // Stored under the key that initData reads back, so the query survives the system
        // recreating the fragment.
        args.putString("goodsName", goodsName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_search_list;
    }


    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            goodsName = getArguments().getString("goodsName");
        }
        // The listener is attached and the first refresh started before the adapter exists;
        // doRefreshData only runs after the 500 ms post in onRefresh, by which time the rest of
        // this method has set the adapter.
        setRefresh();
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 30 px is converted to a dip value and used as the gap for a two-column decoration,
        // matching the span count of 2 above.
        int px2dip = AppUtils.px2dip(getContext(), 30);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(px2dip, 2));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter = new VideoSearchListAdapter(getActivity(), data);
        mRecyclerView.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new VideoSearchListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position reported by the adapter is lowered by one before the player gets it
                // along with the whole data list, so it is used as an index into data.
                VideoPlayActivity.forwardVideoPlay(getContext(), null, position - 1, 0, data, 1, mUtils.getUid());
            }

        });
    }

    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // 1000 >> 1 is 500, so each refresh and load-more request starts half a second
                // after the gesture.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }
                }, 1000 >> 1);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so loadMoreData asks for the next page; from page 2 it
                // asks for 3, and an empty or failed reply lowers it back to 2.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadMoreData();
                        // Pull refresh stays off until a load-more callback turns it back on, so a
                        // pull gesture cannot reset pageNum while a page is in flight.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 1000 >> 1);
            }
        });
        // Starts the first load as soon as the listener is in place.
        mRecyclerView.refresh();
    }

    /**
     * 刷新
     */
    private void doRefreshData() {
        HttpUtils.doVideoListData(String.valueOf(pageNum), goodsName, null, null, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(String code, String message, String json) {
                BaseListEntity<VideoListBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<VideoListBean>>() {
                }.getType());
                Log.i(TAG, "onSuccess: " + json);
                // A missing or empty list shows the "none" state instead, whose click listener
                // does nothing, and the items already in data are kept.
                if (entity.getData() != null && entity.getData().size() != 0) {
                    // Clearing first means a refresh drops every page appended by earlier
                    // load-mores.
                    data.clear();
                    data.addAll(entity.getData());
                    itemAdapter.setData(data);
                    mProgressLayout.showContent();
                } else {
                    mProgressLayout.showNone(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                }
                // Called on both branches so the header spinner stops after any successful reply.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError() {
                super.onError();
                mRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        HttpUtils.doVideoListData(String.valueOf(pageNum), goodsName, null, null, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(String code, String message, String json) {
                BaseListEntity<VideoListBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<VideoListBean>>() {
                }.getType());
                // Items are appended only when the code passed to the callback equals the code
                // inside the parsed body; any other reply is logged and its page number given
                // back.
                if (code.equals(entity.getCode())) {
                    if (entity.getData() != null && entity.getData().size() != 0) {
                        data.addAll(entity.getData());
                        itemAdapter.setData(data);
                        mRecyclerView.loadMoreComplete();
                    } else {
                        // An empty page marks the end of the list and lowers pageNum so it stays
                        // on the last page that had items.
                        mRecyclerView.setNoMore(true);
                        pageNum--;
                    }
                } else {
                    LogUtils.i("我挂了" + json);
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError() {
                super.onError();
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                // On page 1 the count is left as it is and no toast is shown; from page 3 it drops
                // back to 2 so the same page is asked for again.
                if (pageNum != 1) {
                    LogUtils.i("加载更多的Log");
                    ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                    pageNum--;
                }
            }
        });
    }
}
