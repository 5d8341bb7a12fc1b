/*
 * Shows home list entries in a two-column grid that does not scroll vertically by itself. initView
 * builds an empty list and the adapter. setData later hands a new list to that adapter, so setData
 * must not run before initView has created itemAdapter.
 */
package com.quaratra.demeanor.ui.fragment.homeFrag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.HomeHospListAdapter;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeDoctorFragment extends BaseFragment {

    RecyclerView mRecyclerView;
    private GridLayoutManager gridLayoutManager;
    private static final String TAG = "HomeDoctorFragment";
    private HomeHospListAdapter itemAdapter;
    private List<HomeListBean> mData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "HomeDoctorFragment===== onCreateView");

    }


    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_doctor_list;
    }

    @Override
    public void initView() {
        mData = new ArrayList<>();
        // canScrollVertically returning false means vertical drags never scroll this grid itself.
        gridLayoutManager = new GridLayoutManager(getActivity(),2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(),10),AuthorUtils.dip2px(getContext(),7),0));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        itemAdapter = new HomeHospListAdapter(getContext(), mData);
        mRecyclerView.setAdapter(itemAdapter);

    }
    public void setData(List<HomeListBean> datas){
        // mData is replaced, not filled, so the empty list given to the adapter constructor is no
        // longer the one held in mData.
        mData=datas;
        itemAdapter.setData(datas);
    }

    public class myReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }

}
