package com.quaratra.demeanor.ui.fragment.doctorDetailFrag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.DoctorDetailEntity;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/** 医生信息:医生证件 */
public class DoctorDetailFrag2 extends BaseFragment {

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
        try {
            OkHttpUtils.post()
                    .url("http://www.app-server.example/app/goods/getDoctorsDetail")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_BYTES", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<DoctorDetailEntity>>() {
                        @Override
                        public BaseEntity<DoctorDetailEntity> parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseEntity<DoctorDetailEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<DoctorDetailEntity> response) {
                            if (response != null && "200".equals(response.getCode()) && getView() != null) {
                                doctorLicence.addAll(response.getData().getDoctor_licence());
                                adapter.notifyDataSetChanged();
                                getView().findViewById(R.id.address_manage_ll).setVisibility(doctorLicence.isEmpty() ? View.VISIBLE : View.GONE);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
