/*
 * Shows a vertical list of doctors and opens DoctorDetailActivity for the tapped row, passing its
 * doctor_id as the doctorId extra. Rows come through setData, before or after the view exists, and
 * instant() hands out one shared instance. setmViewpage must be called before onCreateView, which
 * registers the inflated view with the pager at index 1.
 */
package com.quaratra.demeanor.ui.fragment.homeFrag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.activity.DoctorDetailActivity;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.HomeDoctorListAdapter;
import com.quaratra.praise.view.CustomViewpager;

import java.util.ArrayList;
import java.util.List;

public class TwoFragment extends Fragment{
    private static final String TAG = "HomeDoctorFragment";
    /**
     * Set by ButterKnife.bind through TwoFragment_ViewBinding; initView relies on it being bound
     * first.
     */
    RecyclerView mRecyclerView;
    private static TwoFragment twoFragment;
    private GridLayoutManager gridLayoutManager;
    private CustomViewpager mViewpage = null;
    private HomeDoctorListAdapter itemAdapter;
    /**
     * Rows backing the adapter; tap positions index straight into this list.
     */
    private List<HomeListBean> mData=new ArrayList<>();
    public void setmViewpage(CustomViewpager mViewpage) {
        this.mViewpage = mViewpage;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_doctor_list, null);
        ButterKnife.bind(this,view);
        // Dereferences mViewpage, so setmViewpage must have been called beforehand.
        mViewpage.setObjectForPosition(view,1);
        initView();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "HomeDoctorFragment===== onCreateView");
    }


        public class myReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context con, Intent intent) {

        }
    }

    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        itemAdapter = new HomeDoctorListAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeDoctorListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view,int position) {
                //跳转到详情页面
                Intent intent=new Intent(getContext(),DoctorDetailActivity.class);
                // Reads mData at the moment of the tap, so the list from the latest setData
                // decides which doctor opens.
                intent.putExtra("doctorId",mData.get(position).getDoctor_id());
                getContext().startActivity(intent);
            }
        });

        }

    /**
     * Replaces the list and, if the adapter already exists, gives it the new rows and redraws.
     * Calls made earlier only store the list for initView to use.
     */
    public void setData(List<HomeListBean> news) {
        mData = news;
        if (itemAdapter != null){
            itemAdapter.setData(news);
            itemAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Returns one static instance, creating it on the first call.
     */
    public static Fragment instant() {
        if (twoFragment ==null){
            twoFragment=new TwoFragment();
        }
        return twoFragment;
    }
}
