/*
 * Shows the wallet screen. On load it posts the user id to the cash-coupon endpoint, fills the
 * subsidy and cash-coupon rows from the reply, and keeps that reply in data. A click on the
 * balance row opens MyBillListActivity at once. The two coupon rows open MineCashVoucherActivity
 * with figures copied from data, so they do nothing until a successful reply has arrived. The
 * reply handler writes to tvSubsidy and tvCoupon, which initView looks up.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.myCashVoucherEntity;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/** 我的钱包: 余额、补贴、现金券入口 */
public class myWalletsActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvSubsidy;
    private TextView tvCoupon;
    /**
     * Last successful wallet reply. It stays null until then, and onClick ignores the coupon rows
     * while it is null.
     */
    private myCashVoucherEntity data;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_wallets;
    }

    @Override
    protected void initView() {
        setTitleText("我的钱包");
        setBlackVisibility();
        tvSubsidy = findViewById(R.id.tv_wallet_subsidy);
        tvCoupon = findViewById(R.id.tv_wallet_coupon);
        findViewById(R.id.rl_wallet_balance).setOnClickListener(this);
        tvSubsidy.setOnClickListener(this);
        tvCoupon.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        try {
            // A new key is made for each request. The parameter string goes through
            // AESUtils.encryptData with this key and is sent as data; the key itself goes through
            // RSAUtils.encryptByPublicKey and is sent as key.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.shop.example/app/user/getUserCashCoupon")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myCashVoucherEntity>>() {
                        @Override
                        public BaseEntity<myCashVoucherEntity> parseNetworkResponse(Response response) throws Exception {
                            // Gson returns null for an empty body, and onResponse checks for that
                            // null.
                            String json = response.body().string().trim();
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<myCashVoucherEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<myCashVoucherEntity> response) {
                            // Only code "200" updates the screen; any other reply leaves the rows
                            // and data as they were.
                            if (response != null && "200".equals(response.getCode())) {
                                data = response.getData();
                                // The subsidy is cash plus coupon, both parsed from strings. For
                                // example, sumCash "12.5" and sumCoupon "3" give 15.5, shown as
                                // ¥15.50. Float.parseFloat throws on a null or non-numeric field.
                                float subsidy = Float.parseFloat(data.sumCash) + Float.parseFloat(data.sumCoupon);
                                tvSubsidy.setText("我的补贴 ¥" + String.format("%.2f", subsidy) + " >");
                                // userCoupon is shown exactly as the server sent it, without the
                                // two-decimal formatting used for the subsidy.
                                tvCoupon.setText("我的现金券 ¥" + data.userCoupon + " >");
                            }
                        }
                    });
        } catch (Exception e) {
            // Only errors thrown while building or encrypting the request reach here. They are
            // logged, and the rows keep their layout text.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The balance row needs no reply data, so it is checked before the null guard below.
        if (v.getId() == R.id.rl_wallet_balance) {
            startActivity(new Intent(this, MyBillListActivity.class));
            return;
        }
        if (data == null) return;
        Intent intent = new Intent(this, MineCashVoucherActivity.class);
        // The subsidy row passes the cash and coupon sums. The only other listened view, the
        // coupon row, passes its four coupon figures.
        if (v.getId() == R.id.tv_wallet_subsidy) {
            intent.putExtra("title", "我的补贴");
            intent.putExtra("sumCash", data.sumCash);
            intent.putExtra("sumCoupon", data.sumCoupon);
        } else {
            intent.putExtra("title", "我的现金券");
            intent.putExtra("sumCouponAlreadyUsed", data.sumCouponAlreadyUsed);
            intent.putExtra("sumCouponConsumption", data.sumCouponConsumption);
            intent.putExtra("userCoupon", data.userCoupon);
            intent.putExtra("userCouponFrozen", data.userCouponFrozen);
        }
        startActivity(intent);
    }
}
