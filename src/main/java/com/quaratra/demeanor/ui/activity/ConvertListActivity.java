/*
 * Shows a paged exchange list in an XRecyclerView, filled by a POST request that sends a formatted
 * parameter map and an encrypted key. initView builds the list and adapter, then calls refresh,
 * which registers a loading listener and triggers XRecyclerView's refresh. Each pull sets pageNum
 * to 1 and, after 500 ms, calls refreshData. The response is parsed with Gson into
 * BaseEntity<ConverListBean> and passed whole to the adapter. Every outcome, including an
 * exception while the request is built, ends in setRefreshComplete, which shows the content view
 * and stops the refresh.
 */
package com.quaratra.demeanor.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.ConverListBean;
import com.quaratra.demeanor.ui.adapter.mConverAdapter.ConvertListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class ConvertListActivity extends BaseActivity {
    /**
     * Starts at 0, but onRefresh sets it to 1 before refreshData runs, so a pulled refresh always
     * asks for page 1.
     */
    private int pageNum = 0;
    private static final String TAG = "ConvertListActivity";
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    LinearLayout llConvert;
    LinearLayout llHomeTopTablayout;
    BaseEntity<ConverListBean> data;
    private ConvertListAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    @Override
    protected int getContentView() {
        return R.layout.activity_convert_list_;
    }

    @Override
    protected void initView() {
        hideTitle();
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setLoadingMoreEnabled(false);
        // Content arrives later, when onResponse calls setData with the parsed entity.
        adapter = new ConvertListAdapter(this,data);
        mRecyclerView.setAdapter(adapter);
        refresh();
    }

    @Override
    protected void initData() {


    }



    /**
     * XRecyclerView.refresh() calls onRefresh on the registered listener, so the listener must be
     * in place first, as it is here.
     */
    private void refresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh is switched off while a load-more is pending;
                        // setRefreshComplete turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    private void loadMoreData() {
    }


    /**
     * 请求网络初始化数据
     */
    private void refreshData() {

        // With pageNum 1 the map holds pageNum "1" and pageSize "10"; URLBuilder.format turns it
        // into the single "data" parameter.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));
        try {
            // The "key" parameter is the result of RSAUtils.encryptByPublicKey on a fixed string;
            // if that call or URLBuilder.format throws, the catch below handles it.
            OkHttpUtils
                    .post()
                    .url("https://www.mall.example/app/home/getExHomeData")
                    .addParams("data", URLBuilder.format(params))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_CHAR_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<ConverListBean>>() {


                        @Override
                        public BaseEntity<ConverListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            // The TypeToken subclass keeps the generic type
                            // BaseEntity<ConverListBean>, so Gson fills data as a ConverListBean
                            // rather than a map.
                            Type jsonType = new TypeToken<BaseEntity<ConverListBean >>() {
                            }.getType();
                            BaseEntity<ConverListBean > data = gson.fromJson(json, jsonType);
                            return data;
                        }



                        @Override
                        public void onResponse(BaseEntity<ConverListBean> response) {
                            // A null entity, as Gson gives for an empty body, or a null data field
                            // leaves the adapter unchanged; unlike the other screen, the whole
                            // entity is passed, not just its data.
                            if (response != null && response.getData() != null){
                                adapter.setData(response);
                            }
                            setRefreshComplete();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // The error is only logged; no error view is shown, and
                            // setRefreshComplete then shows the content view.
                            Log.i(TAG, "onError: "+e);
                            setRefreshComplete();
                        }



                    });
        } catch (Exception e) {
            // Catches failures thrown while the request is being built, such as encryption or
            // formatting errors, and still ends the refresh so the indicator does not keep
            // spinning.
            e.printStackTrace();
            setRefreshComplete();
        }
    }

    /**
     * Shared by the success, error and exception paths, so the progress layout shows content after
     * a failed request too; it does nothing when mRecyclerView is null.
     */
    public void setRefreshComplete() {
        if (mRecyclerView != null) {
            mProgressLayout.showContent();
            mRecyclerView.setPullRefreshEnabled(true);
            mRecyclerView.refreshComplete();

        }
    }
    /**
     * The convert area opens search through IntentUtils, and the return area goes back through
     * onBackPressed; other ids are ignored.
     */
    public void onClicked(View v){
        switch (v.getId()){
            case  R.id.ll_convert:
                IntentUtils.IntentToSearch(ConvertListActivity.this);
                break;
            case R.id.goods_detial_rl_return:
               onBackPressed();
                break;
        }
    }
}
