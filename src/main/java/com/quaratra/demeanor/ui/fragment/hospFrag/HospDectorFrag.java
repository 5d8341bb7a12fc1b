/*
 * Lists the doctors of one hospital in a paged, pull-to-refresh XRecyclerView and opens a doctor's
 * detail screen on tap. A refresh resets pageNum to 1 and replaces the list through doRefreshData;
 * a load-more raises pageNum and appends rows through loadMoreData. Both post the hospital id,
 * paging values and the user's stored coordinates to the same endpoint, 500 ms after the gesture.
 * pageNum is the shared state: a failed or empty load-more steps it back so the same page is
 * requested again. Pull-to-refresh is turned off while a load-more runs and turned back on when it
 * ends.
 */
package com.quaratra.demeanor.ui.fragment.hospFrag;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.base.MyApplication;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.activity.DoctorDetailActivity;
import com.quaratra.demeanor.ui.adapter.hospDetailsAdapter.HospDoctorListAdapter;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

public class HospDectorFrag extends BaseFragment {
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    private HospDoctorListAdapter mAdapter;
    private String hospitalId=null;
    /**
     * Page currently requested, starting at 1. Each request asks for pageSize rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private int flag;

    /**
     * Stores flag and hospitalId both in fields and in the arguments bundle. This lets initView
     * restore them when the framework recreates the fragment with its no-argument constructor and
     * the same arguments.
     */
    public static HospDectorFrag instant(int flag,String hospitaId) {
        HospDectorFrag hospDectorfrag = new HospDectorFrag();
        hospDectorfrag.flag = flag;
        hospDectorfrag.hospitalId = hospitaId;
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putString("hospitalId", hospitaId);
        hospDectorfrag.setArguments(args);
        return hospDectorfrag;
    }

    List<HomeListBean> mList=new ArrayList<>();
    @Override
    public void initView() {
        super.initView();
        // Values from the arguments overwrite the fields, which are empty on a recreated instance.
        if (getArguments() != null) {
            flag = getArguments().getInt("flag");
            hospitalId = getArguments().getString("hospitalId");
        }
        // Moves the progress/error layout down by the y360 dimension so it sits below the reserved
        // placeholder area.
        int statusBarHeight1 = getResources().getDimensionPixelOffset(R.dimen.y360);//占位的高度
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, statusBarHeight1, 0, 0);
        mProgressLayout.setLayoutParams(params);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // A single-column grid, so each doctor takes one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        mAdapter=new HospDoctorListAdapter(getContext(),mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HospDoctorListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

