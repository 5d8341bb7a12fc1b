/*
 * Shows balance records, flattened from month groups into one list, with an all/income/expense
 * filter. billType and billUrl are protected hooks; a subclass can override them to list another
 * record type from another endpoint on the same screen. onViewCreated builds the record list, adds
 * the filter row if the layout has rv_bill_type, and loads once. Each filter tap stores the tapped
 * position in mType and reloads. Tapping a record opens BillDetailActivity with that record passed
 * as the "detail" extra.
 */
package com.quaratra.demeanor.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.TransationTypeBean;
import com.quaratra.demeanor.entity.myBillListBean;
import com.quaratra.demeanor.ui.activity.BillDetailActivity;
import com.quaratra.demeanor.ui.adapter.MineBillListAdapter;
import com.quaratra.demeanor.ui.adapter.TransactionListAdapter;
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

/** 余额明细: 按月的余额收支记录, 可按收入/支出筛选, 点击看详情 */
public class MyBalanceFragment extends BaseFragment {
    /**
     * Every record of every month, in reply order. It is rebuilt in full on each successful load.
     */
    private List<myBillListBean.CashCouponsBean.NewCashCouponItemBean> mList = new ArrayList<>();
    private MineBillListAdapter mAdapter;
    /**
     * Filter chips, created once per fragment instance. The isEmpty check stops duplicates when
     * the view is rebuilt.
     */
    private List<TransationTypeBean> mTypes = new ArrayList<>();
    /**
     * Selected filter position: 0 all, 1 income, 2 expense. It keeps its value when the view is
     * rebuilt.
     */
    private int mType = 0;

    public static MyBalanceFragment instant() {
        return new MyBalanceFragment();
    }

    /** 记录类型: 0 余额, 1 柚币 */
    protected String billType() {
        return "0";
    }

    protected String billUrl() {
        return "https://api.service.example/app/user/getUserBill";
    }

    @Override
    protected int initLayoutId() {
        return R.layout.frag_bill_types;
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recylerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MineBillListAdapter(getContext(), mList);
        mAdapter.setOnItemClickListener(new MineBillListAdapter.OnItemsClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), BillDetailActivity.class);
                intent.putExtra("detail", mList.get(position));
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
        RecyclerView typeView = view.findViewById(R.id.rv_bill_type);
        // Layouts without the filter row skip filtering, so mType stays 0 and all records load.
        if (typeView != null) {
            //按交易类型筛选
            if (mTypes.isEmpty()) {
                mTypes.add(new TransationTypeBean("全部", true));
                mTypes.add(new TransationTypeBean("收入", false));
                mTypes.add(new TransationTypeBean("支出", false));
            }
            // One column per chip, so the three chips share a single row.
            typeView.setLayoutManager(new GridLayoutManager(getContext(), mTypes.size()));
            final TransactionListAdapter typeAdapter = new TransactionListAdapter(getContext(), mTypes);
            typeAdapter.setOnItemClickListener(new TransactionListAdapter.MineOrderAllClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Marks only the tapped chip as selected, then reloads with the new filter.
                    mType = position;
                    for (int i = 0; i < mTypes.size(); i++) {
                        mTypes.get(i).Selected = i == position;
                    }
                    typeAdapter.notifyDataSetChanged();
                    doAsyncGetBills();
                }
            });
            typeView.setAdapter(typeAdapter);
        }
        doAsyncGetBills();
    }

    private void doAsyncGetBills() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("type", billType());
        // mType 0 sends an empty billState. Otherwise the value sent is mType - 1, so income sends
        // "0" and expense sends "1".
        map.put("billState", mType == 0 ? "" : String.valueOf(mType - 1));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url(billUrl())
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myBillListBean>>() {
                        @Override
                        public BaseEntity<myBillListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<myBillListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<myBillListBean> response) {
                            // Only a code "200" reply rebuilds the list; other replies keep the
                            // old records.
                            if (response != null && "200".equals(response.getCode()) && mAdapter != null) {
                                mList.clear();
                                // Months are flattened in order. For example, two months with 3
                                // and 2 records give 5 rows, starting with the first month's
                                // records.
                                for (myBillListBean.CashCouponsBean month : response.getData().getCashCoupons()) {
                                    mList.addAll(month.getNewCashCouponItem());
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
