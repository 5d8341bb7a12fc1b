/*
 * Shows a two-column grid of video entries for one match type and pages through them from a remote
 * list endpoint. The String constructor stores the match type, builds the grid and adapter,
 * installs the scroll listener and then requests page 1. Both requests share pageNum, pageSize and
 * the datas list that the adapter renders: the first fetch replaces datas, and each later page is
 * appended to it. The scroll listener and the load-more callbacks pass the isLoadMore flag back
 * and forth so that one extra page is requested at a time, and pageNum is rolled back when a page
 * fails or comes back empty.
 */
package com.quaratra.demeanor.ui.adapter.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.ui.activity.VideoPlayActivity;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.HomeGoodListAdapter;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.ChildRecyclerView;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

/**
 * com.quaratra.demeanor.ui.adapter.holder
 * GoodListCategoryView
 * <p>
 * 好物的可复用的视图
 **/
public final class GoodListCategoryView extends ChildRecyclerView {
    /**
     * Context given to the constructor; it is handed to the adapter in initRecyclerView.
     */
    private Context context;

    private final static String TAG = "GoodListCategoryView";

    private HomeGoodListAdapter itemAdapter;
    /**
     * Rows rendered by itemAdapter and passed whole to the player on click; the callbacks clear,
     * fill or extend it in place and then notify itemAdapter.
     */
    private ArrayList<VideoListBean> datas = new ArrayList<>();

    /**
     * Optional filter; when it is null, the matchTypeId parameter is left out of every request.
     */
    private String matchTypeId;
    /**
     * Page most recently requested. It starts at 1, the scroll listener raises it before each
     * load-more, and it is lowered again when that page fails or is empty.
     */
    int pageNum = 1;
    int pageSize = 30;
    /**
     * Size of datas just before a page is appended, used as the start position of the inserted
     * range.
     */
    int oldContentSize;

    /**
     * True when a further page may be requested; it is cleared when a load-more starts and set
     * again in both load-more callbacks.
     */
    private boolean isLoadMore = true;

