/*
 * Fetches the current user's match list and shows each match name and rank in a vertical list. The
 * adapter is an inline RecyclerView.Adapter over mList. initData requests the data once, appends
 * it to that same list and then refreshes the adapter.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.myGameListBean;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 我参加的赛事
 */
public class myGameListActivity extends BaseActivity {
    /**
     * Shared by the adapter and the network callback; only the callback adds to it.
     */
    private final List<myGameListBean> mList = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_game_list;
    }

    @Override
    protected void initView() {
        setTitleText("我的赛事");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
                // item_other_info_video row. The holder keeps no view references, so tv_title and
                // tv_like_num are looked up on every bind.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_info_video, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(mList.get(position).matchName);
                ((TextView) holder.itemView.findViewById(R.id.tv_like_num)).setText(mList.get(position).rank);
            }

            @Override
            public int getItemCount() {
                return mList.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // The request asks for page 1 with pageSize 10; this screen never requests a later page.
        Map<String, String> dataP = new HashMap<>();
        dataP.put("userId", mUtils.getUid());
        dataP.put("pageNum", "1");
        dataP.put("pageSize", "10");
        try {
            // A fresh key for each request: the map is AES-encrypted and sent as data, and the key
            // is RSA-encrypted and sent as key. An exception here is only printed.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.demo-host.example/app/match/getMatchList")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(dataP)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<myGameListBean>>() {
                        @Override
                        public BaseListEntity<myGameListBean> parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseListEntity<myGameListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<myGameListBean> entity) {
                            // Only code "200" adds rows; any other reply leaves the list as it
                            // was.
                            if (entity != null && "200".equals(entity.getCode())) {
                                // Rows are appended rather than replaced, and notifyDataSetChanged
                                // redraws the whole list.
                                mList.addAll(entity.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
