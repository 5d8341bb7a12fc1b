/*
 * Shows the user's favorites in a two-column staggered grid, filtered by toType, and pages them
 * from the server through XRecyclerView's pull-to-refresh and load-more callbacks. A refresh
 * resets pageNum to 1 and doRefreshData replaces mListData, while load-more raises pageNum first
 * and loadMoreData appends, rolling pageNum back when a page is empty or fails. The filter tabs,
 * the delete callbacks and the retry view all end in mRecyclerView.refresh(), so every change
 * reloads page one. mListData is the list the adapter renders, so it is changed in place and
 * followed by an adapter notification.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.myBrowseRecordEntity;
import com.quaratra.demeanor.ui.adapter.MyBrowserListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.SpaceItemDecoration;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AppUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的收藏界面
 */

public class MineBrowseActivity extends BaseActivity {
    XRecyclerView mRecyclerView;
    TextView tvAllProject;//商品
    TextView tvAllVideo;//视频
    TextView tvAll;//全部
    TextView tvColletVideoNum;
    TextView tvColletGoodsNum;
    ProgressLayout mProgressLayout;
    TextView tvNext;
    TextView tvAllClear;
    private MyBrowserListAdapter myBrowserListAdapter;
    /**
     * Collection filter sent as collectionType: empty for all, "1" after tapping tvAllProject, "0"
     * after tapping tvAllVideo; it persists across refresh and load-more, so appended pages stay
     * within one filter.
     */
    private String toType = "";

    /**
     * Sent as collectionId by the clear button; no code in this class assigns it, so that request
     * sends the empty initial value.
     */
    private String browseRecordId = "";
    /**
     * One-based page index. Load-more increments it before the request and an empty or failed
     * load-more decrements it, so after a load-more ends it names the last page that returned
     * records.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private boolean isItemDeleted = false;

    /**
     * Backing list shared with myBrowserListAdapter; refresh clears and refills it and load-more
     * appends to it, so assigning a new list here would leave the adapter rendering the old one.
     */
    List<myBrowseRecordEntity.RecordsBean> mListData = new ArrayList<>();
    /**
     * Sets the title text and colors, and relabels tvNext as the footprint link that onViewClicked
     * opens as MyHistoryListActivity.
     */
    @Override
    protected void initView() {
        setTitleText("收藏");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        tvNext.setText("足迹");
        tvNext.setTextColor(getResources().getColor(R.color.C66_66_66));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_browse;
    }

