/*
 * Builds the refund request screen for one order, whose id comes from the launching intent. On
 * start it fetches the refund instructions and two lists of reasons, and shows them in two
 * vertical lists. On submit it sends the order id with the ids of the two checked reasons. Each
 * request puts the parameter map, AES-encrypted with a key from PayResultActivity.randomAesKey(),
 * in "data" and that key, RSA-encrypted, in "key", then parses the JSON reply with Gson. After a
 * successful refund, open order list and order detail screens are finished, and this screen closes
 * 400 ms later.
 */
package com.quaratra.demeanor.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.MyApplication;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.RefundReasonEntity;
import com.quaratra.demeanor.ui.adapter.RefundReasonAdaptet;
import com.quaratra.demeanor.ui.adapter.RefundReasonListAdaptet;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能:申请退款页面
 */

public class MineRefundDetailActivity extends BaseActivity {

    private static String TAG = "MineRefundDetailActivity";
    RecyclerView mRefundListRecyclerview;
    RecyclerView mRefundListRecyclerview2;
    TextView refundTvGoodStatusTitle3;
    TextView tvButtom;

    private RefundReasonAdaptet dialogAdapter;//原因adapter
    private RefundReasonListAdaptet refundListAdapter;//具体原因adapter

    /**
     * Payload of the reason request, kept so onViewClicked can map checked list positions back to
     * reason ids; it stays null until that request succeeds.
     */
    private RefundReasonEntity data;

    /**
     * Both ids are filled in onViewClicked just before doAsyncOrderRefund reads them into the
     * request map.
     */
    String refundReasonType=null;
    String refundReasonId   =null;
    private String orderId;


    @Override
    protected int getContentView() {
        return R.layout.activity_my_refound_detail;
    }

    @Override
    protected void initView() {

        setTitleText("退款");
        // getStringExtra gives null when the extra is absent, and a null orderId would go into the
        // refund map as is.
        orderId=getIntent().getStringExtra("orderId");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

        // Both lists need a layout manager before setUserInfo attaches adapters, or nothing is
        // drawn.
        mRefundListRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRefundListRecyclerview2.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        doAsyncGetRefundReason();
    }


    private void doAsyncGetRefundReason() {
        //得到参数列表
        Map<String, String> map = new HashMap<>();
        // The reason request carries only the user id.
        map.put("userId", mUtils.getUid());

        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));
        try {

            // A new key is taken for each request and travels with it, RSA-encrypted, so the
            // server can decrypt "data".
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.app-server.example/app/user/getRefundReason")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<RefundReasonEntity>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<RefundReasonEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetMyInfo json的值" + json);
                            Gson gson = new Gson();
                            // A TypeToken keeps the generic argument, so the nested data is built
                            // as a RefundReasonEntity rather than a generic map.
                            return gson.fromJson(json, new TypeToken<BaseEntity<RefundReasonEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<RefundReasonEntity> response) {
                            // The code is compared as the string "200"; the lists are shown only
                            // on that code.
                            if (null != response && "200".equals(response.getCode())) {
                                // Storing the payload before the adapters are built keeps data and
                                // the adapters on the same lists, so positions match.
                                data = response.getData();
                                setUserInfo(response.getData());
                            } else {
                                ToastUtils.showToast(MineRefundDetailActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //设置退款说明和退款原因列表
    public void setUserInfo(RefundReasonEntity data) {

        // The instruction text holds literal backslash-n pairs; for example "Step 1\nStep 2" as
        // sent becomes two lines here.
        refundTvGoodStatusTitle3.setText(data.getRefundInstruction().replace("\\n","\n"));

        // The upper list gets the reason categories; the lower list gets the detailed reasons.
        dialogAdapter = new RefundReasonAdaptet(this, data.getRefundReason());
        mRefundListRecyclerview.setAdapter(dialogAdapter);

        refundListAdapter = new RefundReasonListAdaptet(this, data.getRefundReasonDt());
        mRefundListRecyclerview2.setAdapter(refundListAdapter);
    }

    public void onViewClicked() {

        // A null adapter means the reason request has not succeeded yet; a checked position of -1
        // means no row is selected.
        if (dialogAdapter == null || dialogAdapter.getCheckedPosition() == -1) {
            ToastUtils.showToast(this, "请选择退款原因");
            return;
        }else {
            // Positions index the same list that was handed to the adapter, so a checked position
            // of 2 yields the id of the third category.
            refundReasonType = data.getRefundReason().get(dialogAdapter.getCheckedPosition()).getRefundReasonId();


            // This adapter is non-null here, because setUserInfo creates it together with
            // dialogAdapter.
            if (refundListAdapter.getCheckedPosition() == -1) {
                ToastUtils.showToast(this, "请选择具体退款原因");
                return;
            }else {
                refundReasonId  = data.getRefundReasonDt().get(refundListAdapter.getCheckedPosition()).getRefundReasonId();
                // The request is only sent once both a category and a detailed reason are chosen.
                doAsyncOrderRefund();
            }
        }
    }

    /**
     * 描述：订单退款
     * 请求地址：/user/orderRefund
     * 请求参数：
     * userId
     * orderId
     * refundReasonType
     * refundReasonId
     */
    private void doAsyncOrderRefund() {
        // Four fields are sent: the user, the order from the intent, and the two reason ids picked
        // in onViewClicked.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("orderId",orderId );
        map.put("refundReasonType", refundReasonType);
        map.put("refundReasonId", refundReasonId);
        LogUtils.i("传输的值" + URLBuilder.format(map));

        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.app-server.example/app/user/orderRefund")
                    .addParams("data",  AESUtils.encryptData(aesKey,URLBuilder.format(map)))
                    .addParams("key",RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (null != response && response.getCode().equals("200")) {
                                ToastUtils.showToast(MineRefundDetailActivity.this, response.getMsg());
                                // Closes the order screens in the activity stack before this one
                                // is closed.
                                finishAty();
                                //延时关闭
                                Handler handler=new Handler();
                                Runnable runnable =new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                };

                                handler.postDelayed(runnable, 400);
                            } else {
                                ToastUtils.showToast(MineRefundDetailActivity.this, response.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Cancelled calls show nothing; every other failure shows the generic
                            // network message.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(MineRefundDetailActivity.this, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks MyApplication.atyStack and, for each entry that is a MineOrderActivity or
     * MineOrderDetailActivity, finishes the activity that MyApplication.getActivity returns for
     * that entry's class.
     */
    private void finishAty(){
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof MineOrderActivity|| MyApplication.atyStack.get(i) instanceof  MineOrderDetailActivity) {
                LogUtils.i("我remove了");
                MyApplication.getActivity(MyApplication.atyStack.get(i).getClass()).finish();
            }
        }
    }
}
