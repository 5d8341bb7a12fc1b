/*
 * Shows the user's favourites of one kind and lets the user remove them. instant stores flag in
 * the arguments. onViewCreated reads flag, builds MineCollectionAdapter over mList and loads up to
 * 100 favourites. A delete click sends that row's collection id to the delete endpoint and, on any
 * parsed reply, reloads the whole list. A removed row therefore disappears only when the server's
 * list comes back without it.
 */
package com.quaratra.demeanor.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseFragment;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.MineCollectData;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.ui.adapter.MineCollectionAdapter;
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

/** 我的收藏: 0 商品, 1 视频; 可取消收藏 */
public class MineCollectFrag extends BaseFragment {
    /**
     * Filled only by doAsyncGetCollections, which replaces its contents. The adapter and the
     * delete handler both read rows from it by position.
     */
    private List<MineCollectData.DataInfoBean> mList = new ArrayList<>();
    private MineCollectionAdapter mAdapter;
    /**
     * Read from the arguments. It is passed to the adapter and mapped to collectionType in the
     * request.
     */
    private int flag;

    public static MineCollectFrag instant(int flag) {
        MineCollectFrag frag = new MineCollectFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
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
        // Read before the adapter and the request are built, because both depend on it.
        flag = getArguments().getInt("flag");
        RecyclerView recyclerView = view.findViewById(R.id.recylerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MineCollectionAdapter(getContext(), mList, mUtils, flag);
        mAdapter.setOnItemDelClickListener(new MineCollectionAdapter.ItemDelClickListener() {
            @Override
            public void onItemDelClick(int position, int flag) {
                // The listener's own flag argument is ignored; the id comes from mList at the
                // clicked position.
                doAsyncDelCollection(mList.get(position).getCollectionId());
            }
        });
        recyclerView.setAdapter(mAdapter);
        doAsyncGetCollections();
    }

    private void doAsyncGetCollections() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        // flag 0 is sent as collectionType "1", and any other flag as "0".
        map.put("collectionType", flag == 0 ? "1" : "0");
        map.put("pageNum", "1");
        // A single page of 100 items, so favourites beyond the first 100 are not shown.
        map.put("pageSize", "100");
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.shop-api.example/app/user/getNewUsercollections")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineCollectData>>() {
                        @Override
                        public BaseEntity<MineCollectData> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<MineCollectData>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<MineCollectData> response) {
                            // On code "200" the list is replaced with data.records; other replies
                            // leave it as it is.
                            if (response != null && "200".equals(response.getCode())) {
                                mList.clear();
                                mList.addAll(response.getData().records);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes one favourite on the server, then refetches the list instead of editing mList
     * locally.
     */
    private void doAsyncDelCollection(String collectionId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("collectionId", collectionId);
        try {
            OkHttpUtils.post()
                    .url("https://www.shop-api.example/app/user/delNewUsercollection")
                    .tag(this)
                    .addParams("data", URLBuilder.format(map))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // Refetches whatever the reply says, so a failed delete simply redraws
                            // the unchanged list.
                            doAsyncGetCollections();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
