/*
 * Shows a screen of subsidized goods categories: a top-level category list plus the sub-categories
 * of one chosen category, both fed into a single ConverGoodsListAdapter. initView reads the
 * starting classifyId and an optional title style from the launching Intent. initData wires up the
 * list, fetches sub-categories for that id, and starts a refresh whose listener loads the
 * top-level list after a short delay. Clicking a top-level item fetches that item's
 * sub-categories. The click handler looks up mGoodsclassifyData, which only refreshData fills, so
 * clicks depend on a finished top-level load.
 */
package com.quaratra.demeanor.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.GoodsclassifyBean;
import com.quaratra.demeanor.ui.adapter.ConverGoodsListAdapter;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.ConverXRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

public class ConverGoodListActivity extends BaseActivity {

    private static final String TAG = "ConverGoodListActivity" ;

    /**
     * Top-level category names given to the adapter; cleared and refilled on each successful
     * refresh.
     */
    private ArrayList<String> data = new ArrayList<>();
    /**
     * Sub-category names from the latest successful sub-category request.
     */
    private List<String> datas = new ArrayList<>();
    @BindView(R.id.xrecyclerView)
    ConverXRecyclerView mHeadRecyclerView;
    private ConverGoodsListAdapter converGoodsListAdapter;
    private String classifyId;
    private String titlColor;
    /**
     * Top-level categories from the last successful refreshData; the click handler indexes into it
     * by list position, and it stays null until then.
     */
    private List<GoodsclassifyBean> mGoodsclassifyData;
    /**
     * Index of the top-level category whose id equals classifyId. It keeps its earlier value, 0 at
     * first, when no id matches.
     */
    private int position;

    @Override
    protected void initView() {
        setTitleText("补贴商品列表");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        titlColor = getIntent().getStringExtra("titlColor");
        classifyId = getIntent().getStringExtra("classifyId");
        // Only the exact value "yes" switches to the black title and white tab colors; a null or
        // empty extra is caught by isEmpty before equals runs.
        if (!TextUtils.isEmpty(titlColor) && titlColor.equals("yes")) {
            setTitleColor(getResources().getColor(R.color.black));
            setBlackVisibility();
            setTablayoutColor(getResources().getColor(R.color.white));
        }

    }

    @Override
    protected void initData() {
        mHeadRecyclerView.initLayoutManager();
        mHeadRecyclerView.setRefreshProgressStyle(22);
        mHeadRecyclerView.setLoadingMoreProgressStyle(2);
        // Paging is off, which is why onLoadMore below does nothing.
        mHeadRecyclerView.setLoadingMoreEnabled(false);
        converGoodsListAdapter = new ConverGoodsListAdapter(this);
        mHeadRecyclerView.setAdapter(converGoodsListAdapter);
        // Sub-categories for the Intent's id are requested at once, without waiting for the
        // top-level list.
        doAsyncGetContent(classifyId);
        converGoodsListAdapter.setOnItemClickListener(new ConverGoodsListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(int position) {
                // This position is the adapter's clicked index, not the field of the same name.
                doAsyncGetContent(mGoodsclassifyData.get(position).getClassify_id());
            }
        });
        mHeadRecyclerView.setLoadingListener(new ConverXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is made on the UI thread, so refreshData runs there 500 ms after the
                // pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Puts the list in its refreshing state at launch; the top-level list itself is fetched
        // only through refreshData.
        mHeadRecyclerView.refresh();

    }

