/*
 * Shows a two-column grid of goods for one label, loaded ten at a time from the exchange-goods
 * endpoint. The constructor loads page 1, and a scroll listener asks for the next page when
 * scrolling stops at the last item. setparameter and setPicParam store a new sort or price filter
 * and reload from page 1. The requests and their callbacks share pageNum, isLoadMore and datas.
 * isLoadMore blocks a second scroll load until a reply or error arrives, and a failed or empty
 * later page steps pageNum back so that page is asked for again.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.ConverChildRecyclerView;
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

/** 柚币某一分类的商品列表:排序、价格筛选,滑到底加载下一页 */
public final class ConverGoodListCategoryView extends ConverChildRecyclerView {

    private static final String TAG = "ConverGoodListCategory";
    /**
     * Backing list shared with itemAdapter. A page-1 reply replaces it; later pages append to it.
     */
    private List<HomeListBean> datas = new ArrayList<>();
    private ConverGoodListAdapter itemAdapter;
    /**
     * Page the next request asks for. It starts at 1, is raised before a scroll load, and is
     * lowered again when that page fails or comes back empty.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * False while a scroll-triggered page is in flight, so repeated idle events do not ask for
     * more. Every reply or error sets it back to true.
     */
    private boolean isLoadMore = true;
    private String labelId;
    private String sort; //1 按销量
    private String orderby; //价格 0.正序 1.逆序
    /**
     * Empty strings mean no price bound and are always sent. sort and orderby, by contrast, are
     * left out while null.
     */
    private String startPrice = "";
    private String endPrice = "";

    public ConverGoodListCategoryView(Context context, String labelId, String content) {
        super(context, null, 0);
        this.labelId = labelId;
        setBackgroundColor(getResources().getColor(R.color.CFFF5F5F5));
        setLayoutManager(new GridLayoutManager(context, 2));
        itemAdapter = new ConverGoodListAdapter(context, datas);
        setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens goods detail using the goods id of the tapped row in datas.
                IntentUtils.IntentToConvertGoodsDetial(getContext(), datas.get(position).getGoods_id());
            }
        });
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 最后一条可见时加载下一页
                int last = ((GridLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
                // All three conditions must hold: scrolling has stopped, the last visible position
                // is at or past the final item, and no scroll load is pending. For example, with
                // 10 items, a last visible index of 9 qualifies and requests page 2.
                if (newState == SCROLL_STATE_IDLE && last >= itemAdapter.getItemCount() - 1 && isLoadMore) {
                    isLoadMore = false;
                    pageNum++;
                    doAsyncGetData();
                }
            }
        });
        // The first page loads as soon as the view is built, with no sort and no price bounds.
        doAsyncGetData();
    }

    /** 排序:sort为"1"时按销量, orderby为价格排序 */
    public void setparameter(String sort, String orderby) {
        this.sort = sort;
        this.orderby = orderby;
        reload();
    }

    /** 价格区间筛选 */
    public void setPicParam(String startPrice, String endPrice) {
        this.startPrice = startPrice;
        this.endPrice = endPrice;
        reload();
    }

    /**
     * Resets to page 1 so that the reply replaces datas instead of appending to it. It leaves
     * isLoadMore unchanged.
     */
    private void reload() {
        pageNum = 1;
        doAsyncGetData();
    }

    private void doAsyncGetData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("labelId", labelId);
        if (sort != null) params.put("sort", sort);
        if (orderby != null) params.put("orderby", orderby);
        params.put("startPrice", startPrice);
        params.put("endPrice", endPrice);
        // Records which page this request is for, because pageNum can change before the reply
        // arrives. The callbacks compare the two values to decide whether to undo the page step.
        final int page = pageNum;
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/goods/getExGoods")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {

                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> json) {
                            isLoadMore = true;
                            // A bad reply for a later page steps pageNum back only if no newer
                            // request has moved it since. The next scroll then retries that page.
                            if (json == null || !json.getCode().equals("200") || json.getData() == null) {
                                if (page > 1 && pageNum == page) pageNum--;
                                return;
                            }
                            // Page 1 replaces the whole list and redraws everything.
                            if (page == 1) {
                                datas.clear();
                                datas.addAll(json.getData());
                                itemAdapter.notifyDataSetChanged();
                            } else if (json.getData().size() == 0) {
                                // An empty later page means the list has run out. Stepping back
                                // makes the next scroll ask for the same page again instead of
                                // skipping ahead.
                                pageNum--;
                            } else {
                                // Later pages append and notify only the new range. For example,
                                // 10 items plus 10 more inserts positions 10 through 19.
                                int old = datas.size();
                                datas.addAll(json.getData());
                                itemAdapter.notifyItemRangeInserted(old, datas.size() - old);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Applies the same rollback as a bad reply, after MyResultCallback's
                            // own onError has run.
                            super.onError(call, e);
                            isLoadMore = true;
                            if (page > 1 && pageNum == page) pageNum--;
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
