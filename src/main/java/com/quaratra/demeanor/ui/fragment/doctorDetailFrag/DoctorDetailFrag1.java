/*
 * Shows a doctor's basic information. It reads the doctor id from the fragment arguments and
 * requests the doctor detail along with the stored longitude and latitude. The name, qualification
 * number and specialty then go into a single text view.
 */
package com.quaratra.demeanor.ui.fragment.doctorDetailFrag;

import android.os.Bundle;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.entity.DoctorDetailEntity;
import com.quaratra.demeanor.ui.activity.DoctorDetailActivity;

import java.util.HashMap;
import java.util.Map;

/** 医生信息:基础信息 */
public class DoctorDetailFrag1 extends BaseFragment {

    /**
     * Stores the id under the "doctorId" key, which initData reads back. If the fragment is
     * created without this factory, getArguments() returns null and initData fails.
     */
    public static DoctorDetailFrag1 newInstance(String doctorId) {
        DoctorDetailFrag1 fragment = new DoctorDetailFrag1();
        Bundle bundle = new Bundle();
        bundle.putString("doctorId", doctorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_doctor_detail1;
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", getArguments().getString("doctorId"));
        params.put("hospitalLongitude", mUtils.getLongitude());
        params.put("hospitalLatitude", mUtils.getLatitude());
        DoctorDetailActivity.getDoctorsDetail(this, params, response -> {
            // The callback can arrive after the view is gone, so getView() is checked before the
            // lookup. A null or non-200 response leaves the text unchanged.
            if (response != null && "200".equals(response.getCode()) && getView() != null) {
                DoctorDetailEntity data = response.getData();
                ((TextView) getView().findViewById(R.id.tv_content)).setText(data.getDoctor_name()
                        + "\n资质编号：" + data.getDoctor_num() + "\n擅长：" + data.getDoctor_describe());
            }
        });
    }
}
