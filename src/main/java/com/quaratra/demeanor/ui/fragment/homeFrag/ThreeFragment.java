/*
 * Shows a vertical list of HomeListBean hospital rows and opens a hospital's detail screen when a
 * row is tapped, but only once a non-zero latitude or longitude is known. Coordinates come from
 * UserUtils when it holds both values; otherwise a location request is sent, and its reply
 * completes the waiting tap. The host must call setmViewpage before the view is created. setData
 * may be called before or after the view exists.
 */
package com.quaratra.demeanor.ui.fragment.homeFrag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.entity.LocitionBean;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.HomeHospListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.UserUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.view.CustomViewpager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ThreeFragment extends BaseFragment{
    private static final String TAG = "HomeHospFragment";
    RecyclerView mRecyclerView;
    /**
     * Single instance shared by every caller of instant().
     */
    private static ThreeFragment threeFragment;
    private HomeHospListAdapter itemAdapter;
    private CustomViewpager mViewpage = null;
    private List<HomeListBean> news=new ArrayList<>();
    private double latitude,longitude;
    /**
     * Row index of a tap that is still waiting for coordinates, or -1 if none is waiting. The
     * click listener sets it, and whichever of the click handler or the location reply navigates
     * first resets it.
     */
    private int pendingPosition = -1;
    public void setmViewpage(CustomViewpager mViewpage) {
        this.mViewpage = mViewpage;
    }
    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_hosp_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_home_hosp_list,null);
        ButterKnife.bind(this,view);
        // Registers this page's view with the host pager at index 2. mViewpage must already be set
        // through setmViewpage, or this call throws a NullPointerException.
        mViewpage.setObjectForPosition(view,2);
        initView();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        Log.i(TAG, "initData: ThreeFragment");
    }

    private void location() {
        mUtils = UserUtils.getInstance();
        // Both stored strings must be present before they are parsed. Otherwise the fields keep
        // their previous values and a server lookup starts.
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null ) { //获取经纬度
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude =Double.parseDouble(mUtils.getLongitude());
        } else {
            doAsyncGetLoc();
        }
    }

    private void doAsyncGetLoc() {
        OkHttpUtils.post().url("https://api.service.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        String string = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + string);
                        Gson gson = new Gson();
                        Type type = new TypeToken<BaseEntity<LocitionBean>>(){}.getType();
                        BaseEntity<LocitionBean> baseEntity = gson.fromJson(string, type);
                        return baseEntity;
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> response) {
                        // Coordinates are stored even when no tap is pending, so later taps can
                        // navigate without waiting.
                        if (response.getData() !=null) {
                            longitude = response.getData().getLongitude();
                            latitude = response.getData().getLatitude();
                            // Completes a tap made while the coordinates were still zero. For
                            // example, a tap on row 3 with no stored location leaves
                            // pendingPosition at 3; this reply sets non-zero coordinates, resets
                            // it to -1 and opens row 3's hospital. The reset comes before
                            // navigation so the same tap never navigates twice.
                            if (pendingPosition >= 0 && (latitude != 0 || longitude != 0)) {
                                int position = pendingPosition;
                                pendingPosition = -1;
                                IntentUtils.IntentToHospDeatils(getContext(), news.get(position).getHospital_id());
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);

                    }
                });

    }

    @Override
    public void initView() {
        //rv布局方式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        //homeRv加载适配器
        itemAdapter=new HomeHospListAdapter(getContext(),news);
        mRecyclerView.setAdapter(itemAdapter);

        //homeRv item的点击事件
        itemAdapter.setOnItemClickListener(new HomeHospListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Recorded before location() runs so that an asynchronous reply can finish this
                // tap if coordinates are not yet known.
                pendingPosition = postion;
                location();
                // If coordinates are already non-zero, from UserUtils or an earlier reply,
                // navigation happens now. Clearing the pending tap stops a location reply started
                // by this same click from opening the page a second time.
                if (latitude != 0 || longitude != 0){
                    pendingPosition = -1;
                    IntentUtils.IntentToHospDeatils(getContext(),news.get(postion).getHospital_id());
                }
            }
        });
    }

    public void setData(List<HomeListBean> data) {
        // Keeps the reference so a later initView builds its adapter from this list, and clicks
        // index into the same rows. The adapter is updated only if initView has already run.
        news = data;
        if (itemAdapter != null){
            itemAdapter.setData(data);
            itemAdapter.notifyDataSetChanged();
        }
    }

    public static Fragment instant() {
        // Creates one shared fragment on the first call. Later calls return that same object,
        // together with its list and coordinates.
        if (threeFragment == null) {
            threeFragment = new ThreeFragment();
        }
        return threeFragment;
    }
}
