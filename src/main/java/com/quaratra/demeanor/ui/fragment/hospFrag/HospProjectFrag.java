/*
 * Shows one hospital's goods in a two-column grid that fills page by page from an encrypted POST
 * request. instant stores the hospital id in the arguments, initView restores it and wires the
 * adapter and the refresh/load-more listener, and initData starts the first refresh. Both listener
 * callbacks adjust the shared pageNum and call doAsyncGetGoods. Its response either replaces mList
 * (page 1) or appends to it, then redraws the adapter, which reads mList directly.
 */
package com.quaratra.demeanor.ui.fragment.hospFrag;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.GoodsListEntity;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import zhoujian.flexbox.widget.TagFlowLayout;
import com.quaratra.demeanor.ui.activity.PayResultActivity;

/** 医院详情 - 项目:医院的全部项目,上拉加载更多 */
public class HospProjectFrag extends BaseFragment {
    TagFlowLayout mFlow;
    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    private String hospitalId;
    /**
     * One-based page index sent to the server: onRefresh resets it to 1, onLoadMore increments it,
     * and a failed response steps it back.
     */
    private int pageNum = 1;
    /**
     * Backing list for the grid adapter; it changes only in onResponse, where a page-1 result
     * clears it before appending.
     */
    private final List<GoodsListEntity> mList = new ArrayList<>();

    public static HospProjectFrag instant(String hospitalId) {
        HospProjectFrag fragment = new HospProjectFrag();
        // The id is also put into the arguments, so initView can recover it when the fragment is
        // recreated through its no-argument constructor and the field starts out null.
        fragment.hospitalId = hospitalId;
        Bundle args = new Bundle();
        args.putString("hospitalId", hospitalId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_hosp_project;
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            hospitalId = getArguments().getString("hospitalId");
        }
        // Only the grid is shown here; the tag flow in this layout stays hidden.
        mFlow.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Each row is a bare ViewHolder, so onBindViewHolder looks up every child view by
                // id on each bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.layout_doctor_good_list_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                GoodsListEntity goods = mList.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_good_title)).setText(goods.getGoods_name());
                ((TextView) holder.itemView.findViewById(R.id.tv_good_content)).setText(goods.getGoods_intro());
                ((TextView) holder.itemView.findViewById(R.id.tv_good_pic)).setText("¥" + goods.getGoods_price());
                ((TextView) holder.itemView.findViewById(R.id.tv_good_list_hosp_name)).setText(goods.getHospital_name());
                Glide.with(getContext()).load(URLBuilder.getUrl(goods.getGoods_img())).centerCrop()
                        .into((ImageView) holder.itemView.findViewById(R.id.mine_item_img));
                //同主页的项目,打开商品详情
                holder.itemView.setOnClickListener(v -> IntentUtils.IntentToOtherGoodsDetial(getContext(), goods.getGoods_id()));
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                doAsyncGetGoods();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                doAsyncGetGoods();
            }
        });
    }

    @Override
    public void initData() {
        // XRecyclerView.refresh() fires the listener's onRefresh, which resets pageNum to 1 and
        // sends the first request.
        mRecyclerView.refresh();
    }

    /**
     * Builds the page request from hospitalId, pageNum, a fixed page size of 10 and the current
     * coordinates. The formatted parameters are AES-encrypted with a new key from randomAesKey,
     * and that key is sent RSA-encrypted alongside.
     */
    private void doAsyncGetGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("hospitalId", hospitalId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", "10");
        params.put("hospitalLongitude", mUtils.getLongitude());
        params.put("hospitalLatitude", mUtils.getLatitude());
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.shop-service.example/app/goods/getHospitalGoods")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GoodsListEntity>>() {
                        @Override
                        public BaseListEntity<GoodsListEntity> parseNetworkResponse(Response response) throws Exception {
                            // The TypeToken subclass keeps the generic element type, so Gson
                            // builds GoodsListEntity items inside the list.
                            return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseListEntity<GoodsListEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<GoodsListEntity> response) {
                            // On a null or non-200 result, a load-more is rolled back so the next
                            // load-more asks for the same page again; for example, a failed page 3
                            // leaves pageNum at 2. A failed refresh keeps pageNum at 1. Both
                            // spinners are stopped either way.
                            if (response == null || !"200".equals(response.getCode())) {
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                                mRecyclerView.refreshComplete();
                                mRecyclerView.loadMoreComplete();
                                return;
                            }
                            // Page 1 comes from a refresh, so it replaces the current items
                            // instead of appending to them.
                            if (pageNum == 1) {
                                mList.clear();
                            }
                            mList.addAll(response.getData());
                            mRecyclerView.getAdapter().notifyDataSetChanged();
                            mProgressLayout.showContent();
                            mRecyclerView.refreshComplete();
                            // No-more is flagged only for an empty page after the first; an empty
                            // first page leaves load-more enabled.
                            mRecyclerView.setNoMore(pageNum > 1 && response.getData().isEmpty());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
