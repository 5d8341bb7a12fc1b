/*
 * Shows an order summary screen whose six counters are reloaded from the server every time the
 * screen resumes, and routes taps on the order rows to the matching order list. onResume calls
 * doAsyncGetMyInfo, which posts the user id and parses the reply with Gson in
 * parseNetworkResponse. It passes the data to setUserData only when the reply code is "200".
 * onViewClicked maps each row id to a target screen and, for the order list, passes a page number
 * and a title.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.MineData;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MyOrderAActivity extends BaseActivity {

    /**
     * Counter labels filled by setUserData: one per order state, plus the exchange-order count in
     * tvTitle62.
     */
    TextView tvTitle12;
    TextView tvTitle22;
    TextView tvTitle32;
    TextView tvTitle42;
    TextView tvTitle52;
    TextView tvTitle62;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_order_;
    }

    @Override
    protected void initView() {
        setTitleText("我的订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {

    }

    /**
     * Fetching here rather than in initData re-reads the counters whenever the screen returns to
     * the foreground, for example after coming back from MineOrderActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doAsyncGetMyInfo();
    }

    private void doAsyncGetMyInfo() {
        Map<String, String> map = new HashMap<>();
        // The user id from mUtils is the only request field, and URLBuilder formats the map into
        // the string that is then encrypted.
        map.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));
        try {
            // payload is AES-encrypted; the AES key itself is sent RSA-encrypted
            String aesKey = PayResultActivity.randomAesKey();
            // One fresh aesKey is generated per request, and that same value both encrypts the
            // data field and is RSA-wrapped into the key field, so the two params must come from
            // one key.
            OkHttpUtils.post()
                    .url("https://www.shop-api.example/app/user/getUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }

                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once and trimmed before parsing, and the TypeToken
                            // keeps the generic MineData type so getData returns MineData rather
                            // than a raw map.
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            Gson gson = new Gson();
                            BaseEntity<MineData> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                            return baseEntity;
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            // A null parse result or any code other than "200" is ignored without
                            // feedback, and the labels keep their previous text.
                            if (response != null && "200".equals(response.getCode())) {
                                setUserData(response.getData());

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the counts into the labels in order, statea to tvTitle12 through statee to tvTitle52,
     * then the exchange-order count to tvTitle62.
     */
    public void setUserData(MineData data) {
        tvTitle12.setText(data.getStatea());
        tvTitle22.setText(data.getStateb());
        tvTitle32.setText(data.getStatec());
        tvTitle42.setText(data.getStated());
        tvTitle52.setText(data.getStatee());
        tvTitle62.setText(data.getExOrderCount());
    }

    public void onViewClicked(View view) {
        Intent intent = null;
        // Rows 1 to 5 and the refund row open MineOrderActivity with page 1 to 6 and a matching
        // title, so rl_order_all_4 sends page 4; row 6 opens MyConvertOrderActivity with no
        // extras.
        switch (view.getId()) {
            case R.id.rl_order_all_1:
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 1);
                intent.putExtra("title", "待付款");
                break;
            case R.id.rl_order_all_2:
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 2);
                intent.putExtra("title", "待预约");
                break;
            case R.id.rl_order_all_3:
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 3);
                intent.putExtra("title", "待核销");
                break;
            case R.id.rl_order_all_4:
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 4);
                intent.putExtra("title", "待评价");
                break;
            case R.id.rl_order_all_5:
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 5);
                intent.putExtra("title", "已完成");
                break;
            case R.id.rl_order_all_6:
                intent = new Intent(MyOrderAActivity.this, MyConvertOrderActivity.class);
                break;
            // Refund takes page 6, after the five state pages, even though its view id carries no
            // number.
            case R.id.rl_order_all_refund:
                intent = new Intent(MyOrderAActivity.this, MineOrderActivity.class);
                intent.putExtra("page", 6);
                intent.putExtra("title", "退款");
                break;
        }
        startActivity(intent);
    }

    public void onClicked(View view) {
    }
}
