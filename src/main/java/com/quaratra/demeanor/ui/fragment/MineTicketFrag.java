/*
 * Lists the user's cash coupons of one type: 0 for unused or 1 for used. onViewCreated reads type
 * from the arguments set by instant and builds MineCashCouponAdapter. It then requests the coupon
 * list once and fills mList from the reply. The adapter is given the host activity cast to
 * MineCashVoucherListActivity, so any other host makes that cast throw.
 */
package com.quaratra.demeanor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.myCashCouponBean;
import com.quaratra.demeanor.ui.activity.MineCashVoucherListActivity;
import com.quaratra.demeanor.ui.adapter.MineCashCouponAdapter;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

/** 我的现金券: 0 未使用, 1 已使用 */
public class MineTicketFrag extends BaseFragment {
    /**
     * Filled only by the single request in onViewCreated.
     */
    private List<myCashCouponBean> mList = new ArrayList<>();
    private MineCashCouponAdapter mAdapter;

    public static MineTicketFrag instant(int type) {
        MineTicketFrag frag = new MineTicketFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.frag_bill_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // type drives both the adapter and the request's type parameter.
        int type = getArguments().getInt("type");
        RecyclerView recyclerView = view.findViewById(R.id.recylerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MineCashCouponAdapter((MineCashVoucherListActivity) getActivity(), mList, mUtils, type);
        recyclerView.setAdapter(mAdapter);
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("type", String.valueOf(type));
        try {
            // A fresh key is made for each request. It is used to encrypt data and is itself sent
            // RSA-encrypted as key.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/user/getUserCashCouponList")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<myCashCouponBean>>() {
                        @Override
                        public BaseListEntity<myCashCouponBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<myCashCouponBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<myCashCouponBean> response) {
                            // Only code "200" fills the list. Nothing in this class requests it
                            // again after this one call.
                            if (response != null && "200".equals(response.getCode())) {
                                mList.clear();
                                mList.addAll(response.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        } catch (Exception e) {
            // Failures while building the request are only logged, and the list stays empty.
            e.printStackTrace();
        }
    }
}
