/*
 * Lists a doctor's licence entries. On view creation it connects a vertical RecyclerView to the
 * MyImgAdapter class nested in DoctorDetailFrag3, then requests the same doctor detail that
 * DoctorDetailFrag1 uses. The adapter shares the doctorLicence list, so results reach the screen
 * by appending to that list and notifying the adapter. An empty-state view is shown when no
 * licence comes back.
 */
package com.quaratra.demeanor.ui.fragment.doctorDetailFrag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.ui.activity.DoctorDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 医生信息:医生证件 */
public class DoctorDetailFrag2 extends BaseFragment {

    /**
     * The adapter gets this exact list, so the list must only be changed in place. Assigning a new
     * list would leave the adapter showing the old one.
     */
    private List<String> doctorLicence = new ArrayList<>();
    private DoctorDetailFrag3.MyImgAdapter adapter;

    public static DoctorDetailFrag2 newInstance(String doctorId) {
        DoctorDetailFrag2 fragment = new DoctorDetailFrag2();
        Bundle bundle = new Bundle();
        bundle.putString("doctorId", doctorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        // Reuses the fragment_doctor_detail3 layout, which must contain both myRecyclerView and
        // address_manage_ll, because both are looked up below without null checks.
        return R.layout.fragment_doctor_detail3;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.myRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DoctorDetailFrag3.MyImgAdapter(getContext(), doctorLicence);
        recyclerView.setAdapter(adapter);
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", getArguments().getString("doctorId"));
        params.put("hospitalLongitude", mUtils.getLongitude());
        params.put("hospitalLatitude", mUtils.getLatitude());
        DoctorDetailActivity.getDoctorsDetail(this, params, response -> {
            if (response != null && "200".equals(response.getCode()) && getView() != null) {
                // Appends the licence entries to the shared list, then notifies the adapter.
                // address_manage_ll is visible only when the list is still empty after the append,
                // and hidden otherwise.
                doctorLicence.addAll(response.getData().getDoctor_licence());
                adapter.notifyDataSetChanged();
                getView().findViewById(R.id.address_manage_ll).setVisibility(doctorLicence.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
