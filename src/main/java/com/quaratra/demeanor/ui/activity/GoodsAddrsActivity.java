/*
 * Lists the user's shipping addresses and reloads them whenever the screen resumes or is pulled to
 * refresh. doAsyncGetData sends the stored uid as AES-encrypted JSON, with the AES key itself
 * RSA-encrypted, and parses a BaseListEntity<UserAddressBean>. It then either gives the list to
 * the adapter and shows the content, or clears the adapter and shows the empty state. The add
 * button opens EditAddAddressActivity with type "0", and coming back from it triggers onResume and
 * so a fresh load.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.UserAddressBean;
import com.quaratra.demeanor.ui.adapter.GoodsAddrAdapter;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收货地址列表:设默认、编辑、删除, 新增地址
 */
public class GoodsAddrsActivity extends BaseActivity {
    private XRecyclerView mRecyclerView;
    private ProgressLayout mProgressLayout;
    private GoodsAddrAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_addrs;
    }

    @Override
    protected void initView() {
        setTitleText("收货地址");
        setBlackVisibility();
        mRecyclerView = findViewById(R.id.goods_addrs_rv);
        mProgressLayout = findViewById(R.id.progress_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Load-more is off and onLoadMore does nothing, so the whole list comes in one request.
        mRecyclerView.setLoadingMoreEnabled(false);
        // Starts with a null list; the adapter also receives the uid and the recycler view.
        mAdapter = new GoodsAddrAdapter(this, null, mUtils.getUid(), mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                doAsyncGetData();
            }

            @Override
            public void onLoadMore() {
            }
        });
        findViewById(R.id.goods_addrs_btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsAddrsActivity.this, EditAddAddressActivity.class);
                intent.putExtra("type", "0");//新增
                startActivity(intent);
            }
        });
    }

    /**
     * Left empty because onResume loads the list, including on first show; loading here as well
     * would send two requests.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        //新增或编辑后返回时刷新
        doAsyncGetData();
    }

    private void doAsyncGetData() {
        Map<String, String> params = new HashMap<>();
        // The request carries only the user id.
        params.put("userId", mUtils.getUid());
        try {
            // A fresh AES key for each request encrypts the JSON, and that key is sent
            // RSA-encrypted.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.app-server.example/app/goods/getUserAddress")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<UserAddressBean>>() {
                        @Override
                        public BaseListEntity<UserAddressBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("收货地址 json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<UserAddressBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<UserAddressBean> response) {
                            // Stops the pull-to-refresh spinner first, whether or not the reply is
                            // usable.
                            mRecyclerView.refreshComplete();
                            // A null response, a non-200 code, null data or an empty list all end
                            // in the empty state.
                            if (response != null && response.getCode().equals("200") && response.getData() != null
                                    && response.getData().size() > 0) {
                                mAdapter.setList(response.getData());
                                mProgressLayout.showContent();
                            } else {
                                // Clearing the adapter keeps old addresses from staying in the
                                // list behind the empty view.
                                mAdapter.setList(null);
                                mProgressLayout.showNone(null);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mRecyclerView.refreshComplete();
                            // The retry button on the error view runs the same request again with
                            // the same uid.
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doAsyncGetData();
                                }
                            });
                        }
                    });
        } catch (Exception e) {
            // Setup or encryption failures are only printed; the spinner and the progress layout
            // keep their state.
            e.printStackTrace();
        }
    }
}