    private void refreshData() {
        String url = "https://shop.example/app/goodsClassify/getExGoodsClassify";

        // Top-level request sends no parameters and is tagged with this activity.
        OkHttpUtils
                .post()
                .url(url)
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseListEntity<GoodsclassifyBean>>() {
                    @Override
                    public BaseListEntity<GoodsclassifyBean> parseNetworkResponse(Response response) throws Exception {
                        // Runs before onResponse; the body can be read only once, so it is trimmed
                        // and parsed here.
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值"+json);
                        Gson gson = new Gson();
                        // The anonymous TypeToken keeps the generic element type, so Gson builds
                        // GoodsclassifyBean items rather than maps.
                        BaseListEntity<GoodsclassifyBean> mDetailBean = gson.fromJson(json, new TypeToken<BaseListEntity<GoodsclassifyBean>>() {
                        }.getType());
                        return mDetailBean;
                    }

                    @Override
                    public void onResponse(BaseListEntity<GoodsclassifyBean> response) {
                        // The refresh indicator is stopped before any checks, so it ends even when
                        // the code is not "200".
                        mHeadRecyclerView.refreshComplete();
                        if (response != null) {
                            if (response.getCode().equals("200")) {
                                // Assigned before the null check, so a null data field also sets
                                // this to null.
                                mGoodsclassifyData = response.getData();
                                if (response.getData() != null) {
                                    data.clear();
                                    for (int i = 0; i < response.getData().size(); i++) {
                                        data.add(response.getData().get(i).getClassify_name());
                                        // For example, with ids "3", "7", "9" and classifyId "7",
                                        // position becomes 1 and is passed to setData with the
                                        // three names.
                                        if (response.getData().get(i).getClassify_id().equals(classifyId)){
                                            position =i;
                                        }
                                    }
                                    converGoodsListAdapter.setData(data,position);
                                }

                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "onError: "+e);
                        // Ends the refresh indicator on failure too.
                        mHeadRecyclerView.refreshComplete();
                    }
                });
    }


    private void doAsyncGetContent(String classify_id) {
        //创建请求参数实体
        Map hi = new HashMap();
        // The request holds a single field, classifyId, which URLBuilder formats into the data
        // parameter.
        hi.put("classifyId", classify_id);
        LogUtils.i("传输的值hi++=" + URLBuilder.format(hi));

        //加密Key的RSA
        String keyStr = "YOUR_16_CHAR_KEY";
        try {
            // Sends two form fields: the formatted parameters as data, and keyStr encrypted with
            // the RSA public key as key.
            OkHttpUtils
                    .post().url("https://shop.example/app/goodsClassify/getExSubordinateGoodsClassify")
                    .addParams("data", URLBuilder.format(hi))
                    .addParams("key", RSAUtils.encryptByPublicKey(keyStr))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GoodsclassifyBean>>() {

                        @Override
                        public BaseListEntity<GoodsclassifyBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetContent json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<GoodsclassifyBean> mDetailBean = gson.fromJson(json, new TypeToken<BaseListEntity<GoodsclassifyBean>>() {
                            }.getType());
                            return mDetailBean;
                        }

                        @Override
                        public void onResponse(final BaseListEntity<GoodsclassifyBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    // Cleared on every "200" reply, but the adapter is updated
                                    // only when the list is non-empty, so an empty reply leaves
                                    // the old labels on screen.
                                    datas.clear();
                                    if (response.getData() != null && response.getData().size() > 0) {
                                        for (int i = 0; i < response.getData().size(); i++) {
                                            datas.add(response.getData().get(i).getClassify_name());
                                        }
                                        // The size check above ensures datas.get(0) exists. The
                                        // adapter gets the requested id, the full beans, their
                                        // names and the first name.
                                        converGoodsListAdapter.setLabelData(classify_id,response.getData(), datas, datas.get(0));
                                    }
                                    // Returns here so that only non-"200" replies reach the
                                    // failure log below.
                                    return;
                                }
                                LogUtils.i("我挂了" + response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions thrown while the request is being built, for example from
            // encryptByPublicKey; failures on the network go to onError instead.
            e.printStackTrace();
            Log.i(TAG, "doAsyncGetContent: "+e);
        }
    }

    @Override
    protected int getContentView() {
        // This layout must contain the view with id xrecyclerView, since the BindView field above
        // is bound to it.
        return R.layout.activity_conver_goods_list;
    }
}
