/*
 * Shows hospital search results for one query string in a paged pull-to-refresh list. initData
 * reads the query and calls location, which gets coordinates either from mUtils or from a location
 * request; only after that does setRefresh install the refresh and load-more listener and start
 * the first refresh. Refresh and load-more send the same POST: the form-encoded parameters are
 * AES-encrypted with a fresh random key, and that key is RSA-encrypted and sent beside them. A
 * refresh replaces the contents of homeListData, while load-more appends to it. pageNum is shared
 * between the two: refresh resets it to 1, and load-more increments it first and rolls it back
 * when a page comes back empty or fails.
 */
package com.quaratra.demeanor.ui.fragment.searchFrag;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.entity.LocitionBean;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.HomeHospListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

public class SearchHospListFrag extends BaseFragment {
    /**
     * One-based page number sent as pageNum. onRefresh sets it to 1, onLoadMore adds one before
     * the request, and the load-more callbacks subtract one again on an empty page or on failure.
     */
    private int pageNum = 1;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    /**
     * Search term sent as hospitalName; it stays null when the fragment has no arguments.
     */
    String goodsName;
    private HomeHospListAdapter itemAdapter;
    /**
     * The same list instance is handed to the adapter and passed back through setData, so both
     * request paths change it in place rather than replacing it.
     */
    List<HomeListBean> homeListData = new ArrayList<>();
    /**
     * Longitude and latitude stay 0.0 if neither mUtils nor the location request supplies them,
     * and are sent as their String.valueOf text.
     */
    private double longitude;
    private double latitude;

