/*
 * Shows one of three lists of the current user's videos, chosen by the integer tag passed to
 * getInitialize. Tag 1 uses a single column with WorksRecyclerViewAdapter, and any other tag uses
 * a three-column grid with RecyclerViewAdapter. doAsyncGetData loads the first page and replaces
 * the shared datas list, while loadMoreData, driven by the XRecyclerView load-more callback,
 * appends the next page of 30 items. Both requests send the same page and user parameters,
 * AES-encrypted with a fresh key that is itself RSA-encrypted, and both parse the reply with Gson
 * into BaseListEntity. Both adapters and VideoPlayActivity read the one datas list, so clicked
 * positions map straight into it.
 */
package com.quaratra.demeanor.ui.adapter.mineAdapter;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.LazyLoadFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.ui.activity.VideoPlayActivity;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

public class MineInfoFragment extends LazyLoadFragment {
    private static final String TAG = "MineInfoFragment";
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewAdapter itemAdapter;
    private WorksRecyclerViewAdapter trendItemAdapter;

    /**
     * Page to request next: reset to 1 by refresh, raised by load-more, and lowered again when a
     * load-more page comes back empty.
     */
    public int pageNum = 1;
    /**
     * Items per page sent to the server; loadMoreData appends one page of this size at a time.
     */
    public int pageSize = 30;
    /**
     * Selects endpoint and layout: 0 is the participant list, 1 the dynamic list, 2 the like list.
     * initView reads it back from the arguments.
     */
    public int tag;
    /**
     * Endpoint path set by each request from tag; a tag outside 0 to 2 leaves the previous path,
     * which is null before the first request.
     */
    private String url;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * The single list shared by both adapters and handed to VideoPlayActivity on click; requests
     * clear and refill it in place.
     */
    private ArrayList<VideoListBean> datas = new ArrayList<VideoListBean>();

    /**
     * Stores tag in the field and also in the arguments Bundle, so initView can read it back when
     * the system recreates the fragment from its arguments without calling this factory.
     */
    public static MineInfoFragment getInitialize(int tag){
        MineInfoFragment mineInfoFragment=new MineInfoFragment();
        mineInfoFragment.tag = tag;
        Bundle args = new Bundle();
        args.putInt("tag", tag);
        mineInfoFragment.setArguments(args);
        Log.i(TAG, "getInitialize: "+tag);
        return mineInfoFragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_info_three;
    }


    @Override
    protected void lazyLoad() {
        doAsyncGetData();
    }

    /*个人中心页面刷新方法*/
    public void doRefresh(){
        if (mRecyclerView!=null){
            pageNum = 1;
            doAsyncGetData();
        }
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // The current field value is the default, so a Bundle without "tag" keeps whatever was
            // already set.
            tag = getArguments().getInt("tag", tag);
        }

