/*
 * Shows a pull-to-refresh list in an XRecyclerView whose rows come from a paged POST request.
 * initView sets up the vertical list and adapter, then refresh attaches the loading listener and
 * starts a refresh at once. That refresh runs refreshData after a short delay. refreshData parses
 * the JSON reply with Gson into a BaseEntity and hands it to the adapter. setRefreshComplete then
 * ends the refresh state on every outcome. Tapping the ll_convert row opens search through
 * IntentUtils.
 */
package com.quaratra.demeanor.ui.mainHomeFrag;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.LinearLayout;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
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

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class ConvertListFrag extends BaseFragment {

    private static final String TAG = "ConvertListFrag";
    @BindView(R.id.ll_convert)
    LinearLayout llConvert;
    @BindView(R.id.ll_home_top_tablayout)
    LinearLayout llHomeTopTablayout;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    /**
     * Page index sent as pageNum; onRefresh sets it to 1 before each request, so the first request
     * never sends the starting 0.
     */
    private int pageNum = 0;

    private LinearLayoutManager linearLayoutManager;
    BaseEntity<ConverListBean> data;
    private ConvertListAdapter adapter;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // XRecyclerView takes style codes as plain ints here; 22 picks the pull-refresh spinner
        // and 2 the load-more spinner.
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setLoadingMoreEnabled(false);
        // The adapter is built from the data field, and each later page replaces its contents
        // through setData in onResponse.
        adapter = new ConvertListAdapter(getContext(), data);
        mRecyclerView.setAdapter(adapter);
        refresh();
    }

    private void refresh() {
        // The listener must be attached before mRecyclerView.refresh() below, or that first
        // refresh would find no onRefresh to call.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // 1000 >> 1 is 500, so each request starts half a second after the pull gesture.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refreshData();
                    }
                }, 1000 >> 1);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Pull-refresh stays off while a page loads and is turned back on in
                        // setRefreshComplete.
                        mRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();
                    }
                }, 1000 >> 1);
            }
        });
        // Shows the refresh header and calls onRefresh, which loads the first page without any
        // user gesture.
        mRecyclerView.refresh();
    }

    private void loadMoreData() {
    }

    /**
     * 数据的刷新加载
     */
    private void refreshData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        // Every request asks for 10 rows per page.
        map.put("pageSize", String.valueOf(10));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/home/getExHomeData")
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_APP_TOKEN"))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<ConverListBean>>() {
                        @Override
                        public BaseEntity<ConverListBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read as a string and trimmed so surrounding whitespace
                            // does not reach Gson.
                            final String s = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + s);
                            // The anonymous TypeToken keeps the generic ConverListBean type, which
                            // a plain class literal would lose.
                            BaseEntity<ConverListBean> baseRes2 = new Gson().fromJson(s,
                                    new TypeToken<BaseEntity<ConverListBean>>() {
                                    }.getType());
                            return baseRes2;

                        }

                        @Override
                        public void onResponse(BaseEntity<ConverListBean> response) {
                            // A reply without data leaves the current rows in place but still ends
                            // the refresh.
                            if (response.getData() != null) {
                                adapter.setData(response);
                            }
                            setRefreshComplete();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                            setRefreshComplete();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            setRefreshComplete();
        }
    }

    /**
     * Called on success, on error and on exceptions, so the progress layout and pull-refresh
     * always return to normal. The null check skips the work once the views are unbound.
     */
    public void setRefreshComplete() {
        if (mRecyclerView != null) {
            mProgressLayout.showContent();
            mRecyclerView.setPullRefreshEnabled(true);
            mRecyclerView.refreshComplete();
        }
    }

    @OnClick(R.id.ll_convert)
    public void onViewClicked() {
        IntentUtils.IntentToSearch(getContext());
    }
}