    /**
     * Stores the query in the fragment arguments under "goodsName", the key initData reads back;
     * arguments are kept when Android recreates the fragment.
     */
    public static SearchHospListFrag newInstance(String goodsName) {
        SearchHospListFrag fragment = new SearchHospListFrag();
        Bundle args = new Bundle();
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
        // location may start the first list refresh straight away, or only later once the location
        // request answers.
        location();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10f),
                AuthorUtils.dip2px(getContext(), 7f), 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter = new HomeHospListAdapter(getContext(), homeListData);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeHospListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Subtracts one from the clicked position to index homeListData, so position 1
                // opens the first hospital in the list.
                IntentUtils.IntentToHospDeatils(getContext(),homeListData.get(position-1).getHospital_id());
            }
        });
    }

    /**
     * Installs the listener that drives paging and then triggers a refresh. It runs only after
     * coordinates are settled, so the first page request already carries them.
     */
    private void setRefresh(){
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull always starts again from the first page, whatever was loaded before.
                pageNum = 1;
                // The request starts after a 500 ms delay on the looper of the thread that handles
                // the pull.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so loadMoreData asks for the next page. For
                // example, on page 2 it becomes 3; if page 3 fails, the callbacks set it back to 2
                // and the next pull asks for 3 again.
                pageNum += 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is switched off while a page is loading, so a refresh
                        // cannot reset pageNum in the middle of a load; loadMoreData's response
                        // and error callbacks turn it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);

            }
        });
        // Triggers onRefresh, so the first load goes through the same path as a user pull.
        mRecyclerView.refresh();
    }

    /**
     * 初始化加载经纬度
     */
    private void location() {
        // Both values must be non-null before they are used. parseDouble throws on text that is
        // not a number.
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null) {
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            setRefresh();
        } else {
            // Without both values, coordinates are requested from the server, and setRefresh is
            // then called from that request's callbacks.
            doAsyncGetLoc();
        }
    }

    /**
     * 请求定位
     */
    private void doAsyncGetLoc() {
        // A plain POST with no parameters, tagged with this fragment.
        OkHttpUtils.post()
                .url("https://www.shop.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        // The body is trimmed before Gson parses it into BaseEntity<LocitionBean>.
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        return new Gson().fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> response) {
                        // A null result still starts the list load; the coordinates keep their
                        // previous values.
                        if (response == null) {
                            setRefresh();
                            return;
                        }
                        // Coordinates are overwritten only when the code equals response.CODE and
                        // data is present; otherwise the list still loads with the old values.
                        if (response.getCode().equals(response.CODE) && response.getData() != null) {
                            longitude = response.getData().getLongitude();
                            latitude = response.getData().getLatitude();
                        }
                        setRefresh();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // A cancelled request starts nothing, so in that case no loading listener
                        // is installed and no list request is made.
                        if (!call.isCanceled()) {
                            setRefresh();
                        }
                    }
                });

    }

    /**
     * Fetches the current page and replaces the list contents. It is reached through onRefresh,
     * which has already set pageNum to 1.
     */
    private void doRefreshData() {
        Map<String, String> params = new HashMap<>();
        params.put("hospitalName", goodsName);
        params.put("pageNum", String.valueOf(pageNum));
        // Always requests 10 rows with isSeckill "0"; loadMoreData sends the same values.
        params.put("isSeckill", "0");
        params.put("pageSize", String.valueOf(10));
        params.put("hospitalLongitude", String.valueOf(longitude));
        params.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            // A new AES key for each request encrypts the "data" parameter, and the RSA-encrypted
            // key travels with it as "key".
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/goods/getHospital")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (response != null && response.getCode().equals(response.CODE)) {
                                if (response.getData() != null && response.getData().size() != 0) {
                                    // Cleared before adding, so a refresh shows only the newest
                                    // page instead of appending to the old rows.
                                    homeListData.clear();
                                    homeListData.addAll(response.getData());
                                    itemAdapter.setData(homeListData);
                                    mProgressLayout.showContent();
                                    mRecyclerView.refreshComplete();
                                } else {
                                    // An empty page leaves homeListData as it was; the progress
                                    // layout switches to its empty view, whose click listener does
                                    // nothing.
                                    itemAdapter.notifyDataSetChanged();
                                    mProgressLayout.showNone(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });
                                    mRecyclerView.refreshComplete();
                                }
                            }else {
                                // msg is null when the response itself was null, and that value is
                                // passed to the toast and the log as it is.
                                String msg = response != null ? response.getMsg() : null;
                                ToastUtils.showToast(getContext(),msg);
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Retry clears the shown rows and then calls refresh(),
                                        // which goes back through onRefresh and so resets pageNum
                                        // to 1.
                                        if (homeListData != null && !homeListData.isEmpty()) {
                                            homeListData.clear();
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                                LogUtils.i("我挂了" + msg);
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call shows no error view; refreshComplete below runs on
                            // both branches so the header stops spinning.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (homeListData != null && !homeListData.isEmpty()) {
                                            homeListData.clear();
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);
                        }
                    });
        } catch (Exception e) {
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }

    /**
     * Requests page pageNum with the same parameters as doRefreshData and appends the result to
     * the shown list.
     */
    private void loadMoreData() {
        Map<String, String> params = new HashMap<>();
        params.put("hospitalName", goodsName);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));
        params.put("isSeckill", "0");
        params.put("hospitalLongitude", String.valueOf(longitude));
        params.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/goods/getHospital")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (response != null && response.getCode().equals(response.CODE)) {
                                if (response.getData() != null && response.getData().size() != 0) {
                                    // Appended after the rows already shown, so two full pages
                                    // give 20 items.
                                    homeListData.addAll(response.getData());
                                    itemAdapter.setData(homeListData);
                                    mRecyclerView.loadMoreComplete();
                                    mRecyclerView.setPullRefreshEnabled(true);
                                } else if (response.getData() == null || response.getData().size() == 0) {
                                    // An empty page marks the list as having no more rows and
                                    // rolls pageNum back, so a later load-more asks for the same
                                    // page again.
                                    mRecyclerView.setNoMore(true);
                                    pageNum -= 1;
                                    mRecyclerView.setPullRefreshEnabled(true);
                                }
                            } else {
                                LogUtils.i("我挂了" + (response != null ? response.getMsg() : null));
                                // A failure code also rolls pageNum back, so the same page is
                                // requested next time.
                                pageNum -= 1;
                                mRecyclerView.loadMoreComplete();
                                mRecyclerView.setPullRefreshEnabled(true);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Loading is ended and pull-to-refresh turned back on before the
                            // cancel check, so this happens for cancelled calls too.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // The rollback happens only when pageNum is not 1: a failure on
                                // page 3 leaves it at 2, and the user sees a network-error toast.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                                    pageNum -= 1;
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_search_list;
    }
}