    private void initRecyclerView() {

        setBackgroundColor(getResources().getColor(R.color.CFFF5F5F5));

        //GridLayoutManager：网格布局样式 2列
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        // Item spacing of 5dp, converted to pixels for the current screen density.
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 5), AuthorUtils.dip2px(getContext(), 5), 0);
        addItemDecoration(decoration);
        setLayoutManager(manager);
        setHasFixedSize(true);
        // The adapter receives the same datas list that the request callbacks later modify.
        itemAdapter = new HomeGoodListAdapter(context, datas);
        setAdapter(itemAdapter);

        //点击之后的跳转返回
        itemAdapter.setOnItemClickListener(new HomeGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the player at the tapped position with the whole loaded list and the
                // current user's uid.
                VideoPlayActivity.forwardVideoPlay(getContext(), null, position, 0, datas, 1, UserUtils.getInstance().getUid());
            }
        });

    }

    /**
     * Registers the paging trigger; it runs on scroll-state changes, not on every scrolled pixel.
     */
    private void initLoadMore() {
        //加载更多的监听
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i(TAG, "onScrollStateChanged:111 " + getLastVisibleItem(GoodListCategoryView.this) + " getTotalItemCount :  " + getTotalItemCount(GoodListCategoryView.this));
                //划到第二个开始加载下一页
                boolean isBottom = getLastVisibleItem(GoodListCategoryView.this) >= getTotalItemCount(GoodListCategoryView.this) - 2;
                // Example: with 30 items, last visible index 28 gives 28 >= 30 - 2, so page 2 is
                // requested. pageNum is raised before the call because loadMoreData reads it.
                if (isBottom && isLoadMore) {
                    isLoadMore = false;
                    pageNum++;
                    onLoadMore();
                }
            }
        });
    }

    /**
     * Returns the adapter position of the last visible item, or -1 without a layout manager. The
     * GridLayoutManager set here takes the LinearLayoutManager branch because GridLayoutManager
     * extends LinearLayoutManager; the staggered branch reads the last positions of two spans and
     * keeps the larger.
     */
    public int getLastVisibleItem(RecyclerView recyclerView) {
        int position = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            //判断是否是网格样式布局
            if (layoutManager instanceof StaggeredGridLayoutManager) {
                //获取位置数组
                int[] aposs = new int[2];
                StaggeredGridLayoutManager sman = (StaggeredGridLayoutManager) layoutManager;
                //Visible代表用户可以看见的Item，将出现和消失的也算进去了
                sman.findLastVisibleItemPositions(aposs);
                //判断排在前面的是位置数组的第0个还是第一个
                position = aposs[0] > aposs[1] ? aposs[0] : aposs[1];
            } else if (layoutManager instanceof LinearLayoutManager) {
                position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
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
     * Loads the first page; the match-type constructor calls it after the adapter exists.
     */
    private void initData() {
        doAsyncGetData();

    }

    /**
     * 首次加载时候的接口访问请求
     */
    private void doAsyncGetData() {

        //默认传第一页 然后自身滑动
        Map<String, String> map = new HashMap<>();
        // When this runs from the constructor, pageNum is still 1.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));


        // A null match type sends only the paging parameters.
        if (matchTypeId != null) {

            map.put("matchTypeId", matchTypeId);

        }


        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(map));
        try {
            // A fresh AES key encrypts the formatted parameters for each request, and that key,
            // encrypted with the RSA public key, is sent with them as the key parameter.
            String aesKey = PayResultActivity.randomAesKey();
            // tag(this) groups the call under this view, so OkHttpUtils can cancel it by tag.
            OkHttpUtils.post().url("https://www.app-server.example/app/match/getParticipantList")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<VideoListBean>>() {

                        @Override
                        public BaseListEntity<VideoListBean> parseNetworkResponse(Response response) throws Exception {
                            // Runs before onResponse and maps the trimmed body into a
                            // BaseListEntity with Gson.
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            BaseListEntity<VideoListBean> s = new Gson().fromJson(json, new TypeToken<BaseListEntity<VideoListBean>>() {
                            }.getType());
                            return s;
                        }

                        @Override
                        public void onResponse(BaseListEntity<VideoListBean> date) {
                            // Only code "200" counts as success; a null result or any other code
                            // only logs the message and leaves the list unchanged.
                            if (date == null || (!date.getCode().equals("200"))) {
                                Log.i(TAG, "我挂了" + (date == null ? null : date.getMsg()));
                            } else {

                                if (date.getData() != null) {
                                    // The first page replaces the list instead of appending to it,
                                    // so a repeated first fetch does not duplicate rows.
                                    datas.clear();
                                    datas.addAll(date.getData());

                                    // A full redraw is requested only when at least one row
                                    // arrived.
                                    if (datas != null && datas.size() != 0 && itemAdapter != null) {
                                        itemAdapter.notifyDataSetChanged();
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
            // Exceptions thrown while building or encrypting the request are only printed, and no
            // page is loaded.
            e.printStackTrace();
        }
    }

    private void onLoadMore() {
        loadMoreData();

    }

    private void loadMoreData() {

        //传当前页码
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));


        if (matchTypeId != null) {

            map.put("matchTypeId", matchTypeId);

        }


        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.app-server.example/app/match/getParticipantList")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<VideoListBean>>() {

                        @Override
                        public BaseListEntity<VideoListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            BaseListEntity<VideoListBean> s = new Gson().fromJson(json, new TypeToken<BaseListEntity<VideoListBean>>() {
                            }.getType());
                            return s;
                        }

                        @Override
                        public void onResponse(BaseListEntity<VideoListBean> date) {
                            // Paging is allowed again before any branch, so a failed or empty page
                            // still lets the next scroll retry.
                            isLoadMore = true;
                            if (date == null || (!date.getCode().equals("200"))) {
                                Log.i(TAG, "我挂了" + (date == null ? null : date.getMsg()));
                                // Undoes the scroll listener's increment so that the next trigger
                                // asks for the same page again.
                                pageNum--;
                            } else {
                                if (date.getData() != null) {
                                    if (date != null && date.getData().size() != 0) {

                                        // Example: with 30 rows shown and 30 arriving,
                                        // notifyItemRangeInserted(30, 30) adds only the new rows.
                                        oldContentSize = datas.size();
                                        datas.addAll(date.getData());
                                        if (datas != null && datas.size() != 0) {
                                            if (itemAdapter != null) {
                                                itemAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                                            }
                                        }


                                    } else {
                                        // On an empty page pageNum goes back, so an empty page 3
                                        // leaves pageNum at 2 and the next trigger asks for 3
                                        // again.
                                        pageNum--;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            isLoadMore = true;
                            // A transport failure rolls back pageNum in the same way as an error
                            // code.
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
     * The constructors that take attributes only store the context. They set up no layout manager,
     * adapter, listener or request.
     */
    public GoodListCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * The flags argument is ignored.
     */
    public GoodListCategoryView(Context context, AttributeSet attrs, int defStyle, int flags) {
        this(context, attrs, defStyle);
    }

    public GoodListCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * matchTypeId is set before initData because the request reads it, and initRecyclerView runs
     * first so that the first-page callback has an adapter to notify.
     */
    public GoodListCategoryView(Context context, String matchTypeId) {
        this(context, (AttributeSet) null);
        this.matchTypeId = matchTypeId;
        initRecyclerView();
        initLoadMore();

        initData();
    }
}
