/*
 * Loads one screen of home-page data for a pinned-header list and shows it in mHeadRecyclerView.
 * refresh registers a loading listener on the list and then calls refresh() on it; a
 * pull-to-refresh waits 500 ms and calls refreshData, which posts to a fixed URL. The reply is
 * parsed with Gson into BaseEntity<mConvertListEntity> and its data handed to converHomeAdapter.
 * Both the success and error paths end in setRefreshComplete, which stops the refresh indicator.
 * Load-more is switched off in initView, and onClicked routes the return and search clicks.
 */
package com.quaratra.demeanor.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.mConvertListEntity;
import com.quaratra.demeanor.ui.adapter.convertHomeAdapter.ConverHomeAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.ConvertListHomeXRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.pinnedheader.PinnedHeaderItemDecoration;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class ConvertHomeListActivity extends BaseActivity {
    private static final String TAG ="ConvertHomeListActivity" ;
    ProgressLayout mProgressLayout;
    ConvertListHomeXRecyclerView mHeadRecyclerView;
    private ConverHomeAdapter converHomeAdapter;
    ImageView ivBg;
    RelativeLayout llTop;
    @Override
    protected int getContentView() {
        return R.layout.activtity_convet_home_list;
    }

    @Override
    protected void initView() {

        hideTitle();
        mHeadRecyclerView.initLayoutManager();
        mHeadRecyclerView.setRefreshProgressStyle(22);
        mHeadRecyclerView.setLoadingMoreProgressStyle(2);
        mHeadRecyclerView.setLoadingMoreEnabled(false);
        // Besides the context, the adapter is given ivBg, llTop and mUtils, so these must already
        // be bound when initView runs; refresh, called from initData, relies on converHomeAdapter
        // existing before any response arrives.
        converHomeAdapter = new ConverHomeAdapter(this, ivBg, llTop, mUtils);
        mHeadRecyclerView.setAdapter(converHomeAdapter);
        mHeadRecyclerView.setHasFixedSize(true);
        mHeadRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
    }

    @Override
    protected void initData() {
        refresh();
    }

    /**
     * The listener is set before mHeadRecyclerView.refresh() so that a refresh started by that
     * call already finds it.
     */
    private void refresh() {
        mHeadRecyclerView.setLoadingListener(new ConvertListHomeXRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                // The Handler is created on the thread running the listener callback, and
                // refreshData runs there 500 ms later, so each pull sends one request after a
                // short pause.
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
                    }
                }, 500);
            }
        });
        mHeadRecyclerView.refresh();
    }

    private void refreshData() {

        // No body parameters are sent, only the URL; tag(this) marks the request with this
        // activity so it can be matched by that tag.
        OkHttpUtils.post()
                .url("https://www.mall.example/app/home/getNewExHomeDataIos")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<mConvertListEntity>>() {


                    @Override
                    public BaseEntity<mConvertListEntity> parseNetworkResponse(Response response) throws Exception {
                        // The whole body is read as one string and trimmed before parsing; the
                        // body can be read only once.
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclass keeps the full generic type
                        // BaseEntity<mConvertListEntity>, so Gson builds an mConvertListEntity for
                        // the data field instead of a generic map.
                        Type jsonType = new TypeToken<BaseEntity<mConvertListEntity >>() {
                        }.getType();
                        BaseEntity<mConvertListEntity > data = gson.fromJson(json, jsonType);
                        return data;
                    }

                    @Override
                    public void onResponse(BaseEntity<mConvertListEntity> response) {
                        // When data is null the adapter keeps what it showed before, yet the
                        // content view is still shown and the refresh still ends.
                        if (response.getData() != null){
                            converHomeAdapter.setData(response.getData());
                        }
                        mProgressLayout.showContent();
                        setRefreshComplete();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // On failure the progress layout switches to its network-error view before
                        // the refresh indicator is stopped.
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        setRefreshComplete();
                    }
                });
    }
    /**
     * Reached from both onResponse and onError; it re-enables pull-to-refresh and ends the refresh
     * animation, and it does nothing when the list is null.
     */
    public void setRefreshComplete() {
        if (mHeadRecyclerView != null) {
            mHeadRecyclerView.setPullRefreshEnabled(true);
            mHeadRecyclerView.refreshComplete();

        }
    }
    /**
     * Dispatches on the clicked view's id: the return area closes the screen through
     * onBackPressed, and the search area opens search through IntentUtils.
     */
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
            case  R.id.ll_home_search:
                IntentUtils.IntentToSearch(ConvertHomeListActivity.this);
                break;

        }
    }
}
