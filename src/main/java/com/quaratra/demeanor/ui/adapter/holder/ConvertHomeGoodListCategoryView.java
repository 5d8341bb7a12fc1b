/*
 * Shows a two-column staggered grid of goods for one label, loaded page by page from a remote
 * endpoint. The labelId constructor sets up the layout and adapter, adds a scroll listener, then
 * fetches page one. When the last item comes into view and no load is running, the listener
 * advances pageNum and calls loadMoreData, which appends the new items. Failed or empty pages move
 * pageNum back. Every request encrypts its form-encoded parameters with a fresh AES key and sends
 * that key, RSA-encrypted, next to them. The datas list is the same object the adapter renders, so
 * each change to it is followed by a notify call.
 */
package com.quaratra.demeanor.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.adapter.ConverGoodListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.ConvertListHomeChildRecyclerView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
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
 * Pagination state lives in pageNum, isLoadMore and oldContentSize, and only the main thread
 * changes it: from the scroll listener and the request callbacks.
 */
public final class ConvertHomeGoodListCategoryView extends ConvertListHomeChildRecyclerView {

    private static final String TAG = "GoodListCategoryView";
    private Context context = null;
    /**
     * This same list instance is passed to the adapter, and click positions index straight into
     * it, so it is changed in place and never reassigned.
     */
    private List<HomeListBean> datas = new ArrayList<HomeListBean>();
    private ConverGoodListAdapter itemAdapter;
    /**
     * One-based page number. It is incremented before each load-more request and decremented when
     * that request fails or returns nothing, so it ends up at the last page that actually loaded.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Stops overlapping load-more requests: it is cleared when a request starts and set back to
     * true in loadMoreData's response and error callbacks.
     */
    private boolean isLoadMore = true;
    /**
     * Item count before an append; it is the start index passed to notifyItemRangeInserted.
     */
    int oldContentSize;
    private String labelId;

    /**
     * This is the only constructor that builds the list and fetches data. labelId is assigned
     * before initData so that the first request carries it.
     */
    public ConvertHomeGoodListCategoryView(Context context, String labelId) {
        this(context, null, 0);
        this.labelId = labelId;
        initRecyclerView();
        initLoadMore();
        initData();
    }

    public ConvertHomeGoodListCategoryView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Every constructor chain ends here; the stored context is later handed to the adapter.
     */
    public ConvertHomeGoodListCategoryView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
    }

    public ConvertHomeGoodListCategoryView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        this(context, attributeSet, defStyleAttr);
    }

    private final void initRecyclerView() {
        setBackgroundColor(getResources().getColor(R.color.CFFF5F5F5));
        // getLastVisibleItem reads exactly two span positions, which matches this two-column
        // layout.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10),
                AuthorUtils.dip2px(getContext(), 7), 0));
        setLayoutManager(manager);
        setHasFixedSize(true);
        itemAdapter = new ConverGoodListAdapter(context, datas);
        setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // The click position is used directly as an index into datas, the same list the
                // adapter draws from.
                IntentUtils.IntentToConvertGoodsDetial(ConvertHomeGoodListCategoryView.this.getContext(), datas.get(position).getGoods_id());

            }
        });
    }

    private final void initLoadMore() {
        addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load the next page once the last item is visible
                if (getLastVisibleItem(ConvertHomeGoodListCategoryView.this) >= getTotalItemCount(ConvertHomeGoodListCategoryView.this) - 1 && isLoadMore) {
                    isLoadMore = false;
                    pageNum++;
                    onLoadMore();
                }
            }
        });
    }

    /**
     * Returns the larger of the two columns' last visible positions (for example {8, 9} gives 9),
     * or -1 when the layout manager is not a StaggeredGridLayoutManager.
     */
    public final int getLastVisibleItem(RecyclerView recyclerView) {
        int lastVisibleItem = -1;
        StaggeredGridLayoutManager layoutManager;
        RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
        if (layoutManager2 != null && layoutManager2 instanceof StaggeredGridLayoutManager) {
            layoutManager = (StaggeredGridLayoutManager) layoutManager2;
            int[] lastPositions = new int[2];
            lastPositions = layoutManager.findLastVisibleItemPositions(lastPositions);
            lastVisibleItem = lastPositions[0] > lastPositions[1] ? lastPositions[0] : lastPositions[1];
        }
        return lastVisibleItem;
    }

    /**
     * Returns the adapter's item count, or -1 when no adapter is set.
     */
    public final int getTotalItemCount(RecyclerView recyclerView) {
        int itemTotalCount = -1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            itemTotalCount = adapter != null ? adapter.getItemCount() : -1;
        }
        return itemTotalCount;
    }

    private final void initData() {
        doAsyncGetData();
    }

    /**
     * Fetches the current page and replaces the list contents. At construction pageNum is still 1.
     */
    private void doAsyncGetData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("labelId", labelId);
        LogUtils.i("doAsyncGetData ======  " + "传输的值" + URLBuilder.format(params));

        try {
            // A new AES key is made for each request. Its RSA-encrypted copy goes in the "key"
            // field so the receiver can decrypt "data".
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
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<HomeListBean> bean = gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return bean;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> json) {
                            if (json != null && json.getCode().equals("200")) {
                                if (json.getData() != null) {
                                    // Clearing before addAll makes this a full replacement, not an
                                    // append.
                                    datas.clear();
                                    datas.addAll(json.getData());

                                    // An empty result leaves the adapter without a notify call.
                                    if (datas == null || datas.size() == 0 || itemAdapter == null) {
                                        return;
                                    }
                                    itemAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // A null entity or any code other than "200" is only logged, and
                                // the list stays unchanged.
                                Log.i(TAG, "我挂了" + (json != null ? json.getMsg() : null));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        }
                    });
        } catch (Exception e) {
            // An exception while building or encrypting the request lands here, and then no
            // request is sent.
            e.printStackTrace();
        }
    }


    /**
     * Requests page pageNum (already incremented by the scroll listener) and appends the result to
     * datas.
     */
    private void loadMoreData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("labelId", labelId);
        LogUtils.i("loadMoreData ==== " + "传输的值" + URLBuilder.format(params));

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
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<HomeListBean> bean = gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return bean;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> json) {
                            // Reset first, so every response path, including the early returns
                            // below, allows the next load-more.
                            isLoadMore = true;
                            if (json != null && json.getCode().equals("200")) {
                                if (json.getData() != null) {
                                    // An empty page rolls pageNum back. Example: page 3 returns 0
                                    // items, so pageNum returns to 2 and the next trigger asks for
                                    // 3 again.
                                    if (json == null || json.getData().size() == 0) {
                                        pageNum--;
                                        return;
                                    }
                                    // Example: 10 existing items plus 10 new ones give
                                    // notifyItemRangeInserted(10, 10).
                                    oldContentSize = datas.size();
                                    datas.addAll(json.getData());
                                    if (datas == null || datas.size() == 0 || itemAdapter == null) {
                                        return;
                                    }
                                    itemAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                                }
                            } else {
                                // A non-200 response rolls the page back as well, so the same page
                                // is requested again next time.
                                pageNum--;
                                Log.i(TAG, "我挂了" + (json != null ? json.getMsg() : null));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Network failures reopen loading and undo the increment the scroll
                            // listener made.
                            isLoadMore = true;
                            pageNum--;
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);

                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The scroll listener calls this after it has advanced pageNum.
     */
    private final void onLoadMore() {
        loadMoreData();
    }
}