          // Closes an open doctor detail screen before opening the new one. The listener's
          // position is one past the list index, so tapping position 1 opens mList.get(0).
          finishAty();
          IntentUtils.IntentToDoctorDetial(getContext(),mList.get(position-1).getDoctor_id());




            }
        });
    }

    private void finishAty() {
        // Scans the application's activity stack and finishes only the first DoctorDetailActivity
        // found; the break stops the scan after one.
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof DoctorDetailActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                break;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts paging from the first page. The fetch runs 500 ms
                // later.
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

                // Raised before the request so loadMoreData asks for the next page. Its callbacks
                // lower it again on failure or on an empty page.
                pageNum++;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while the page loads. Every outcome handled in
                        // loadMoreData's callbacks turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);

            }
        });
        // Starts the first page load through the listener's onRefresh.
        mRecyclerView.refresh();
    }

    private void doRefreshData() {
        Map<String,String> mMap=new HashMap<>();
        // Coordinates are sent as the strings stored in mUtils. pageNum and pageSize are sent as
        // decimal strings.
        mMap.put("hospitalId",hospitalId);
        mMap.put("pageNum", String.valueOf(pageNum));
        mMap.put("pageSize", String.valueOf(pageSize));
        mMap.put("hospitalLongitude", mUtils.getLongitude());
        mMap.put("hospitalLatitude", mUtils.getLatitude());
        LogUtils.i("传输的值" + URLBuilder.format(mMap));
        try {
            // The formatted map is sent as the data parameter, with an RSA-encrypted key parameter
            // beside it.
            OkHttpUtils.post().url("https://api.service.example/app/goods/getHospitalDoctors")
                    .addParams("data", URLBuilder.format(mMap))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            // Reads the whole body once and maps the JSON onto BaseListEntity of
                            // HomeListBean. Gson's TypeToken is used so the generic row type is
                            // kept.
                            String string = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + string);
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType();
                            BaseListEntity<HomeListBean> baseListEntity = gson.fromJson(string, type);
                            return baseListEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // Only code "200" counts as success. Any other code, or a null
                            // response, leads to the error page.
                            if (null != response && response.getCode().equals("200")) {

                                if (null != response.getData()) {
                                    // A refresh replaces the whole list: old rows are dropped
                                    // before the new page is added. The content view is shown only
                                    // when the page has rows.
                                    mList.clear();

                                    if(response.getData().size()!=0){

                                        mList.addAll(response.getData());
                                        mAdapter.setData(mList);

                                        mProgressLayout.showContent();


                                    }



                                }

                                // The refresh spinner is stopped on success here and on failure in
                                // the else branch.
                                mRecyclerView.refreshComplete();

                            } else {
                                if (null != response) {
                                    ToastUtils.showToast(getActivity(), response.getMsg());
                                }
                                // Retry clears any shown rows and triggers a new refresh, which
                                // resets pageNum to 1.
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (null!=mList&&!mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }

                                        mRecyclerView.refresh();
                                    }
                                });//请求异常显示网络异常页面
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A canceled call shows no error page, but the spinner is still
                            // stopped below.
                            if (call.isCanceled()){
                                call.cancel();
                            }else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (null!=mList&&!mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }

                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadMoreData() {
        Map<String,String> mMap=new HashMap<>();
        mMap.put("hospitalId",hospitalId);
        mMap.put("pageNum", String.valueOf(pageNum));
        mMap.put("pageSize", String.valueOf(pageSize));
        mMap.put("hospitalLongitude", mUtils.getLongitude());
        mMap.put("hospitalLatitude", mUtils.getLatitude());
        LogUtils.i("传输的值" + URLBuilder.format(mMap));
        try {
            // Unlike doRefreshData, each load-more draws a new AES key. The map is AES-encrypted
            // with that key, and the key itself is RSA-encrypted.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://api.service.example/app/goods/getHospitalDoctors")
                    .addParams("data", AESUtils.encryptData(aesKey,URLBuilder.format(mMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String string = response.body().string().trim();
                            LogUtils.i("userOrders json的值" + string);
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType();
                            BaseListEntity<HomeListBean> baseListEntity = gson.fromJson(string, type);
                            return baseListEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (null != response && response.getCode().equals("200")) {

                                if (null != response.getData()) {

                                    // A non-empty page is appended after the rows already shown.
                                    if (response.getData().size() != 0) {

                                        mList.addAll(response.getData());
                                        mAdapter.notifyDataSetChanged();
                                        mRecyclerView.loadMoreComplete();

                                    } else if (response.getData().size() == 0) {

                                        // An empty page marks the end of the list and steps
                                        // pageNum back to the last page that had rows. For
                                        // example, if pageNum 3 comes back empty, it drops to 2.
                                        mRecyclerView.setNoMore(true);
                                        pageNum--;
                                    }

                                }


                                // Turns pull-to-refresh back on after onLoadMore switched it off.
                                mProgressLayout.showContent();
                                mRecyclerView.setPullRefreshEnabled(true);
                            } else {
                                if (null != response) {
                                    ToastUtils.showToast(getActivity(), "异常 :)" + response.getMsg());
                                }
                                // A non-200 reply also steps pageNum back, so the next load-more
                                // requests the same page again.
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                                mRecyclerView.setPullRefreshEnabled(true);
                            }


                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // These two calls run before the cancel check, so they also happen for
                            // canceled calls.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);

                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {

                                // pageNum is stepped back only when it is above 1. For example, a
                                // refresh sets it to 1 and one load-more makes it 2; a network
                                // failure then returns it to 1 and shows a toast.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                                    pageNum--;

                                }

                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public int initLayoutId() {
        return R.layout.fragment_doctor_list;
    }


}
