/*
 * Shows one tab of the user's subsidy orders. It asks the order-list endpoint for the first ten
 * orders with orderType "1", filtered by the state passed to instant, and shows them through
 * MineConvertOrderListAdapter. initView sets up the list and initData calls doRefresh. doRefresh
 * can also be called from outside, and does nothing while mRecyclerView is null.
 */
package com.quaratra.demeanor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.MineOrderData;
import com.quaratra.demeanor.ui.adapter.MineConvertOrderListAdapter;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Response;

/** 我的补贴订单的一个标签页: state 为订单状态, -1 为全部 */
public class MineConvertOrderFrag extends BaseFragment {
    /**
     * Bound from the layout by ButterKnife; doRefresh treats null as meaning the view is not
     * ready.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Replaced as a whole by each successful reply.
     */
    private List<MineOrderData> mList = new ArrayList<>();
    private MineConvertOrderListAdapter adapter;

    public static MineConvertOrderFrag instant(int state) {
        MineConvertOrderFrag frag = new MineConvertOrderFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_mine_convert_order;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MineConvertOrderListAdapter(getContext(), mList);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        doRefresh();
    }

    /** 重新获取订单列表 */
    public void doRefresh() {
        // Guards calls made before the view is bound, when the adapter has not been created
        // either.
        if (mRecyclerView == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", "1");
        map.put("pageSize", "10");
        map.put("orderType", "1");
        int state = getArguments().getInt("state");
        // A negative state such as -1 leaves out orderState, so no state filter is sent. Zero and
        // above are sent as they are.
        if (state >= 0) map.put("orderState", String.valueOf(state));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/user/getMyOrderList")
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<MineOrderData>>() {
                        @Override
                        public BaseListEntity<MineOrderData> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("getMyOrderList json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<MineOrderData>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<MineOrderData> response) {
                            // Requires code "200" and a non-null list; otherwise the previous
                            // orders stay on screen.
                            if (response != null && response.getCode().equals("200") && response.getData() != null) {
                                mList.clear();
                                mList.addAll(response.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
