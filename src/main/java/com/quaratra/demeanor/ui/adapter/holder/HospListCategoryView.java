/*
 * Shows a single-column list of hospital entries for a given latitude and longitude, loaded ten at
 * a time from a remote endpoint, and opens a hospital detail screen on tap. The coordinate
 * constructor stores the position, starts the first-page request, then builds the layout and
 * adapter and attaches the paging scroll listener. The first request always asks for page 1 and
 * replaces datas; later pages use pageNum and are appended. The isLoading flag keeps a single
 * load-more in flight, and pageNum is rolled back whenever a page fails, comes back empty or
 * cannot be sent.
 */
package com.quaratra.demeanor.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.activity.HospDeatilsActivity;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.HomeHospListAdapter;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.ChildRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

/**
 * com.quaratra.demeanor.ui.adapter.holder
 * HospListCategoryView
 *医院的可复用的视图
 **/
public final class HospListCategoryView extends ChildRecyclerView {

    private HomeHospListAdapter itemAdapter;

    /**
     * Context from the constructor; it is used to build the adapter and to start the detail
     * activity.
     */
    private Context context = null;

    /**
     * Rows shown by the adapter. The first-page callback replaces its contents and load-more
     * appends to it.
     */
    private List<HomeListBean> datas = new ArrayList<>();

    /**
     * Sent with every request as hospitalLatitude and hospitalLongitude. Only the coordinate
     * constructor sets these, so they stay at the double default of 0.0 otherwise.
     */
    private double latitude;
    private double longitude;
    private static final String TAG = "HospListCategoryView";

    /**
     * Last requested page. The first fetch is page 1, so the first load-more asks for page 2.
     */
    int pageNum = 1;

    /**
     * True while a load-more request is outstanding; the scroll listener starts nothing new while
     * it is set.
     */
    private boolean isLoading = false;


    /**
     * Stores only the context; layout, adapter, listener and data are set up by the coordinate
     * constructor alone.
     */
    public HospListCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * The flags argument is ignored.
     */
    public HospListCategoryView(Context context, AttributeSet attrs, int defStyle, int flags) {
        this(context, attrs, defStyle);
    }

