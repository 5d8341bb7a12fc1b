/*
 * Shows the user's browsing history as a two-column staggered grid, filtered by three tabs (goods,
 * video, all), with a header showing goods and video counts. Pull-to-refresh resets pageNum to 1,
 * and doRefreshData replaces the list. Load-more raises pageNum, and loadMoreData appends; it
 * rolls the page back when a page fails or comes back empty. Both fetches read the shared toType
 * filter and encrypt their parameters with a fresh AES key wrapped by RSA. Deleting one record or
 * clearing all posts to the delete endpoint and then calls mRecyclerView.refresh(), which reloads
 * page 1 through the same refresh path.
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
import com.quaratra.demeanor.entity.myHistoryEntity;
import com.quaratra.demeanor.ui.adapter.MyHistoryListAdapter;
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

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Response;

public class MyHistoryListActivity extends BaseActivity {
    /**
     * Set only by the three filter tabs in onViewClicked. It is read by both fetch methods and by
     * clear-all, so switching tabs changes what clear-all sends as well.
     */
    private String toType = ""; //0查视频 1查商品 不传全部
    /**
     * Only read by the clear-all branch and never reassigned in this class, so clear-all always
     * sends its initial value.
     */
    private String browseRecordId = ""; //删除全部记录 不传 删除某一条记录 传id
    /**
     * One-based page counter shared by both fetch paths. onRefresh sets it to 1 and onLoadMore
     * increments it before the request. loadMoreData decrements it on an empty page or failure, so
     * the next load-more asks for the same page again: from page 2, a failed page 3 leaves pageNum
     * at 2.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The same list instance is handed to the adapter, so it must be changed in place and followed
     * by a notify call; assigning a new list would leave the adapter showing the old one.
     */
    List<myHistoryEntity.RecordsBean> mListData = new ArrayList<>();
    private boolean isItemDeleted = false;
    private MyHistoryListAdapter myBrowserListAdapter;
    @BindView(R.id.tv_collet_goods_num)
    TextView tvColletGoodsNum;
    @BindView(R.id.tv_collet_video_num)
    TextView tvColletVideoNum;
    @BindView(R.id.tv_all_clear)
    TextView tvAllClear;
    @BindView(R.id.tv_all_project)
    TextView tvAllProject;
    @BindView(R.id.tv_all_video)
    TextView tvAllVideo;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_history_list;
    }


    @Override
    protected void initView() {
        setTitleText("足迹");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {
        // Two vertical columns, matching the column count of 2 given to SpaceItemDecoration below.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        int spaceInPixel = AppUtils.px2dip(this, 50);

        // The value from px2dip for 50 is passed as the spacing, together with the column count 2.
        RecyclerView.ItemDecoration itemDecoration = new SpaceItemDecoration(spaceInPixel,2);
        mRecyclerView.addItemDecoration(itemDecoration);
        // Stops the staggered layout manager from moving items between columns to fill gaps, so
        // items keep their column while scrolling and after appends.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(manager);
        myBrowserListAdapter = new MyHistoryListAdapter(this, mListData);
        mRecyclerView.setAdapter(myBrowserListAdapter);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // Both callbacks post their request 500 ms later on a Handler created on the main thread,
        // so the fetch starts after the header or footer animation begins.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delayed post so doRefreshData, which reads pageNum, always
                // requests the first page.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();

                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                // Incremented before the request. loadMoreData is responsible for undoing this
                // when the page is empty or the call fails.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Re-enabled in loadMoreData's response and error callbacks. Until one of
                        // them runs, pull-to-refresh stays off.
                        mRecyclerView.setPullRefreshEnabled(false); //防止刷新同时加载更多
                    }
                }, 500);
            }
        });
        // Fires the listener's onRefresh, which loads the first page, so the loading listener has
        // to be registered before this call.
        mRecyclerView.refresh();
        myBrowserListAdapter.setOnItemClickListener(new MyHistoryListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The record is read at position - 1, so position 1 opens the first record. Type
                // "0" opens video detail, "1" opens goods detail with the clicked view, and any
                // other type opens the convert-goods detail.
                if (mListData.get(position - 1).getToType().equals("0")) {
                    IntentUtils.IntentToVideoDetail(MyHistoryListActivity.this, mListData.get(position - 1).getVideoId());
                } else {
                    if (mListData.get(position - 1).getToType().equals("1")) {
                        IntentUtils.IntentToGoodsDetial(MyHistoryListActivity.this, mListData.get(position - 1).getGoodsId(), view);
                    } else {
                        IntentUtils.IntentToConvertGoodsDetial(MyHistoryListActivity.this, mListData.get(position - 1).getGoodsId());
                    }
                }
            }
        });
        myBrowserListAdapter.setOnDelItemClickListener(new MyHistoryListAdapter.DelItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String type) {
                // Passes null as the type, so no toType key is sent and the request carries only
                // this record's id. The list reloads after the server answers.
                doAsyncDelBrowseRecord(null, mListData.get(position).getBrowseRecordId());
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
     * The two count rows open MineCollectionActivity, clear-all posts a delete, and the three tabs
     * set the filter, restyle themselves and reload.
     */
    @OnClick({R.id.rl_collet_good_num, R.id.rl_collet_video_num, R.id.tv_all_clear, R.id.tv_all_project, R.id.tv_all_video, R.id.tv_all})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_collet_good_num:
                intent = new Intent(this, MineCollectionActivity.class);
                // Page extra 0 is used for the goods-count row and 1 for the video-count row.
                intent.putExtra("page", 0);
                startActivity(intent);
                break;
            case R.id.rl_collet_video_num:
                intent = new Intent(this, MineCollectionActivity.class);
                intent.putExtra("page", 1);
                startActivity(intent);
                break;
            case R.id.tv_all_clear:
                //清空全部
                doAsyncDelBrowseRecord(toType, browseRecordId);
                break;
            case R.id.tv_all_project:
                // Each tab branch sets toType, gives its own text the radius11 background and
                // CE8_3C_3C color, and resets the other two. refresh() then reloads page 1 with
                // the new filter through onRefresh.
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
        }
    }


    /**
     * Builds the delete parameters, posts them with a key parameter produced by RSAUtils, and
     * refreshes the list once a response is parsed. Errors are only logged, and the list is left
     * as it was.
     */
    private void doAsyncDelBrowseRecord(String toType, String browseRecordId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid()); //用户id
        // Null means the toType key is left out of the map entirely, rather than sent as an empty
        // value.
        if (toType != null) {
            map.put("toType", toType);  //传参数
        }
        map.put("browseRecordId", browseRecordId); //要删除的记录id

        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.app.example/app/user/delBrowseRecord")
                    .tag(this)
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The body is read once as a string and trimmed, then parsed into
                            // NormalEntity with Gson.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);

                            NormalEntity responseData = new Gson().fromJson(json,
                                    NormalEntity.class);
                            return responseData;
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // The parsed response's code is not checked here; any response that
                            // reaches onResponse triggers a reload of page 1.
                            mRecyclerView.refresh();

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求错误" + e);

                        }
                    });
        } catch (Exception e) {
            // Failures while building or encrypting the request land here and are only printed, so
            // no refresh happens.
            e.printStackTrace();

        }
    }

    /**
     * Fetches the page in pageNum, which onRefresh has set to 1. A non-empty result replaces the
     * whole list; an empty result, missing data or error code switches ProgressLayout to an empty
     * or error view.
     */
    private void doRefreshData() {
        // Switches back to the content view before the request, so an earlier empty or error view
        // is not left showing during the reload.
        mProgressLayout.showContent();
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid()); //用户id
        map.put("toType", toType);  //传参数
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("收藏传输的值" + URLBuilder.format(map));
        try {
            // A new AES key per request: the map is encrypted with it as data, and the key itself
            // is encrypted with the RSA public key and sent as key.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.app.example/app/user/getBrowseRecord")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myHistoryEntity>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Ends the pull-to-refresh header on failure; without this the spinner
                            // would keep running.
                            mRecyclerView.refreshComplete();
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<myHistoryEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userCollection json的值" + json);
                            // A TypeToken is needed because of generic erasure:
                            // BaseEntity<myHistoryEntity>.class does not exist, and Gson needs the
                            // full type to build the nested data object.
                            BaseEntity<myHistoryEntity> responseData = new Gson().fromJson(json,
                                    new TypeToken<BaseEntity<myHistoryEntity>>() {
                                    }.getType());
                            return responseData;
                        }

                        @Override
                        public void onResponse(BaseEntity<myHistoryEntity> response) {
                            // Putting the constant first keeps a null code from throwing; a null
                            // response or any code other than "200" goes to the error branch.
                            if (null != response && "200".equals(response.getCode())) {
                                if (response.getData() != null) {
                                    if (response.getData().getRecords().size() != 0) {
                                        // Clears before adding, so a refresh never duplicates
                                        // records, then redraws everything with
                                        // notifyDataSetChanged.
                                        mListData.clear();
                                        mListData.addAll(response.getData().getRecords());
                                        myBrowserListAdapter.notifyDataSetChanged();
                                        mProgressLayout.showContent();
                                        showData(response.getData());
                                        mRecyclerView.refreshComplete();
                                    } else {
                                        if (response.getData().getRecords().size() == 0) {
                                            // Counts are still updated on an empty page, so the
                                            // header shows the server's totals even with no
                                            // records. The empty view's button opens MainActivity
                                            // with page "0".
                                            showData(response.getData());
                                            mProgressLayout.showNoCollection(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent = new Intent(MyHistoryListActivity.this, MainActivity.class);
                                                    intent.putExtra("page", "0");
                                                    startActivity(intent);
                                                }
                                            });
                                        }
                                        mRecyclerView.refreshComplete();
                                    }
                                } else {
                                    // Missing data shows the empty view with a click handler that
                                    // does nothing.
                                    mProgressLayout.showNoCollection(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                    mRecyclerView.refreshComplete();
                                }
                            } else {
                                // The error view's click retries by calling refresh(), which runs
                                // onRefresh and this method again.
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mRecyclerView.refresh();

                                    }
                                });
                                mRecyclerView.refreshComplete();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Writes the goods and video counts from the response into the two header counters; called for
     * both non-empty and empty first pages.
     */
    private void showData(myHistoryEntity data) {
        tvColletGoodsNum.setText(data.getGoodsCount());
        tvColletVideoNum.setText(data.getVideoCount());
    }

    /**
     * Appends the page in pageNum to the list. It also restores pull-to-refresh and, where needed,
     * rolls pageNum back, on every callback path.
     */
    private void loadMoreData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid()); //用户id
        map.put("toType", toType);  //传参数
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("收藏传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.app.example/app/user/getBrowseRecord")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myHistoryEntity>>() {

                        @Override
                        public BaseEntity<myHistoryEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userCollection json的值" + json);
                            BaseEntity<myHistoryEntity> responseData = new Gson().fromJson(json,
                                    new TypeToken<BaseEntity<myHistoryEntity>>() {
                                    }.getType());
                            return responseData;
                        }

                        @Override
                        public void onResponse(BaseEntity<myHistoryEntity> response) {
                            if (null != response && (response.getCode()).equals("200")) {
                                if (response.getData() != null && response.getData().getRecords().size() != 0) {
                                    // Captured before addAll so the insert notification covers
                                    // exactly the new rows: 10 existing plus 10 new notifies an
                                    // insert at 10 with count 10.
                                    int start = mListData.size();
                                    mListData.addAll(response.getData().getRecords());
                                    myBrowserListAdapter.notifyItemRangeInserted(start, response.getData().getRecords().size());
                                    mRecyclerView.loadMoreComplete();
                                } else if (response.getData() == null || response.getData().getRecords().size() == 0) {
                                    // Marks the end of the list, so no further load-more is fired.
                                    // pageNum goes back to the last page that returned records.
                                    mRecyclerView.setNoMore(true);
                                    pageNum--;
                                }

                                mProgressLayout.showContent();
                                // Undoes the disable done in onLoadMore now that the page has been
                                // handled.
                                mRecyclerView.setPullRefreshEnabled(true);
                            } else {
                                // Adds the server message when a response exists. The page is
                                // rolled back so the next load-more retries it.
                                ToastUtils.showToast(MyHistoryListActivity.this, "网络异常 :)" + (response != null ? response.getMsg() : ""));
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                                mRecyclerView.setPullRefreshEnabled(true);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Ends both spinners and re-enables pull-to-refresh, since onError
                            // does not say which animation is running.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);

                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else if (pageNum != 1) {
                                LogUtils.i("加载更多的Log");
                                ToastUtils.showToast(MyHistoryListActivity.this, "网络故障,请稍后再试");
                                pageNum--;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Public entry point for reloading page 1 from outside this class; the null check covers calls
     * made before the view field is bound.
     */
    public void doRefresh() {
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

}