        mRecyclerView.setHasFixedSize(true);
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(getActivity(), 2), AuthorUtils.dip2px(getActivity(), 2), 0);
        mRecyclerView.addItemDecoration(decoration);

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);
        decoration.setCurrentChildPosition(0);
        mRecyclerView.setHasFixedSize(true);
        // Only one of the two adapter fields is set here, and later code picks the adapter by
        // testing which field is non-null.
        if (tag == 1) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
            trendItemAdapter = new WorksRecyclerViewAdapter(getActivity(), datas);
            mRecyclerView.setAdapter(trendItemAdapter);
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            itemAdapter = new RecyclerViewAdapter(getActivity(), datas);
            mRecyclerView.setAdapter(itemAdapter);
        }


    }

    @Override
    protected void initData() {
        doAsyncGetData();
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                // Advances the page before the delayed request, so loadMoreData sends the new
                // number; after the first page, pageNum becomes 2.
                pageNum = pageNum + 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "onLoadMore : " + pageNum);
                        loadMoreData();
                        // Pull-to-refresh stays off while the page loads; every callback path in
                        // loadMoreData turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });

        // Listeners are attached only to an adapter that initView has already created; if initView
        // has not run, no click handling is set.
        if (itemAdapter != null) {
            itemAdapter.setOnItemClickListener(new RecyclerViewAdapter.onItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position - 1 turns the clicked position into an index into datas, so
                    // position 1 opens datas[0].
                    VideoPlayActivity.forwardVideoPlay(getContext(), null, position - 1, 0, datas, tag, UserUtils.getInstance().getUid());
                }
            });
        }
        if (trendItemAdapter != null) {
            trendItemAdapter.setOnItemClickListener(new WorksRecyclerViewAdapter.onItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Same offset as above, but the tag is passed as 1, because this adapter
                    // exists only when tag is 1.
                    VideoPlayActivity.forwardVideoPlay(getContext(), null, position - 1, 0, datas, 1, UserUtils.getInstance().getUid());
                }
            });
        }
    }


    /**
     * 不是第一页的比如第2页的数据，放在集合中在原先的基础上加上一页30条数据
     */
    private void loadMoreData() {
        // Builds the same parameters as doAsyncGetData, with pageNum already advanced by
        // onLoadMore.
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("userId", mUtils.getUid());
        if (tag == 0) {
            url = "/app/user/getParticipantList";
        } else if (tag == 1) {
            // For the dynamic list, othersUserId is set to the logged-in user's own uid.
            map.put("othersUserId", UserUtils.getInstance().getUid());
            url = "/app/user/getDynamiList";
        } else if (tag == 2) {
            url = "/app/user/getLikeList";
        }
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(map)+"===== "+tag+"    url : "+url);
        try {
            // A new AES key per request encrypts the formatted map sent as "data", and the
            // RSA-encrypted key is sent as "key" so the server can decrypt it.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.server.example" + url)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<VideoListBean>>() {

                        @Override
                        public BaseListEntity<VideoListBean> parseNetworkResponse(Response response) throws Exception {
                            // The trimmed body is parsed through a TypeToken so that Gson builds a
                            // typed VideoListBean list despite generic erasure.
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值"+json);

                            Gson gson = new Gson();
                            BaseListEntity<VideoListBean> myResponse = gson.fromJson(json, new TypeToken<BaseListEntity<VideoListBean>>() {
                            }.getType());
                            return myResponse;
                        }


                        @Override
                        public void onResponse(BaseListEntity<VideoListBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    // A non-empty page is appended and whichever adapter exists is
                                    // notified; an empty or missing page ends paging.
                                    if (response.getData() != null && response.getData().size() != 0) {
                                        datas.addAll(response.getData());
                                        if (itemAdapter != null) {
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                        if (trendItemAdapter != null) {
                                            trendItemAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.loadMoreComplete();
                                        mRecyclerView.setPullRefreshEnabled(true);

                                    } else {
                                        mRecyclerView.setNoMore(true);
                                        // Undoes the increment from onLoadMore: if page 3 comes
                                        // back empty, pageNum returns to 2, so a later load-more
                                        // asks for page 3 again.
                                        pageNum = pageNum - 1;
                                        mRecyclerView.setPullRefreshEnabled(true);

                                    }
                                    return;
                                }
                            }
                            // Reached for a null response or a code other than "200"; the list is
                            // left as it was.
                            Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                            mRecyclerView.setPullRefreshEnabled(true);

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * 个人中心列表网络请求
     */
    private void doAsyncGetData() {

        // Empties the shared list before the request so the old items disappear at once; if the
        // request then fails, the list stays empty.
        if (itemAdapter != null) {
            datas.clear();
            itemAdapter.setData(datas);

        }
        if (trendItemAdapter != null) {
            datas.clear();
            trendItemAdapter.setData(datas);
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("userId", mUtils.getUid());
        if (tag == 0) {
            url = "/app/user/getParticipantList";
        } else if (tag == 1) {
            map.put("othersUserId", UserUtils.getInstance().getUid());
            url = "/app/user/getDynamiList";
        } else if (tag == 2) {
            url = "/app/user/getLikeList";
        }
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(map)+"===== "+tag+"    url : "+url);
        try {
            // Same encrypted request as loadMoreData, but the result replaces the list instead of
            // being appended.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.server.example" + url)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<VideoListBean>>() {

                        @Override
                        public BaseListEntity<VideoListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值"+json);

                            Gson gson = new Gson();
                            BaseListEntity<VideoListBean> myResponse = gson.fromJson(json, new TypeToken<BaseListEntity<VideoListBean>>() {
                            }.getType());
                            return myResponse;
                        }


                        @Override
                        public void onResponse(BaseListEntity<VideoListBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    // A null data list leaves datas and the no-data view
                                    // untouched; an empty list clears datas and shows rlNoData.
                                    if (response.getData() != null) {
                                        datas.clear();

                                        datas.addAll(response.getData());
                                        if (datas.size() > 0) {
                                            if (itemAdapter != null) {
                                                itemAdapter.setData(datas);
                                            }
                                            if (trendItemAdapter != null) {
                                                trendItemAdapter.setData(datas);
                                            }
                                            rlNoData.setVisibility(View.GONE);
                                        }else{
                                            rlNoData.setVisibility(View.VISIBLE);
                                        }


                                    }
                                    // refreshComplete runs on each callback outcome (success,
                                    // another code, or a network error), so the refresh header
                                    // stops in every case.
                                    mRecyclerView.refreshComplete();
                                    return;
                                }
                            }
                            Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                            mRecyclerView.refreshComplete();

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                            mRecyclerView.refreshComplete();


                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