    public HospListCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }





    private void initRecyclerView() {

        // One vertical span makes the staggered manager behave as a plain list. getLastVisibleItem
        // handles only this manager type.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);


        setLayoutManager(layoutManager);


        itemAdapter = new HomeHospListAdapter(context,datas);

        setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeHospListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), HospDeatilsActivity.class);
                // Passes the tapped row's hospital id as the hospitalId extra, then starts the
                // detail screen through the stored context.
                intent.putExtra("hospitalId", datas.get(position).getHospital_id());
                context.startActivity(intent);
            }
        });

    }

    private void initLoadMore() {

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Example: with 10 rows, last visible index 6 gives 6 >= 10 - 4, so loading starts
                // four rows before the end.
                boolean isBottom = getLastVisibleItem(HospListCategoryView.this) >= getTotalItemCount(HospListCategoryView.this) - 4;
                if (isBottom && !isLoading) {
                    // The flag is set and pageNum raised before the request, which reads pageNum.
                    isLoading = true;
                    pageNum++;


                    onLoadMore();
                }
            }
        });
    }



    private void onLoadMore() {
        loadMoreData();

    }


    /**
     * Returns the last visible position for a StaggeredGridLayoutManager, and -1 for any other
     * manager or none. With the single span used here only aposs[0] is filled while aposs[1] stays
     * 0, so the result is aposs[0], or 0 if aposs[0] is negative.
     */
    public int getLastVisibleItem(RecyclerView recyclerView) {
        int position = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                int[] aposs = new int[2];
                StaggeredGridLayoutManager sman = (StaggeredGridLayoutManager) layoutManager;
                sman.findLastVisibleItemPositions(aposs);
                position = aposs[0] > aposs[1] ? aposs[0] : aposs[1];

            }
        }
        return position;

    }

    /**
     * Item count of the attached adapter, or -1 when no adapter is attached.
     */
    public int getTotalItemCount(RecyclerView recyclerView) {
        int count = -1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            count = adapter.getItemCount();
        }
        return count;
    }





    /**
     * Requests the first page; the constructor calls it before the adapter is attached.
     */
    private void initData(){

        doAsyncGetData();

    }


    private void doAsyncGetData() {



        //默认传第一页
        Map<String, String> map = new HashMap<>();
        // The page is fixed at "1" whatever pageNum holds, and the page size of 10 matches
        // loadMoreData.
        map.put("pageNum", "1");
        map.put("pageSize", String.valueOf(10));
        map.put("hospitalLongitude", String.valueOf(longitude));
        map.put("hospitalLatitude", String.valueOf(latitude));




        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(map));
        try {
            // A fresh AES key encrypts the parameters, and the RSA-encrypted key travels alongside
            // it as the key parameter.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.app-server.example/app/goods/getHospital")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {

                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            BaseListEntity<HomeListBean> s = new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return s;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> date) {
                            // Only code "200" is accepted; anything else, or a null result, is
                            // logged and leaves the list as it is.
                            if (date == null || (!date.getCode().equals("200"))) {
                                Log.i(TAG, "我挂了" + (date == null ? null : date.getMsg()));
                            } else {
                                if (date.getData() != null) {
                                    // The first page replaces the current rows instead of
                                    // appending to them.
                                    datas.clear();
                                    datas.addAll(date.getData());

                                    Log.i(TAG, "+++++size+++: " + datas.size());

                                    if (datas != null && datas.size() != 0) {
                                        // The adapter is looked up when the response arrives,
                                        // because the constructor sends this request before
                                        // initRecyclerView attaches one. With no adapter attached
                                        // yet, the rows are kept but no redraw is requested.
                                        RecyclerView.Adapter adapter = getAdapter();
                                        if (adapter != null) {

                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        }
                    });

        } catch (Exception e) {
            // Exceptions while building or encrypting the request are only printed, and the first
            // page is not loaded.
            e.printStackTrace();
        }
    }

    private void loadMoreData() {



        //传当前页码
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        map.put("hospitalLongitude", String.valueOf(longitude));
        map.put("hospitalLatitude", String.valueOf(latitude));



        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.app-server.example/app/goods/getHospital")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {

                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            BaseListEntity<HomeListBean> s = new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return s;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> date) {
                            // The flag is cleared on every response, so scrolling can trigger the
                            // next page after success, an error code or an empty page.
                            isLoading = false;
                            if (date == null || (!date.getCode().equals("200"))) {
                                Log.i(TAG, "我挂了" + (date == null ? null : date.getMsg()));
                                // Undoes the listener's increment so the failed page is requested
                                // again next time.
                                pageNum--;
                            } else {
                                if (date.getData() != null) {
                                    if (date != null && date.getData().size() != 0) {
                                        // Appends the page, then redraws the whole list with
                                        // notifyDataSetChanged instead of a range insert.
                                        datas.addAll(date.getData());
                                        if (datas != null && datas.size() != 0) {
                                            RecyclerView.Adapter adapter = getAdapter();
                                            if (adapter != null) {

                                                adapter.notifyDataSetChanged();
                                            }
                                        }

                                    } else {
                                        // An empty page rolls back the count, so an empty page 4
                                        // leaves pageNum at 3.
                                        pageNum--;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                            // A transport failure gets the same rollback and clears the flag.
                            pageNum--;
                            isLoading = false;
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            // Nothing was sent, so the increment and the flag are undone here and scrolling can
            // trigger this page again.
            pageNum--;
            isLoading = false;

        }

    }


    /**
     * The coordinates are set before initData because the request reads them. initData runs before
     * the adapter exists, and its response callback finds the adapter through getAdapter() when it
     * runs.
     */
    public HospListCategoryView(Context context, double latitude, double longitude) {
        this(context, null);

        this.latitude = latitude;
        this.longitude = longitude;

        initData();
        initRecyclerView();
        initLoadMore();
    }
}
