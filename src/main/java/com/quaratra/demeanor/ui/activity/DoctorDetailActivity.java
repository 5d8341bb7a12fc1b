/*
 * Shows a doctor's page in a two-column list. initView reads the doctorId extra and wires the
 * adapter, initData sends that id with the stored longitude and latitude, and the reply fills both
 * the doctor field and the adapter. getDoctorsDetail is the shared static request: it encrypts the
 * JSON of the params with a fresh AES key, sends that key RSA-encrypted, parses the body with Gson
 * and hands the result to an OnDoctorDetailListener. Item clicks read goods from the doctor field,
 * so they depend on a load that has succeeded.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.DoctorDetailEntity;
import com.quaratra.demeanor.ui.adapter.DoctorListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/** 医生主页:医生信息和他的项目 */
public class DoctorDetailActivity extends BaseActivity {

    private XRecyclerView mRecyclerView;
    private DoctorListAdapter mAdapter;
    /**
     * Set only when a reply has code "200"; null until then.
     */
    private DoctorDetailEntity doctor;
    private String doctorId;

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    protected void initView() {
        setTitleText("医生主页");
        setBlackVisibility();
        doctorId = getIntent().getStringExtra("doctorId");
        mRecyclerView = findViewById(R.id.xrecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // With refresh and load-more both off, the page loads once, in initData.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new DoctorListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        //项目打开商品详情(第0行是下拉头,第1行是医生信息)
        mAdapter.setOnItemClickListener((view, position) ->
                IntentUtils.IntentToGoodsDetial(this, doctor.getGoods().get(position - 2).getGoods_id(), view));
    }

    @Override
    protected void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("hospitalLongitude", mUtils.getLongitude());
        params.put("hospitalLatitude", mUtils.getLatitude());
        LogUtils.i("获取医生主页 传输的值" + URLBuilder.format(params));
        getDoctorsDetail(this, params, response -> {
            // A null response is ignored silently, and a non-200 code shows the server message as
            // a toast.
            if (response != null && "200".equals(response.getCode())) {
                doctor = response.getData();
                mAdapter.setData(doctor);
            } else if (response != null) {
                ToastUtils.showToast(this, response.getMsg());
            }
        });
    }

    /** 取医生主页数据(医生信息、证件和项目),医生主页、全部项目和医生信息各页共用 */
    public static void getDoctorsDetail(Object tag, Map<String, String> params, OnDoctorDetailListener listener) {
        try {
            // A new AES key for each request encrypts the payload, and the same key travels
            // RSA-encrypted as "key".
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.app-server.example/app/goods/getDoctorsDetail")
                    .tag(tag)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<DoctorDetailEntity>>() {
                        @Override
                        public BaseEntity<DoctorDetailEntity> parseNetworkResponse(Response response) throws Exception {
                            // Reads the body once and parses it as BaseEntity<DoctorDetailEntity>;
                            // a parse failure is thrown out of this method.
                            return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseEntity<DoctorDetailEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<DoctorDetailEntity> response) {
                            listener.onResponse(response);
                        }
                    });
        } catch (Exception e) {
            // Failures while building or encrypting the request are only printed, and the listener
            // is not called.
            e.printStackTrace();
        }
    }

    /** 医生主页数据返回 */
    public interface OnDoctorDetailListener {
        /**
         * Receives the parsed reply, which may carry a non-200 code, so callers check getCode
         * themselves.
         */
        void onResponse(BaseEntity<DoctorDetailEntity> response);
    }
}
