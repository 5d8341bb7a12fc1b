/*
 * Shows the result of a top-up. When data loading starts, it posts the current user id to the
 * backend; if the reply carries code "200", it fills the title with the nickname, the balance line
 * with the coin count, and the main text with the stored pay order value highlighted. The request
 * body is encrypted with a fresh random 16-character AES key, and that key is sent alongside it,
 * encrypted with the RSA public key, so the two params must travel together.
 */
package com.quaratra.demeanor.ui.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 充值结果
 */
public class PayResultActivity extends BaseActivity {

    private static final String TAG = "PayResultActivity";
    /**
     * Alphabet of 62 letters and digits that randomAesKey draws from.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    TextView tv1;
    TextView btnBespeak;
    TextView tvTitle;
    TextView tvBalanceC;

    CustomProgressDialog mDialog;
    private String oid;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        // oid is read here from mUtils and later spliced into the success message by setUserInfo.
        setTitleText("付款成功");
        oid = mUtils.getPayOrder();
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        doAsyncGetMyInfo();
    }

    private void doAsyncGetMyInfo() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(requestParams));
        try {
            // A new key is drawn for each request, and the same string must feed both the AES
            // encryption of the data param and the RSA-encrypted key param.
            String aesKey = randomAesKey();
            OkHttpUtils
                    .post()
                    .url("https://www.app-backend.example/app/user/getUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(requestParams)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            // The body can only be read once, so it is trimmed and parsed here,
                            // and the parsed object is what onResponse receives.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetMyInfo json的值" + json);
                            // The TypeToken keeps the generic MineData type, so Gson builds the
                            // nested data object instead of a plain map.
                            BaseEntity<MineData> mResultData = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                            return mResultData;
                        }

                        @Override
                        public void onResponse(BaseEntity<MineData> data) {
                            // Any other code, or a reply that parses to null, leaves the views
                            // unchanged.
                            if (data != null && "200".equals(data.getCode())) {
                                setUserInfo(data.getData());
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds 16 characters, each picked uniformly from KEY_CHARS by SecureRandom, which gives 16
     * bytes when encoded as ASCII.
     */
    public static String randomAesKey() {
        StringBuilder sb = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            sb.append(KEY_CHARS.charAt(RANDOM.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    private void setUserInfo(MineData data) {
        tvTitle.setText(data.userNickname);
        tvBalanceC.setText(data.goldCoin + " 柚币");
        SpannableStringBuilder spannedString = new SpannableStringBuilder("您已成功充值 " + oid + " 柚币");
        // The prefix "您已成功充值 " is six characters plus a space, so oid starts at index 7; for oid
        // "100" both spans cover indices 7 to 10, which enlarges the value to 40 px and colors it
        // red.
        spannedString.setSpan(new AbsoluteSizeSpan(40), 7, 7 + oid.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedString.setSpan(new ForegroundColorSpan(Color.RED), 7, 7 + oid.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv1.setText(spannedString);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Only the bespeak button is handled, and it closes the screen; clicks from other
            // views do nothing.
            case R.id.pay_result_btn_bespeak:
                finish();
                break;
        }
    }


    private void dismissDialog() {
        // Clearing the field after dismissing makes any later call, such as the one from
        // onDestroy, a no-op.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }
}
