/*
 * Shows a paged product list that reloads from page 1 whenever the sort or the category changes.
 * initView builds the adapter and hands it to initList, which sets the title, reads classifyId and
 * wires pull-to-refresh to page 1 and load-more to the next page. setSort records sortType,
 * recolors the sort tabs and restarts at page 1. The generic doAsyncGetData adds paging, posts
 * AES-encrypted JSON with an RSA-wrapped key and merges the reply into a list, so another list
 * screen can reuse the paging with its own url, list and type.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.GoodsListEntity;
import com.quaratra.demeanor.ui.adapter.HomeGoodsListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品列表:按分类(classifyId, 不传为全部), 排序 综合/销量/价格(再点一次价格倒序), 上拉加载更多;
 * 柚币兑换商品列表(MineConverGoodListActivity)也是这样的列表
 */
public class HomeGoodListActivity extends BaseActivity {
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    TextView tvDefault;
    TextView tvCount;
    TextView tvPrice;
    ImageView ivCount;
    ImageView ivPrice;
    LinearLayout llFilter;

    /**
     * Null means no category filter, and the filter tab sets it back to null.
     */
    String classifyId;
    String sortType = "0";//0 综合, 1 销量, 2 价格升序, 3 价格降序
    /**
     * Last requested page: reset to 1 by refresh, sort changes and retry, and advanced by
     * load-more.
     */
    private int pageNum = 1;
    /**
     * Shared with the adapter, so it is changed in place.
     */
    private final List<GoodsListEntity> mList = new ArrayList<>();
    /**
     * Kept as the plain adapter type so initList can take any adapter.
     */
    private RecyclerView.Adapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_home_good_list;
    }

    @Override
    protected void initView() {
        HomeGoodsListAdapter adapter = new HomeGoodsListAdapter(this, mList);
        adapter.setOnItemClickListener(new HomeGoodsListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position - 1 maps adapter positions to mList, so position 1 opens mList.get(0).
                IntentUtils.IntentToGoodsDetial(HomeGoodListActivity.this, mList.get(position - 1).getGoods_id(), view);
            }
        });
        initList("商品列表", new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false), adapter);
    }

    /** 标题、列表及其适配器, 下拉刷新、上拉加载更多 */
    void initList(String title, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        // Read once from the intent; only the filter tab changes it later.
        classifyId = getIntent().getStringExtra("classifyId");
        setTitleText(title);
        String titlColor = getIntent().getStringExtra("titlColor");
        // Only the exact extra "yes" switches to a black title on a white bar.
        if (!TextUtils.isEmpty(titlColor) && titlColor.equals("yes")) {
            setTitleColor(getResources().getColor(R.color.black));
            setTablayoutColor(getResources().getColor(R.color.white));
        }
        setBlackVisibility();
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = adapter;
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Sets pageNum to 1 and passes 1 in one expression.
                doAsyncGetData(pageNum = 1);
            }

            @Override
            public void onLoadMore() {
                // Pre-increments, so after page 1 the next request asks for page 2; pageNum
                // advances before the request is sent.
                doAsyncGetData(++pageNum);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses the default sort, which also colors the tabs.
        setSort("0");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_list_ll_default:
                setSort("0");
                break;
            case R.id.goods_list_ll_count:
                setSort("1");
                break;
            case R.id.goods_list_ll_price:
                // Price toggles: from "2" (ascending) it goes to "3" (descending), and from any
                // other sort, "3" included, it goes to "2".
                setSort(sortType.equals("2") ? "3" : "2");
                break;
            case R.id.goods_list_ll_filter://全部分类
                // Dropping classifyId and reapplying the current sort reloads page 1 across all
                // categories.
                classifyId = null;
                setSort(sortType);
                break;
        }
    }

    private void setSort(String sort) {
        sortType = sort;
        int on = getResources().getColor(R.color.CE8_3C_3C);
        int off = getResources().getColor(R.color.C64_64_64);
        tvDefault.setTextColor(sort.equals("0") ? on : off);
        tvCount.setTextColor(sort.equals("1") ? on : off);
        // Price counts as active for both "2" and "3", and its arrow turns 180 degrees only for
        // "3".
        tvPrice.setTextColor(sort.equals("2") || sort.equals("3") ? on : off);
        ivPrice.setRotation(sort.equals("3") ? 180 : 0);
        // Every sort change restarts at page 1, which makes onResponse clear the list.
        doAsyncGetData(pageNum = 1);
    }

    void doAsyncGetData(int page) {
        Map<String, String> params = new HashMap<>();
        // Without a category the key is left out of the request entirely.
        if (classifyId != null) {
            params.put("classifyId", classifyId);
        }
        params.put("sortType", sortType);
        doAsyncGetData("https://www.shop.example/app/goods/getGoods", params, page, mList,
                new TypeToken<BaseListEntity<GoodsListEntity>>() {
                }.getType());
    }

    /** 请求第 page 页(params 加上分页), 第1页替换列表, 空页时不再加载更多 */
    <T> void doAsyncGetData(String url, Map<String, String> params, final int page, final List<T> list, final Type type) {
        // Adds paging into the caller's map; the page size is fixed at 10.
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", "10");
        LogUtils.i("商品列表 传输的值" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url(url)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<T>>() {
                        @Override
                        public BaseListEntity<T> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            // The Type passed by the caller decides what T becomes after parsing.
                            return new Gson().fromJson(json, type);
                        }

                        @Override
                        public void onResponse(BaseListEntity<T> response) {
                            // Both spinners stop first, so an unusable reply still ends refresh
                            // and load-more.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            // A null response, a non-200 code or null data returns without
                            // touching the list or the progress layout.
                            if (response == null || !response.getCode().equals("200") || response.getData() == null) {
                                return;
                            }
                            // Page 1 replaces the list and turns load-more back on, since an
                            // earlier empty page may have turned it off.
                            if (page == 1) {
                                list.clear();
                                mRecyclerView.setNoMore(false);
                            }
                            list.addAll(response.getData());
                            mAdapter.notifyDataSetChanged();
                            // Only an empty page marks the end: a page of 4 items still lets one
                            // more load-more request go out, and that request returns the empty
                            // page.
                            if (response.getData().size() == 0) {
                                mRecyclerView.setNoMore(true);//没有更多数据
                            }
                            // The empty view appears only when the whole list is empty, for
                            // example when page 1 returned nothing.
                            if (list.size() == 0) {
                                mProgressLayout.showNone(null);
                            } else {
                                mProgressLayout.showContent();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mRecyclerView.refreshComplete();
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The retry button reloads from page 1.
                                    doAsyncGetData(pageNum = 1);
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            // Setup or encryption failures are only printed, and no callback runs.
            e.printStackTrace();
        }
    }
}
