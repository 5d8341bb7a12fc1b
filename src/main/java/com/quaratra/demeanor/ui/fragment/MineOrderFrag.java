/*
 * Shows the signed-in user's orders as a paged list in an XRecyclerView inside a ProgressLayout,
 * with a list of recommended goods beneath them, optionally filtered by an order state. instant
 * creates the fragment with that filter, and initView builds the list and its adapter. lazyLoad
 * installs the pull-to-refresh and load-more listeners and starts the first refresh. A refresh
 * resets pageNum to 1 and sends the order request (doRefreshData) and the recommendation request
 * (doAsyncGetList) side by side. Load-more advances pageNum and asks for the next order page
 * through loadMoreData. mList and data are the lists the adapter draws from; the callbacks change
 * them in place and then notify the adapter.
 */
package com.quaratra.demeanor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.LazyLoadFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.MineOrderData;
import com.quaratra.demeanor.entity.RecomGoodBean;
import com.quaratra.demeanor.ui.activity.MineOrderActivity;
import com.quaratra.demeanor.ui.adapter.MineOrderListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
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

/**
 * Desc: 我的订单
 */
public class MineOrderFrag extends LazyLoadFragment {
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    MineOrderListAdapter mAdapter;
    /**
     * Orders shown by the adapter. This same instance is handed to the adapter in initView, so it
     * is always cleared and refilled in place and never replaced.
     */
    List<MineOrderData> mList;
    /**
     * Order-state filter. A value of 0 or more is sent as orderState, and a negative value leaves
     * the order requests unfiltered. The field defaults to 0, so a fragment made without instant
     * filters by state 0.
     */
    private int flag;
    /**
     * Current order page, counting from 1. onRefresh resets it, onLoadMore increments it before
     * the request, and loadMoreData decrements it when that page fails or comes back empty. It
     * therefore names the last page that actually added rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Recommended goods passed to the adapter through setAdapter. The recommendation click
     * listener indexes this list by the reported position, so it must keep the order the adapter
     * was given.
     */
    List<RecomGoodBean> data = new ArrayList<>();

