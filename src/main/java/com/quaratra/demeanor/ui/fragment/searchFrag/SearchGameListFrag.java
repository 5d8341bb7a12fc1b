/*
 * Shows a paged list of game search results for the search text passed in through newInstance.
 * initData reads that text, installs the XRecyclerView loading listener, which starts the first
 * refresh, and then attaches the adapter over the shared data list. Pull-to-refresh resets to page
 * one and replaces the list, while load-more moves to the next page and appends to it. Both go
 * through HttpUtils.doGameListData with the shared pageNum, which is stepped back when a later
 * page comes back empty or fails. Tapping an item opens that game by its matchId.
 */
package com.quaratra.demeanor.ui.fragment.searchFrag;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.GameSearchListBean;
import com.quaratra.demeanor.http.HttpListBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.GameSearchListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchGameListFrag extends BaseFragment{
    private static final String TAG = "SearchGameListFrag";
    /**
     * One-based page counter shared by both loading paths: refresh sets it to 1, load-more adds
     * one before requesting, and an empty or failed later page takes that step back.
     */
    private int pageNum = 1;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    String goodsName;
    /**
     * Backing list handed to the adapter; refresh replaces its contents, load-more appends to it,
     * and click handling indexes into it.
     */
    List<GameSearchListBean> data = new ArrayList<>();
    private GameSearchListAdapter itemAdapter;

    public static SearchGameListFrag newInstance(String goodsName){
        SearchGameListFrag fragment = new SearchGameListFrag();
        Bundle args = new Bundle();
        // initData reads the search text back under this same "goodsName" key; if it is missing,
        // goodsName stays null.
        args.putString("goodsName", goodsName);
        fragment.setArguments(args); // Set the arguments
        return fragment;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            goodsName = getArguments().getString("goodsName");
        }
        // setRefresh starts a refresh before the adapter is set below, but the listener posts the
        // request with a 500 ms delay, so the adapter is in place before any result is applied.
        setRefresh();
        // A grid with span count 1 lays the results out in a single column.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter=new GameSearchListAdapter(getContext(),data);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new GameSearchListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is reduced by one before indexing data, so position 1 opens
                // data.get(0).
                IntentUtils.IntentToGame(getActivity(),data.get(position-1).matchId);
            }
        });
    }

    private void setRefresh(){
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // Each callback posts its request 500 ms later through a new Handler on the thread
                // running the callback.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so loadMoreData asks for the next page; after
                // page 1 has loaded, this asks for page 2.
                pageNum += 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off from here until a success or error callback in
                        // loadMoreData turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);

            }
        });
        // Triggers the listener's onRefresh, which performs the first page load.
        mRecyclerView.refresh();
    }

    private void doRefreshData(){
        HttpUtils.doGameListData(String.valueOf(pageNum), goodsName, new HttpListBeanCallback() {
            @Override
            public void onSuccess(String code,String msg, String json) {
                BaseListEntity<GameSearchListBean> baseListEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<GameSearchListBean>>() {
                }.getType());
                Log.i(TAG, "onSuccess: "+json);
                // Only a non-empty page replaces the list. A null or empty result leaves the old
                // items in data and switches the progress layout to its empty state, with a click
                // handler that does nothing.
                if (baseListEntity.getData()!=null&&baseListEntity.getData().size()!=0) {
                    data.clear();
                    data.addAll(baseListEntity.getData());
                    itemAdapter.setData(data);
                    mProgressLayout.showContent();
                }else {
                    mProgressLayout.showNone(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                }
                // The pull indicator is dismissed on both branches and also in onError.
                mRecyclerView.refreshComplete();
            }
            @Override
            public void onError() {
                super.onError();
                mRecyclerView.refreshComplete();
            }
        });
    }

    private void loadMoreData(){
        HttpUtils.doGameListData(String.valueOf(pageNum), goodsName, new HttpListBeanCallback() {
            @Override
            public void onSuccess(String code,String msg, String json) {
                BaseListEntity<GameSearchListBean> baseListEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<GameSearchListBean>>() {
                }.getType());
                // A page counts as loaded only when the entity's code equals the code passed to
                // the callback; on a mismatch the page step is undone and loading is marked
                // complete.
                if (code.equals(baseListEntity.getCode())) {
                    if (baseListEntity.getData()!=null&&baseListEntity.getData().size()!=0) {
                        data.addAll(baseListEntity.getData());
                        itemAdapter.setData(data);
                        mRecyclerView.loadMoreComplete();
                    } else if (baseListEntity.getData() == null || baseListEntity.getData().size() == 0) {
                        // An empty page stops further load-more and steps pageNum back to the last
                        // page that had items, so 3 becomes 2.
                        mRecyclerView.setNoMore(true);
                        pageNum -= 1;
                    }
                }else {
                    LogUtils.i("我挂了"+json);
                    pageNum-=1;
                    mRecyclerView.loadMoreComplete();
                }
                // Re-enables pull-to-refresh on every success path, undoing the disable in
                // onLoadMore.
                mRecyclerView.setPullRefreshEnabled(true);
            }
            @Override
            public void onError() {
                super.onError();
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                // Coming from onLoadMore, pageNum is at least 2 here, so a failure shows the
                // network toast and undoes the page step.
                if (pageNum!=1){
                    LogUtils.i("加载更多的Log");
                    ToastUtils.showToast(getContext(),"网络故障,请稍后再试");
                    pageNum-=1;
                }

            }
        });
    }

    @Override
    public int initLayoutId() {
        // Uses the same layout as SearchHospListFrag.
        return R.layout.fragment_search_list;
    }
}
