/*
 * Shows a paged, pull-to-refresh list for one hospital, either goods (flag 0) or doctors (any
 * other flag), loaded from a server with encrypted request parameters. The factory stores the flag
 * and hospital id, initView restores them and builds the adapter, and initData registers a
 * broadcast receiver that sets a search term and triggers a refresh. lazyLoad wires the refresh
 * and load-more listeners and starts the first refresh. doRefreshData replaces the list with page
 * one, while loadMoreData appends the next page. The methods share pageNum, searchContent, url and
 * mList, which the adapter reads directly.
 */
package com.quaratra.demeanor.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.LazyLoadFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.HospSearchListBean;
import com.quaratra.demeanor.ui.activity.DoctorDetailActivity;
import com.quaratra.demeanor.ui.activity.HospSearchListActivity;
import com.quaratra.demeanor.ui.adapter.HospSearchListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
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
import com.quaratra.demeanor.ui.activity.PayResultActivity;

/**
 * @描述:医院搜索结果列表
 */
public class HospSearchListFrag extends LazyLoadFragment {
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    /**
     * flag picks the endpoint, the search parameter name and the click target; pageNum is the
     * 1-based page sent with the next request and is stepped back when a load-more returns nothing
     * or fails; pageSize is a fixed 10 rows per request.
     */
    private int flag,pageNum=1,pageSize=10;
    HospSearchListAdapter mAdapter;
    /**
     * The list is passed to the adapter once and then changed only in place (clear/addAll), so the
     * adapter keeps seeing the current rows.
     */
    List<HospSearchListBean> mList;
    /**
     * searchContent stays null until the receiver sets it; while it is null, requests carry no
     * name filter.
     */
    private String state,hospitalId,searchContent;
    private DynamicReceiver dynamicReceiver;
    /**
     * Each request method sets url just before posting, so the value always matches the current
     * flag.
     */
    private String url;
    private Intent intent;

