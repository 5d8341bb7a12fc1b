/*
 * Shows a paged list of seckill items in a pull-to-refresh XRecyclerView. A refresh resets the
 * page to 1, takes coordinates either from the strings held by mUtils or from a location endpoint,
 * then posts an encrypted request and replaces the list. Load-more increments the page, posts the
 * same request and appends the results. The list, pageNum and the coordinates are shared by both
 * paths. Coordinates are only set on the refresh path, so loadMoreData reuses whatever the last
 * refresh resolved.
 */
package com.quaratra.demeanor.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import butterknife.BindView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.entity.LocitionBean;
import com.quaratra.demeanor.ui.adapter.SeckillListAdapter;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomeSeckillActivity extends BaseActivity {
    private static final String TAG = "HomeSeckillActivity";
    @BindView(R.id.recyclerView_content)
    XRecyclerView mRecyclerView;
    /**
     * One-based page index. Load-more increments it before sending and rolls it back on an empty
     * or failed page, so the next attempt asks for the same page: if page 4 comes back empty,
     * pageNum returns to 3 and the next load-more asks for 4 again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The same list instance is handed to the adapter in initView, so it is mutated in place and
     * the adapter is notified; assigning a new list here would detach it from the adapter.
     */
    private List<HomeListBean> data;
    private SeckillListAdapter mAdapter;
    /**
     * These stay 0.0 until a refresh resolves coordinates; both request builders send whatever
     * values they hold at that moment.
     */
    private double latitude;
    private double longitude;

    @Override
    protected int getContentView() {
        return R.layout.activity_seckill_list;
    }

    @Override
    protected void initView() {
        setTitleText("秒杀专场");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // The list must exist before the adapter is built on it below, and initData's refresh
        // depends on both being ready.
        data = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HomeSeckillActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new SeckillListAdapter(HomeSeckillActivity.this, data);
        mRecyclerView.setAdapter(mAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(HomeSeckillActivity.this, 10), AuthorUtils.dip2px(HomeSeckillActivity.this, 7), 4);
    }

    @Override
    protected void initData() {
        // The listener is registered before refresh() is called at the end of this method, so the
        // first load runs through onRefresh.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 means the refresh reply replaces the list from the start
                // instead of continuing from the last loaded page.
                pageNum = 1;
                // The Handler binds to the calling thread's Looper, and the 500 ms delay defers
                // the location lookup rather than running it inside the listener callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        location();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request; the load-more callbacks decrement it again when
                // the page is empty or the server reports an error.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a page is loading and is switched back
                        // on in the load-more response and error callbacks, so a refresh cannot
                        // reset pageNum mid-load.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    private void location() {
        // Both stored strings must be non-null to use the cached position; Double.parseDouble
        // throws NumberFormatException on a malformed value, and nothing here catches it.
        if(mUtils.getLatitude()!=null&&mUtils.getLongitude()!=null){//如果存在经纬度坐标
            latitude= Double.parseDouble(mUtils.getLatitude());
            longitude= Double.parseDouble(mUtils.getLongitude());
            doRefreshData();
        }else{//不存在，就重新获取
            // Without a cached position the coordinates come from the server, and doRefreshData
            // runs only after that reply arrives.
            doAsyncGetLoc();
        }
    }

    private void doAsyncGetLoc() {
        // tag(this) groups the request under this activity, so OkHttpUtils can cancel it by tag.
        OkHttpUtils.post()
                .url("https://www.app-server.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        // The response body can be consumed only once, so it is read into a string
                        // first and that string is used for both logging and parsing.
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // can build LocitionBean inside BaseEntity instead of a raw map.
                        Type type = new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType();
                        BaseEntity<LocitionBean> entity = gson.fromJson(json, type);
                        return entity;
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> entity) {
                        // Unlike the list requests, this reply is not checked for a code; any
                        // non-null data is taken as the position. Otherwise the refresh indicator
                        // is stopped so it does not spin forever.
                        if (entity != null && entity.getData() != null) {
                            latitude=entity.getData().getLatitude();
                            longitude=entity.getData().getLongitude();
                            doRefreshData();
                        } else {
                            mRecyclerView.refreshComplete();
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "onError: "+e);
                        // A failed lookup only stops the refresh indicator; the current list stays
                        // as it is.
                        mRecyclerView.refreshComplete();
                    }
                });
    }

    private void doRefreshData() {
        // loadMoreData builds the same parameters; only the pageNum value and how the reply is
        // applied differ between the two paths.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("isSeckill", "1");
        params.put("hospitalLongitude", String.valueOf(longitude));
        params.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("传输的值" + URLBuilder.format(params));

        try {
            // A fresh AES key is made for each request: the parameter string is AES-encrypted
            // under it and sent as "data", and the key itself is RSA-encrypted with the public key
            // and sent as "key".
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.app-server.example/app/match/getParticipantList")
                    .addParams("data", AESUtils.encryptData(aesKey,URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType();
                            BaseListEntity<HomeListBean> entity = gson.fromJson(json, type);
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> entity) {
                            // A reply counts as a success only when its code string equals "200".
                            if (entity != null && entity.getCode().equals("200")) {
                                // An empty first page leaves the old list on screen: if the list
                                // held 10 items and the refresh returns 0, those 10 remain.
                                if (entity.getData() != null && entity.getData().size() != 0) {
                                    Log.i(TAG, "onResponse: "+entity.getData().toString());
                                    // Clear and refill rather than reassign, because the adapter
                                    // holds this exact list.
                                    data.clear();
                                    data.addAll(entity.getData());
                                    mAdapter.notifyDataSetChanged();
                                }
                                // refreshComplete runs on every branch of this callback, so the
                                // header indicator always stops once a reply is parsed.
                                mRecyclerView.refreshComplete();
                            } else {
                                LogUtils.i("我挂了" + (entity != null ? entity.getMsg() : null));
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Network failure keeps the current list and only ends the refresh
                            // state.
                            mRecyclerView.refreshComplete();
                            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }

    /**
     * Sends the same query as doRefreshData with the already incremented pageNum and appends the
     * results instead of replacing them.
     */
    private void loadMoreData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("isSeckill", "1");
        params.put("hospitalLongitude", String.valueOf(longitude));
        params.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.app-server.example/app/match/getParticipantList")
                    .addParams("data", AESUtils.encryptData(aesKey,URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType();
                            BaseListEntity<HomeListBean> entity = gson.fromJson(json, type);
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> entity) {
                            if (entity != null && entity.getCode().equals("200")) {
                                if (entity.getData() != null && entity.getData().size() != 0) {
                                    // Appending to the shared list means page 2's 10 items follow
                                    // page 1's 10, for 20 rows after notifyDataSetChanged.
                                    data.addAll(entity.getData());
                                    mAdapter.notifyDataSetChanged();
                                    mRecyclerView.loadMoreComplete();
                                    mRecyclerView.setPullRefreshEnabled(true);
                                } else {
                                    if (entity.getData() == null || entity.getData().size() == 0 ) {
                                        // An empty page marks the end of the list, so the footer
                                        // stops offering more, and pageNum returns to the last
                                        // page that had data.
                                        mRecyclerView.setNoMore(true);
                                        pageNum = pageNum - 1;
                                    }
                                    mRecyclerView.setPullRefreshEnabled(true);
                                }
                            } else {
                                // A non-200 reply shows the server message in a toast, undoes the
                                // page increment and closes the footer, so the same page can be
                                // requested again.
                                ToastUtils.showToast(HomeSeckillActivity.this, "异常 :)" + (entity != null ? entity.getMsg() : null));
                                pageNum = pageNum - 1;
                                mRecyclerView.loadMoreComplete();
                                mRecyclerView.setPullRefreshEnabled(true);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A network failure closes the footer and re-enables pull-to-refresh.
                            // pageNum is not rolled back here, so the next load-more skips past
                            // the failed page.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }
}
