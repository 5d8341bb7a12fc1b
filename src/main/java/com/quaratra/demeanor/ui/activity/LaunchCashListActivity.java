/*
 * Shows the user's withdrawal records in a single request. initView gives a LaunchCashAdapter an
 * empty list, and initData posts the stored uid as AES-encrypted JSON with the AES key
 * RSA-encrypted, then passes the data of a "200" reply to the adapter. Other replies and failures
 * leave the list as it is.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.LaunchCashBean;
import com.quaratra.demeanor.ui.adapter.LaunchCashAdapter;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/** 提现记录 */
public class LaunchCashListActivity extends BaseActivity {
    private LaunchCashAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_launch_cash_list;
    }

    @Override
    protected void initView() {
        setTitleText("提现记录");
        setBlackVisibility();
        RecyclerView recyclerView = findViewById(R.id.recylerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the view has an adapter before the reply arrives.
        mAdapter = new LaunchCashAdapter(this, new ArrayList<LaunchCashBean>());
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        // The request carries only the user id.
        map.put("userId", mUtils.getUid());
        try {
            // A fresh AES key for each request encrypts the JSON; only its RSA-encrypted form
            // travels with the data.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://api.service.example/app/user/getUsercashList")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<LaunchCashBean>>() {
                        @Override
                        public BaseListEntity<LaunchCashBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once, trimmed, then parsed as
                            // BaseListEntity<LaunchCashBean>.
                            String json = response.body().string().trim();
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<LaunchCashBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<LaunchCashBean> response) {
                            // A non-200 reply is dropped without any message, and a null reply is
                            // ignored the same way.
                            if (response != null && "200".equals(response.getCode())) {
                                mAdapter.setData(response.getData());
                            }
                        }
                    });
        } catch (Exception e) {
            // Setup failures are only printed; the list stays empty.
            e.printStackTrace();
        }
    }
}