    /**
     * The values are written both to the fields and to the arguments bundle, because a fragment
     * recreated by the system loses its fields and only gets them back when initView reads the
     * bundle.
     */
    public static HospSearchListFrag instant(int flag, String hospitalId) {
        HospSearchListFrag hospSearchListFrag = new HospSearchListFrag();
        hospSearchListFrag.flag = flag;
        hospSearchListFrag.hospitalId = hospitalId;
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putString("hospitalId", hospitalId);
        hospSearchListFrag.setArguments(args);
        return hospSearchListFrag;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // The current field values serve only as defaults if a key is missing from the bundle.
            flag = getArguments().getInt("flag", flag);
            hospitalId = getArguments().getString("hospitalId", hospitalId);
        }
        mList = new ArrayList<>();
        state = getActivity().getIntent().getStringExtra("state");
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(ms);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter constructor needs a HospSearchListActivity, so this fragment must be hosted
        // by that activity or the cast throws ClassCastException.
        mAdapter = new HospSearchListAdapter((HospSearchListActivity) getActivity(), mList, mUtils,flag);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HospSearchListAdapter.MineOrderAllClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Click positions are one ahead of mList indexes, so the first data row, reported
                // as position 1, reads mList index 0.
                if (flag == 0){
                    IntentUtils.IntentToOtherGoodsDetial(getContext(),mList.get(position-1).getGoods_id());
                }else {
                    Intent intent = new Intent(getContext(), DoctorDetailActivity.class);
                    intent.putExtra("doctorId", mList.get(position-1).getDoctor_id());
                    getContext().startActivity(intent);
                }
            }
        });

    }

    @Override
    protected void initData() {
        // The receiver is registered on the host activity, and onDestroyView unregisters this same
        // instance; unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this registration must happen before every onDestroyView.
        dynamicReceiver=new DynamicReceiver();
        // 实例化过滤器并设置要过滤的广播
        IntentFilter intentFilterDate=new IntentFilter();
        // Senders must broadcast this exact action; the receiver reads the optional
        // "searchContent" extra.
        intentFilterDate.addAction("CN.YJ.ROBUST.REFRESHDATA");
        getActivity().registerReceiver(dynamicReceiver, intentFilterDate);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(dynamicReceiver);// 取消注册
    }


    @Override
    protected void lazyLoad() {
        // The listener is attached before refresh() below, so that first refresh goes through
        // onRefresh and starts from page 1.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // The Handler posts to the current thread's looper, so the request starts about
                // 500 ms later on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // pageNum is raised before the request so loadMoreData asks for the next page,
                // e.g. 1 to 2; the callbacks lower it back to 1 if page 2 is empty or fails.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a load-more is pending; every
                        // loadMoreData callback path except the cancelled one turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);

            }
        });
        mRecyclerView.refresh();

    }

    //1.刷新
    private void doRefreshData() {
        mProgressLayout.showContent();
        // The hospital id, paging values and the coordinates from mUtils go into every request.
        final Map<String, String> datas = new HashMap<>();
        datas.put("hospitalId", hospitalId);//医院id
        datas.put("pageNum", String.valueOf(pageNum));
        datas.put("pageSize", String.valueOf(pageSize));
        datas.put("hospitalLongitude", mUtils.getLongitude());
        datas.put("hospitalLatitude", mUtils.getLatitude());
        // Goods use goodsName and doctors use doctorName as the filter key; with no search term,
        // the endpoint gets no filter.
        if (flag == 0){
            url = "/app/goods/getHospitalGoods";
            if (searchContent != null){
                datas.put("goodsName", searchContent);//商品名称，根据输入值搜索
            }
        }else {
            url = "/app/goods/getHospitalDoctors";
            if (searchContent != null){
                datas.put("doctorName", searchContent);//医生名称，根据输入值搜索
            }
        }

        LogUtils.i("传输的值" + URLBuilder.format(datas));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            // A new random AES key encrypts the formatted parameters for each request, and the AES
            // key itself is RSA-encrypted with the public key; both go as form fields "data" and
            // "key". Tagging with the fragment lets OkHttpUtils cancel the calls by tag.
            OkHttpUtils
                    .post()
                    .url("https://www.shop-service.example" + url)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(datas)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HospSearchListBean>>() {
                        @Override
                        public BaseListEntity<HospSearchListBean> parseNetworkResponse(Response response) throws Exception {
                            // Gson uses the TypeToken to keep the generic element type, and it
                            // returns null for an empty body, which onResponse handles as a
                            // failure.
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders --- json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseListEntity<HospSearchListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HospSearchListBean> doctorMineBeanBaseListEntity) {

                            // Success means a non-null entity whose code string equals "200".
                            if (doctorMineBeanBaseListEntity != null && doctorMineBeanBaseListEntity.getCode().equals("200")) {
                                // The list is cleared before new rows are added, so a refresh
                                // replaces the rows instead of appending; if data is null, the
                                // list stays empty and neither content nor the none view is
                                // switched.
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                                if (doctorMineBeanBaseListEntity.getData() != null) {
                                    if (doctorMineBeanBaseListEntity.getData().size() != 0) {
                                        mList.addAll(doctorMineBeanBaseListEntity.getData());
                                        mAdapter.notifyDataSetChanged();
                                        mProgressLayout.showContent();
                                    } else if (doctorMineBeanBaseListEntity.getData().size() == 0) {
                                        mAdapter.notifyDataSetChanged();
                                        mProgressLayout.showNone(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        });
                                    }
                                }
                                // refreshComplete runs in every response branch, so the header
                                // spinner always stops.
                                mRecyclerView.refreshComplete();

                            } else {
                                // On a server error, a toast shows the server message when one
                                // exists, and the error view offers a retry that clears the rows
                                // and refreshes again.
                                if (doctorMineBeanBaseListEntity != null) {
                                    ToastUtils.showToast(getActivity(), doctorMineBeanBaseListEntity.getMsg());
                                }
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mList !=null){
                                            if (!mList.isEmpty()){
                                                mList.clear();
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        // refresh() goes back through onRefresh, so the retry
                                        // resets pageNum to 1.
                                        mRecyclerView.refresh();
                                    }
                                });
                                mRecyclerView.refreshComplete();
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call shows no error view; it only stops the spinner and
                            // logs.
                            if(call.isCanceled()){
                                call.cancel();
                            }else{
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mList !=null){
                                            if (!mList.isEmpty()){
                                                mList.clear();
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //2.加载更多
    private void loadMoreData() {
        // The parameters match a refresh except that pageNum has already been raised by
        // onLoadMore.
        final Map<String, String> datas = new HashMap<>();
        datas.put("hospitalId", hospitalId);//医院id
        datas.put("pageNum", String.valueOf(pageNum));
        datas.put("pageSize", String.valueOf(pageSize));
        datas.put("hospitalLongitude", mUtils.getLongitude());
        datas.put("hospitalLatitude", mUtils.getLatitude());
        if (flag == 0){
            url = "/app/goods/getHospitalGoods";
            if (searchContent != null){
                datas.put("goodsName", searchContent);//商品名称，根据输入值搜索
            }
        }else {
            url = "/app/goods/getHospitalDoctors";
            if (searchContent != null){
                datas.put("doctorName", searchContent);//医生名称，根据输入值搜索
            }
        }

        LogUtils.i("传输的值" + URLBuilder.format(datas));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.shop-service.example" + url)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(datas)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HospSearchListBean>>() {
                        @Override
                        public BaseListEntity<HospSearchListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseListEntity<HospSearchListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HospSearchListBean> doctorMineBeanBaseListEntity) {

                            if (doctorMineBeanBaseListEntity != null && doctorMineBeanBaseListEntity.getCode().equals("200")) {

                                if (doctorMineBeanBaseListEntity.getData() != null) {
                                    // A non-empty page is appended after the existing rows rather
                                    // than replacing them.
                                    if (doctorMineBeanBaseListEntity.getData().size() != 0) {
                                        mList.addAll(doctorMineBeanBaseListEntity.getData());
                                        mAdapter.notifyDataSetChanged();
                                        mRecyclerView.loadMoreComplete();
                                    } else if (doctorMineBeanBaseListEntity.getData().size() == 0) {
                                        // An empty page marks the list as having no more data and
                                        // steps pageNum back, e.g. an empty page 3 leaves pageNum
                                        // at 2.
                                        mRecyclerView.setNoMore(true);
                                        pageNum--;
                                    }
                                }
                                mProgressLayout.showContent();
                                // Pull-to-refresh is turned back on here after onLoadMore turned
                                // it off.
                                mRecyclerView.setPullRefreshEnabled(true);

                            } else {
                                if (doctorMineBeanBaseListEntity != null) {
                                    ToastUtils.showToast(getActivity(), "异常 :)" + doctorMineBeanBaseListEntity.getMsg());
                                }
                                // A rejected page is rolled back so a later load-more asks for the
                                // same page again.
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                                mRecyclerView.setPullRefreshEnabled(true);
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // The footer spinner stops and pull-to-refresh comes back on before
                            // anything else, including on cancellation.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if(call.isCanceled()){
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            }else{
                                // The page is stepped back only while it is above 1, so a refresh
                                // that reset pageNum to 1 during this request cannot push it to 0.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }

                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Lets the host trigger a reload; the null check covers calls made before the view is bound.
     */
    public void doRefresh() {
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_cashcoupon;
    }


    /**
     * As an inner class, the receiver writes the fragment's searchContent and then refreshes, so
     * the next request uses the new term; a broadcast without the extra sets it to null and drops
     * the filter.
     */
    class DynamicReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            searchContent = intent.getStringExtra("searchContent");

            mRecyclerView.refresh();
        }
    }
}