    @Override
    protected void initData() {
        // Two columns laid out vertically; items of different heights stagger within them.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Cell spacing is 50 run through px2dip, applied for a grid of 2 columns to match the
        // layout manager.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(AppUtils.px2dip(this,50), 2));
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//关闭StaggeredGridLayoutManager默认间隔重排列
        mRecyclerView.setLayoutManager(manager);
        myBrowserListAdapter = new MyBrowserListAdapter(this, mListData);
        mRecyclerView.setAdapter(myBrowserListAdapter);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);//加载更多时候的样式
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from the first page, so the next load-more asks for
                // page 2.
                pageNum = 1;
                // The request runs 500 ms later, posted through a Handler bound to the current
                // thread's Looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Advance the page before fetching; loadMoreData rolls it back if that page is
                // empty or fails. Example: after the first refresh pageNum is 1, so the first
                // load-more requests page 2.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is switched off while the append is in flight;
                        // loadMoreData turns it back on in its success, failure and error
                        // callbacks.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        //初始化加载
        mRecyclerView.refresh();
        myBrowserListAdapter.setOnItemClickListener(new MyBrowserListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is reduced by one before indexing mListData. collectionType
                // "4" opens the video detail by videoId, "0" opens the goods detail with the
                // clicked view, and any other value opens the convertible goods detail by goodsId.
                if (mListData.get(position - 1).getCollectionType().equals("4")) {
                    IntentUtils.IntentToVideoDetail(MineBrowseActivity.this, mListData.get(position - 1).getVideoId());
                } else {
                    if (mListData.get(position - 1).getCollectionType().equals("0")) {
                        IntentUtils.IntentToGoodsDetial(MineBrowseActivity.this, mListData.get(position - 1).getGoodsId(), view);
                    } else {
                        IntentUtils.IntentToConvertGoodsDetial(MineBrowseActivity.this, mListData.get(position - 1).getGoodsId());
                    }

                }
            }
        }
        );
        myBrowserListAdapter.setOnDelItemClickListener(new MyBrowserListAdapter.DelItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String id) {
                // Deletes one favorite: a null type leaves collectionType out of the request, and
                // the item's collectionId identifies the record; the list refreshes once the
                // server answers.
                doAsyncDelBrowseRecord(null, mListData.get(position).getCollectionId());
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Handles the title link, the clear button and the three filter tabs. Each tab stores its
     * toType, gives itself the radius11 background and CE8_3C_3C text while resetting the other
     * two, then calls refresh() so the list reloads from page 1 under the new filter.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_tv_next:
                Intent intent = new Intent(MineBrowseActivity.this, MyHistoryListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_all_clear:
                // Clear sends the current filter with browseRecordId, so collectionType is present
                // even when it is empty for all.
                doAsyncDelBrowseRecord(toType, browseRecordId);
                break;
            case R.id.tv_all_project:
                toType = "1";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllProject.setTextColor(getResources().getColor(R.color.CE8_3C_3C));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAll.setTextColor(getResources().getColor(R.color.CFF333333));
                mRecyclerView.refresh();
                break;
            case R.id.tv_all_video:
                toType = "0";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllProject.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CE8_3C_3C));
                tvAll.setTextColor(getResources().getColor(R.color.CFF333333));
                mRecyclerView.refresh();
                break;
            case R.id.tv_all:
                toType = "";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAllProject.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAll.setTextColor(getResources().getColor(R.color.CE8_3C_3C));
                mRecyclerView.refresh();
                break;
            default:
                break;
        }
    }

    /**
     * Posts a delete for the given collectionId, adding collectionType only when type is non-null.
     * The data field carries the formatted parameter string. Any parsed response triggers a
     * refresh without checking its code; a network error is only logged, and an exception while
     * building the request is printed and dropped.
     */
    private void doAsyncDelBrowseRecord(String type, String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        if (type != null) {
            params.put("collectionType", type);
        }
        params.put("collectionId", storeId);
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils
                    .post()
                    .url("https://www.shop-api.example/app/user/delNewUsercollection")
                    .tag(this)
                    .addParams("data", URLBuilder.format(params))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求错误" + e);
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The response body can be read only once, so it is turned into a
                            // trimmed string, logged and then parsed by Gson.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            // Reload page one so removed entries and the counts update.
                            mRecyclerView.refresh();
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //下拉刷新数据
    private void doRefreshData() {
        // Fetches page pageNum, which is 1 after onRefresh, for the current toType and replaces
        // the whole list with it.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("collectionType", toType);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("收藏传输的值" + URLBuilder.format(params));
        try {
            // A fresh AES key from randomAesKey encrypts the formatted parameters, and the key
            // itself is sent RSA-encrypted in the key field beside the data.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop-api.example/app/user/getNewUsercollections")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myBrowseRecordEntity>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Stop the refresh spinner on failure; the list keeps its previous
                            // contents.
                            mRecyclerView.refreshComplete();
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<myBrowseRecordEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userCollection json的值" + json);
                            Gson gson = new Gson();
                            // The TypeToken keeps the generic argument, so Gson builds
                            // BaseEntity<myBrowseRecordEntity> instead of losing the inner type to
                            // erasure.
                            return gson.fromJson(json, new TypeToken<BaseEntity<myBrowseRecordEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<myBrowseRecordEntity> entity) {
                            // Only code "200" counts as success; a null entity or any other code
                            // falls through to the network error view below.
                            if (entity != null) {
                                if ("200".equals(entity.getCode())) {
                                    if (entity.getData() != null) {
                                        // A non-empty page replaces mListData in place, then
                                        // notifyDataSetChanged redraws the grid, the content view
                                        // is shown and the counts are updated.
                                        if (entity.getData().getRecords().size() != 0) {
                                            mListData.clear();
                                            mListData.addAll(entity.getData().getRecords());
                                            myBrowserListAdapter.notifyDataSetChanged();//刷新
                                            mProgressLayout.showContent();
                                            showData(entity.getData());
                                        } else if (entity.getData().getRecords().size() == 0) {
                                            // Empty result: the counts still update, and the empty
                                            // view's button opens MainActivity with page "0".
                                            showData(entity.getData());
                                            mProgressLayout.showNoCollection(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(MineBrowseActivity.this, MainActivity.class);
                                                    intent.putExtra("page", "0");
                                                    startActivity(intent);
                                                }
                                            });
                                        }
                                    } else {
                                        // Success without a data object shows the empty view with
                                        // a button that does nothing.
                                        mProgressLayout.showNoCollection(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                    }
                                        // Each success path ends the refresh and returns before
                                        // reaching the error view.
                                        mRecyclerView.refreshComplete();
                                    return;
                                }
                            }
                            // Retry from the error view triggers onRefresh again, which resets
                            // pageNum to 1.
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mRecyclerView.refresh();
                                }
                            });
                            mRecyclerView.refreshComplete();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the goods and video counts from the response into their labels; doRefreshData calls
     * it on every successful page, empty or not.
     */
    private void showData(myBrowseRecordEntity collectionBean) {
        //展示数字
        tvColletGoodsNum.setText(collectionBean.getGoodsCount());
        tvColletVideoNum.setText(collectionBean.getVideoCount());
    }

    //加载更多
    private void loadMoreData() {
        // Same request and encryption as doRefreshData with the incremented pageNum, but results
        // are appended instead of replacing the list.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        params.put("collectionType", toType);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("收藏传输的值" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop-api.example/app/user/getNewUsercollections")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myBrowseRecordEntity>>() {
                        @Override
                        public BaseEntity<myBrowseRecordEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userCollection json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseEntity<myBrowseRecordEntity>>() {
                            }.getType());

                        }

                        @Override
                        public void onResponse(BaseEntity<myBrowseRecordEntity> entity) {
                            if (entity != null && entity.getCode().equals("200") && entity.getData() != null) {
                                if (entity.getData().getRecords().size() != 0) {
                                    // Record the size before appending so only the new range is
                                    // announced; for example 10 shown items plus 10 returned
                                    // notifies 10 insertions starting at position 10.
                                    int start = mListData.size();
                                    mListData.addAll(entity.getData().getRecords());
                                    myBrowserListAdapter.notifyItemRangeInserted(start, entity.getData().getRecords().size());
                                    mRecyclerView.loadMoreComplete();
                                } else if (entity.getData().getRecords().size() == 0) {
                                    // An empty page marks the end: setNoMore stops further
                                    // load-more and pageNum steps back, so an empty page 3 leaves
                                    // pageNum at 2.
                                    mRecyclerView.setNoMore(true);
                                    pageNum--;
                                }
                                // Both outcomes of a successful response show the content view and
                                // restore pull-to-refresh before returning.
                                mProgressLayout.showContent();
                                mRecyclerView.setPullRefreshEnabled(true);
                                return;
                            }
                            // A null entity, a non-200 code or null data shows a toast with any
                            // server message and rolls pageNum back, so the same page is requested
                            // on the next load-more.
                            ToastUtils.showToast(MineBrowseActivity.this, "网络异常 :)" + (entity != null ? entity.getMsg() : ""));
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // End both spinners and restore pull-to-refresh whatever caused the
                            // error.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // pageNum is at least 2 during a load-more, so a failure that was
                                // not a cancel shows a toast and undoes the increment.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(MineBrowseActivity.this, "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public hook for reloading page one; the null check makes it do nothing while mRecyclerView
     * is unassigned.
     */
    public void doRefresh() {
        if (mRecyclerView!=null){
            mRecyclerView.refresh();
        }
    }
}
