/*
 * Shows every comment for one product. initView binds a JudgeAdapter to mList, and initData posts
 * the goodsId and type extras as AES-encrypted JSON with an RSA-wrapped key. A "200" reply
 * replaces the contents of mList and notifies the adapter; any other non-null reply shows the
 * server message as a toast.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.GoodsCommentEntity;
import com.quaratra.demeanor.ui.adapter.JudgeAdapter;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 商品的全部评价
 * extra: goodsId, type("0" 商品, "1" 兑换商品)
 */
public class GoodsJudgeListActivity extends BaseActivity {
    RecyclerView mRecyclerView;
    /**
     * The adapter holds this same list instance, so it is final and changed in place with clear
     * and addAll, never reassigned.
     */
    private final List<GoodsCommentEntity.CommentsBean> mList = new ArrayList<>();
    private JudgeAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_judge_list;
    }

    @Override
    protected void initView() {
        setTitleText("全部评价");
        // Black title on a white bar, set after the title text.
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JudgeAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // Extras are passed through as they are; a missing extra puts a null value in the map,
        // which Gson leaves out of the JSON by default.
        map.put("goodsId", getIntent().getStringExtra("goodsId"));
        map.put("type", getIntent().getStringExtra("type"));
        try {
            // A fresh AES key for each request encrypts the JSON, and only its RSA-encrypted form
            // is sent alongside.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/goods/getGoodsComment")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<GoodsCommentEntity>>() {
                        @Override
                        public BaseEntity<GoodsCommentEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("getGoodsComment json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<GoodsCommentEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<GoodsCommentEntity> entity) {
                            if (entity != null && "200".equals(entity.getCode())) {
                                // Clearing first makes a repeated load replace the comments
                                // instead of appending them.
                                mList.clear();
                                // Expects data and its comments list to be non-null whenever the
                                // code is "200".
                                mList.addAll(entity.getData().getComments());
                                mAdapter.notifyDataSetChanged();
                            } else if (entity != null) {
                                ToastUtils.showToast(GoodsJudgeListActivity.this, entity.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            // Request setup failures are only printed; the list stays empty and no toast appears.
            e.printStackTrace();
        }
    }
}
