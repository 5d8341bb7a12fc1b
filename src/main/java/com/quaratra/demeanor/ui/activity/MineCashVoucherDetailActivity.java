/*
 * Shows the signed-in user's cash-voucher summary and its explanatory text. initData sends the
 * user id, encrypted with a new AES key that is itself RSA-encrypted. The JSON reply is parsed
 * with Gson into a BaseEntity. When the code is "200" the payload is kept in the data field and
 * written to the text views by setData. Otherwise the server message is shown as a toast.
 * onViewClicked handles taps, and its two list-opening branches act only after data has been
 * loaded.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.myCashVoucherEntity;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class MineCashVoucherDetailActivity extends BaseActivity {

    TextView tvCouponPic;
    TextView tvFreezePic;
    TextView tvTotalRevenue;
    TextView tvExpensesTotalRevenue;
    TextView tvBtnToConvert;
    TextView tvTitle2;
    TextView tvContent1;
    TextView tvTitle3;
    TextView tvContent2;
    TextView titleTv;

    /**
     * Last successful server payload. It stays null until a "200" reply arrives, so taps on the
     * two summary rows do nothing before then.
     */
    private myCashVoucherEntity data;


    @Override
    protected void initView() {
        hideTitle();
        titleTv.setText("我的现金券");

    }

    @Override
    protected void initData() {
        doAsyncCashCoupon();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_voucher_detail;
    }


    /**
     * Builds a form with two parameters. "data" is the user-id map encrypted with a per-request
     * AES key, and "key" is that AES key encrypted with the RSA public key. Any exception thrown
     * while encrypting or building the request is caught and only printed, so no request is sent
     * and the screen keeps its layout defaults.
     */
    private void doAsyncCashCoupon() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        LogUtils.i("获取现金券使用规则 传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.shop.example/app/user/getUserCashCoupon")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myCashVoucherEntity>>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<myCashVoucherEntity> parseNetworkResponse(Response response) throws Exception {
                            // The body is read as a string once and trimmed before Gson parses it
                            // into the generic BaseEntity type. The TypeToken keeps the
                            // myCashVoucherEntity type argument.
                            String responses = response.body().string().trim();
                            LogUtils.i("doAsyncSustemInfo json的值" + responses);
                            ///根据data获取新的obj
                            Gson gson = new Gson();
                            BaseEntity<myCashVoucherEntity> orderEntity = gson.fromJson(responses, new TypeToken<BaseEntity<myCashVoucherEntity>>() {
                            }.getType());
                            return orderEntity;
                        }

                        @Override
                        public void onResponse(BaseEntity<myCashVoucherEntity> response) {
                            // Only the exact string "200" counts as success. A null response
                            // leaves the screen unchanged and shows no toast.
                            if (response != null && "200".equals(response.getCode())) {
                                data = response.getData();
                                setData(response.getData());
                            } else if (response != null) {
                                ToastUtils.showToast(MineCashVoucherDetailActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_ll_white_iv:
                onBackPressed();
                break;
            case R.id.tv_btn_to_convert:
                IntentUtils.IntentToConverList(this);
                break;
            case R.id.rl_expenses_all://带使用
                // A value containing "万" opens the list without being parsed, so Float.parseFloat
                // is never given that character. For example, "1.2万" opens the list directly,
                // "0.00" does nothing, and "3.50" opens it.
                if (data != null && data.sumCouponConsumption != null) {
                    if (data.sumCouponConsumption.contains("万")) {
                        // The list screen receives page index 1 for this row and 0 for the
                        // total-used row below.
                        toCashVoucher(1, "我的现金券");
                    } else if (Float.parseFloat(data.sumCouponConsumption) > 0.0f) {
                        toCashVoucher(1, "我的现金券");
                    }
                }
                break;
            case R.id.rl_total_all:
                if (data != null && data.sumCouponAlreadyUsed != null) {
                    if (data.sumCouponAlreadyUsed.contains("万")) {
                        toCashVoucher(0, "我的现金券");
                    } else if (Float.parseFloat(data.sumCouponAlreadyUsed) > 0.0f) {
                        toCashVoucher(0, "我的现金券");
                    }
                }
                break;
            case R.id.tv_buttom_1:
                Intent intent = new Intent(this, MainActivity.class);
                // Here "page" is sent as the String "0", while toCashVoucher sends an int, so each
                // receiver must read the matching type.
                intent.putExtra("page", "0");
                startActivity(intent);
                // The main screen is started first, and then this screen is closed with the normal
                // back handling.
                onBackPressed();
                break;
            case R.id.tv_buttom_2:
                Intent intent2 = new Intent(this, NormalWebViewActivity.class);
                // Only a path with the user id as a query parameter is passed, not a full URL.
                intent2.putExtra("url", "/app/user/getMyShare?userId=" + mUtils.getUid());
                intent2.putExtra("title", "分享赚佣金");
                intent2.putExtra("titlColor", "yes");
                startActivity(intent2);
                break;
        }
    }

    private void toCashVoucher(int page, String title) {
        Intent intent = new Intent(this, MineCashVoucherListActivity.class);
        intent.putExtra("page", page);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    public void setData(myCashVoucherEntity data) {

        // A missing balance shows "0.00". Otherwise the string goes through BigDecimal and
        // PicSeparaUtils formatting, so it must be a plain decimal number.
        tvCouponPic.setText(data.userCoupon == null ? "0.00" : PicSeparaUtils.formatToSeparas(new BigDecimal(data.userCoupon)));
        tvFreezePic.setText(data.userCouponFrozen == null ? "已冻结(券) 0" : "已冻结(券)" + data.userCouponFrozen);

        // A null total becomes an empty builder, and the length check then skips the span, because
        // a span on the last character needs at least one character.
        SpannableStringBuilder sumCouponBuilder = new SpannableStringBuilder(data.sumCouponAlreadyUsed == null ? "" : data.sumCouponAlreadyUsed);
        if (sumCouponBuilder.length() > 0) {
            // Shrinks only the final character to 10dp; the true flag means dip units. For "1.2万",
            // only "万" is drawn small.
            sumCouponBuilder.setSpan(new AbsoluteSizeSpan(10, true), sumCouponBuilder.length() - 1, sumCouponBuilder.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvTotalRevenue.setText(sumCouponBuilder);


        SpannableStringBuilder sumCoupon = new SpannableStringBuilder(data.sumCouponConsumption == null ? "" : data.sumCouponConsumption);
        if (sumCoupon.length() > 0) {
            sumCoupon.setSpan(new AbsoluteSizeSpan(10, true), sumCoupon.length() - 1, sumCoupon.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvExpensesTotalRevenue.setText(sumCoupon);

        // Reads only the first entry of the ObtainSubsidies and Effect lists, so each list must
        // hold at least one item. A missing systemMsg falls back to a fixed heading.
        tvTitle2.setText(data.ObtainSubsidies.get(0).systemMsg == null ? "如何赚取更多补贴" : data.ObtainSubsidies.get(0).systemMsg);
        // Turns each literal two-character backslash-n sequence in the server text into a real
        // line break.
        tvContent1.setText(data.ObtainSubsidies.get(0).systemValue == null ? "" : data.ObtainSubsidies.get(0).systemValue.replace("\\n", "\n"));

        tvTitle3.setText(data.Effect.get(0).systemMsg == null ? "补贴的作用" : data.Effect.get(0).systemMsg);
        // Unlike the first body text, a missing value here falls back to the heading text rather
        // than an empty string.
        tvContent2.setText(data.Effect.get(0).systemValue != null ? data.Effect.get(0).systemValue.replace("\\n", "\n") : "补贴的作用");

    }


}
