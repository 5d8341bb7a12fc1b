/*
 * Confirms a coin exchange for one goods item. It loads the goods detail for the goodsIds extra,
 * shows the name, unit price and image, and lets the user change the quantity. The quantity starts
 * from the goodsNum extra. The detail response stored in data drives every later step, and clicks
 * do nothing until it arrives. Confirm forwards the ids, quantity and rounded total to
 * ConfirmOrderActivity as a convert payment.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.GoodDetailBean;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/** 柚币兑换结算:选择兑换数量, 确认后去支付订单页 */
public class SettlementConvertGoodsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView ivGoods;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvNum;
    private TextView tvTotal;
    private String goodsIds;
    /**
     * Goods detail from the server; stays null until a "200" response arrives.
     */
    private GoodDetailBean data;
    /**
     * Current quantity, changed by the minus and plus buttons, which never move it below 1 or
     * above the stock.
     */
    private int num;

    @Override
    protected int getContentView() {
        return R.layout.activity_settlement_convert_goods;
    }

    @Override
    protected void initView() {
        setTitleText("确认兑换");
        setBlackVisibility();
        goodsIds = getIntent().getStringExtra("goodsIds");
        // goodsNum must be a decimal integer string; a missing or non-numeric extra throws
        // NumberFormatException here.
        num = Integer.parseInt(getIntent().getStringExtra("goodsNum"));
        ivGoods = findViewById(R.id.iv_settle_goods);
        tvName = findViewById(R.id.tv_settle_name);
        tvPrice = findViewById(R.id.tv_settle_price);
        tvNum = findViewById(R.id.tv_settle_num);
        tvTotal = findViewById(R.id.tv_settle_total);
        findViewById(R.id.tv_settle_minus).setOnClickListener(this);
        findViewById(R.id.tv_settle_plus).setOnClickListener(this);
        findViewById(R.id.tv_settle_confirm).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("goodsId", goodsIds);
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://api.shop-server.example/app/goods/getExGoodsDetail")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<GoodDetailBean>>() {
                        @Override
                        public BaseEntity<GoodDetailBean> parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseEntity<GoodDetailBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<GoodDetailBean> response) {
                            // getCode() is compared with equals, so the response must carry a
                            // code; any other code leaves data null and the fields unfilled.
                            if (response != null && response.getCode().equals("200")) {
                                data = response.getData();
                                tvName.setText(data.getGoods_name());
                                tvPrice.setText(data.getGoods_price() + "柚币");
                                // Only the first listing image is shown, so the list must hold at
                                // least one entry.
                                Glide.with(SettlementConvertGoodsActivity.this).load(URLBuilder.getUrl(data.getGoods_listimg().get(0)))
                                        .error(R.mipmap.default_goods).into(ivGoods);
                                showNum();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** 数量与合计柚币 */
    private void showNum() {
        tvNum.setText(String.valueOf(num));
        // The total is price times quantity, rounded to a whole number: price "12.5" and 3 items
        // give 37.5, shown as 38.
        tvTotal.setText(Math.round(Double.parseDouble(data.getGoods_price()) * num) + "柚币");
    }

    @Override
    public void onClick(View v) {
        // Both the stock check and the totals need data, so clicks before the detail loads are
        // ignored.
        if (data == null) return;
        switch (v.getId()) {
            case R.id.tv_settle_minus:
                if (num > 1) num--;
                showNum();
                break;
            case R.id.tv_settle_plus:
                // With stock 5 and num 5, a plus click keeps 5, but the display still refreshes.
                if (num < data.getGoods_stock()) num++;
                showNum();
                break;
            case R.id.tv_settle_confirm:
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                intent.putExtra("goodsIds", goodsIds);
                intent.putExtra("goodsNum", String.valueOf(num));
                // Uses the same rounding as showNum, so the forwarded total matches the displayed
                // one.
                intent.putExtra("goodsTotalPrice", String.valueOf(Math.round(Double.parseDouble(data.getGoods_price()) * num)));
                intent.putExtra("PayType", "convert");
                // A convert order passes "0" for the cash and coupon extras, which the general
                // checkout fills from its settlement data.
                intent.putExtra("user_cash", "0");
                intent.putExtra("cashCouponPic", "0");
                startActivity(intent);
                break;
        }
    }
}