    /**
     * Stores flag both in the field and in the arguments Bundle. The field is lost if the system
     * recreates the fragment, while initView reads the value back from the arguments.
     */
    public static MineOrderFrag instant(int flag){
        MineOrderFrag mineOrderFrag = new MineOrderFrag();
        mineOrderFrag.flag = flag;
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        mineOrderFrag.setArguments(args);
        return mineOrderFrag;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_order;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The current field value is the fallback when the arguments have no "flag" entry.
            flag = getArguments().getInt("flag", flag);
        }
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);

        // The cast requires the host activity to be a MineOrderActivity; any other host throws
        // ClassCastException here.
        mAdapter = new MineOrderListAdapter((MineOrderActivity)getActivity(), mList, mUtils, flag);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setRecommendItemsClickListener(new MineOrderListAdapter.recommendItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // pos is a position within the recommended goods, so it indexes data and not
                // mList.
                IntentUtils.IntentToGoodsDetial(getContext(), data.get(pos).getGoods_id(), v);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The listeners are set here rather than in initView, so paging only becomes active once
        // lazyLoad runs.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                pageNum = 1;
                // The 500 ms delay lets the pull animation show before the requests go out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both requests run at the same time, and each one calls refreshComplete
                        // when it succeeds.
                        doRefreshData();
                        doAsyncGetList(1);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request. For example, going from page 2 to 3: if page 3
                // comes back empty or fails, loadMoreData returns pageNum to 2.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a load-more is pending. Each callback
                        // outcome in loadMoreData (success, non-200 and onError) turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Triggers onRefresh, which performs the initial load.
        mRecyclerView.refresh();
    }

    /**
     * Requests the current order page and, on code "200", replaces the whole of mList with it. Any
     * other result shows an error view with a retry.
     */
    private void doRefreshData() {
        Map<String, String> userCartMap = new HashMap<>();
        userCartMap.put("userId", mUtils.getUid());
        userCartMap.put("pageNum", String.valueOf(pageNum));
        userCartMap.put("pageSize", String.valueOf(pageSize));
        if(flag >= 0) { // 添加状态
            userCartMap.put("orderState", String.valueOf(flag));
        }
        LogUtils.i("传输的值"+URLBuilder.format(userCartMap));
        try {
            // The formatted parameters go as data and an RSA-encrypted value goes as key.
            // tag(this) groups the call under this fragment.
            OkHttpUtils.post().url("https://www.shop.example/app/user/getMyOrderList")
                    .addParams("data", URLBuilder.format(userCartMap))
                    .addParams("key", RSAUtils.encryptByPublicKey("PLACEHOLDER_KEY_")).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<MineOrderData>>() {
                        @Override
                        public BaseListEntity<MineOrderData> parseNetworkResponse(Response response) throws Exception {
                            // The body can be read only once, so it is read here and trimmed
                            // before Gson parses it into the generic list entity.
                            String string = response.body().string().trim();
                            LogUtils.i("userOrders --- json的值"+string);

                            Gson gson = new Gson();
                            BaseListEntity<MineOrderData> dataBaseListEntity = gson.fromJson(string, new TypeToken<BaseListEntity<MineOrderData>>() {
                            }.getType());
                            return dataBaseListEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<MineOrderData> dataBaseListEntity) {
                            if (dataBaseListEntity != null) {
                                if (dataBaseListEntity.getCode().equals("200")) {
                                    // Cleared before the new rows are added, because a refresh
                                    // replaces the list instead of appending to it.
                                    mList.clear();
                                    if (dataBaseListEntity.getData() != null) {
                                        if (dataBaseListEntity.getData().size() != 0) {
                                            mList.addAll(dataBaseListEntity.getData());
                                            mAdapter.notifyDataSetChanged();

                                            mProgressLayout.showContent();
                                        } else if (dataBaseListEntity.getData().size() == 0) {
                                            mAdapter.notifyDataSetChanged();
                                            mProgressLayout.showContent();
                                        }
                                    }
                                    mRecyclerView.refreshComplete();//结束刷新
                                    return;
                                }
                            }

                            // Reached by a null result or any code other than "200". The toast
                            // shows the server message, or empty text when there was no result.
                            // The retry clears the stale rows and starts a full refresh.
                            ToastUtils.showToast(getActivity(), dataBaseListEntity != null ? dataBaseListEntity.getMsg() : "");
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (mList != null && !mList.isEmpty()) {
                                        mList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    mRecyclerView.refresh();
                                }
                            });

                            mRecyclerView.refreshComplete();//结束刷新
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Cancelled calls get no error view; only real failures show the retry
                            // screen. The refresh animation ends in both cases.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if(mList !=null && !mList.isEmpty()){
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            mRecyclerView.refreshComplete();//结束刷新
                            LogUtils.i("故障"+e);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request as doRefreshData, but for pageNum after onLoadMore advanced it, and the rows
     * are appended instead of replacing the list.
     */
    private void loadMoreData() {
        Map<String, String> userCartMap = new HashMap<>();
        userCartMap.put("userId", mUtils.getUid());
        userCartMap.put("pageNum", String.valueOf(pageNum));
        userCartMap.put("pageSize", String.valueOf(pageSize));
        if(flag >= 0) { // 添加状态
            userCartMap.put("orderState", String.valueOf(flag));
        }
        LogUtils.i("传输的值"+URLBuilder.format(userCartMap));
        try {
            OkHttpUtils.post().url("https://www.shop.example/app/user/getMyOrderList")
                    .addParams("data", URLBuilder.format(userCartMap))
                    .addParams("key", RSAUtils.encryptByPublicKey("PLACEHOLDER_KEY_")).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<MineOrderData>>() {
                        @Override
                        public BaseListEntity<MineOrderData> parseNetworkResponse(Response response) throws Exception {
                            String string = response.body().string().trim();
                            LogUtils.i("userOrders json的值"+string);

                            Gson gson = new Gson();
                            BaseListEntity<MineOrderData> dataBaseListEntity = gson.fromJson(string, new TypeToken<BaseListEntity<MineOrderData>>() {
                            }.getType());
                            return dataBaseListEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<MineOrderData> dataBaseListEntity) {
                            if (dataBaseListEntity != null) {
                                if (dataBaseListEntity.getCode().equals("200")) {
                                    if (dataBaseListEntity.getData() != null) {
                                        if (dataBaseListEntity.getData().size() != 0) {
                                            mList.addAll(dataBaseListEntity.getData());
                                            mAdapter.notifyDataSetChanged();

                                            mRecyclerView.loadMoreComplete();//结束刷新

                                        } else if (dataBaseListEntity.getData().size() == 0) {
                                            // An empty page marks the end of the list and undoes
                                            // the increment, so pageNum stays on the last page
                                            // that had rows.
                                            mRecyclerView.setNoMore(true);//没有下一页
                                            pageNum--;
                                        }
                                    }

                                    mProgressLayout.showContent();
                                    // Re-enables the pull-to-refresh that onLoadMore turned off.
                                    mRecyclerView.setPullRefreshEnabled(true);
                                    return;
                                }
                            }

                            ToastUtils.showToast(getActivity(), "异常 :)" + (dataBaseListEntity != null ? dataBaseListEntity.getMsg() : ""));
                            // A failed page undoes the increment, so the next load-more asks for
                            // the same page again.
                            pageNum--;
                            mRecyclerView.loadMoreComplete();//结束刷新
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mRecyclerView.loadMoreComplete();//结束刷新
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // Decrements only when pageNum is above 1, so it never drops below
                                // the first page.
                                if (pageNum != 1) {
                                    ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Intentionally empty; loading starts from lazyLoad through the listener's onRefresh.
     */
    @Override
    protected void initData() {
    }

    /**
     * 自动刷新数据
     */
    public void doRefresh() {
        // The view may not be bound yet when this is called from outside, so the refresh is
        // skipped in that case.
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

    /**
     * 获取推荐商品
     */
    private void doAsyncGetList(int pageNum) {
        Map<String, String> userCartMap = new HashMap<>();
        userCartMap.put("pageNum", String.valueOf(pageNum));
        userCartMap.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(userCartMap));

        try {
            // A fresh AES key is made for each request. The parameters are AES-encrypted with it,
            // and the key itself is sent RSA-encrypted as key.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop.example/app/goods/getRecommendGoods")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(userCartMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            String string = response.body().string().trim();
                            LogUtils.i("json的值" + string);

                            Gson gson = new Gson();
                            BaseListEntity<RecomGoodBean> dataBaseListEntity = gson.fromJson(string, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                            return dataBaseListEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> dataBaseListEntity) {
                            if (dataBaseListEntity != null) {
                                if (dataBaseListEntity.getCode().equals("200")) {
                                    if (dataBaseListEntity.getData() != null) {
                                        // Page 1 replaces the recommendations. It also ends the
                                        // refresh and re-enables pull-to-refresh, alongside the
                                        // order request's own refreshComplete.
                                        if(pageNum == 1){
                                            data.clear();
                                            data.addAll(dataBaseListEntity.getData());
                                            mAdapter.setAdapter(data);
                                            mRecyclerView.setPullRefreshEnabled(true);
                                            mRecyclerView.refreshComplete();//结束刷新

                                        } else {
                                            // Later pages append to the list, or mark the end when
                                            // the page is empty.
                                            if (dataBaseListEntity.getData().size() != 0) {
                                                data.addAll(dataBaseListEntity.getData());
                                                mAdapter.setAdapter(data);
                                                mRecyclerView.loadMoreComplete();//结束刷新

                                            } else if (dataBaseListEntity.getData().size() == 0) {
                                                mRecyclerView.setNoMore(true);//没有下一页
                                            }
                                            mRecyclerView.setPullRefreshEnabled(true);
                                        }
                                        return;
                                    } else {
                                        // A "200" response with null data is only logged and
                                        // leaves the list unchanged.
                                        LogUtils.i("返回错误了" + dataBaseListEntity.getMsg() + dataBaseListEntity.getCode());
                                        return;
                                    }
                                }
                            }
                            LogUtils.i("我挂了" + (dataBaseListEntity != null ? dataBaseListEntity.getMsg() : ""));

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了" + e);
                            // The UI is left as is here; ending the refresh animation is left to
                            // the order request's callbacks.
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Only delegates to the base class; no requests are cancelled here.
        super.onDestroy();
    }
}
