/*
 * Lets the user rate one goods item of an order, write a review and post it. The goods image comes
 * from the goodImg extra, while the orderId and goodsId extras go into the request with the user
 * id, the truncated star rating and the trimmed text. The submit button is disabled while a
 * request is in flight and re-enabled by either callback. On code "200" the screen sets RESULT_OK
 * and closes.
 */
package com.quaratra.demeanor.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发表评价:给订单的商品打分并写评价
 * extra: orderId, goodsId, goodImg, type("1" 我的订单)
 */
public class PostJudgeGoodsActivity extends BaseActivity {
    ImageView ivGoods;
    RatingBar ratingBar;
    EditText etContent;
    TextView tvSubmit;

    @Override
    protected int getContentView() {
        return R.layout.activity_post_judge_goods;
    }

    @Override
    protected void initView() {
        setTitleText("发表评价");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        ivGoods = findViewById(R.id.post_judge_iv_goods);
        ratingBar = findViewById(R.id.post_judge_rating);
        etContent = findViewById(R.id.post_judge_et_content);
        tvSubmit = findViewById(R.id.post_judge_tv_submit);
        // The image path goes through URLBuilder.getUrl and falls back to default_goods when
        // loading fails.
        Glide.with(this).load(URLBuilder.getUrl(getIntent().getStringExtra("goodImg"))).asBitmap().centerCrop()
                .error(R.mipmap.default_goods).into(ivGoods);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPostJudge();
            }
        });
    }

    @Override
    protected void initData() {
    }

    private void doPostJudge() {
        String content = etContent.getText().toString().trim();
        // Text that is empty after trimming, such as only spaces, is rejected before any request
        // is built.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "请输入评价内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("orderId", getIntent().getStringExtra("orderId"));
        map.put("goodsId", getIntent().getStringExtra("goodsId"));
        // The cast drops the fraction, so a rating of 3.5 is sent as "3".
        map.put("commentScore", String.valueOf((int) ratingBar.getRating()));
        map.put("commentContent", content);
        LogUtils.i("发表评价 传输的值" + URLBuilder.format(map));
        // Disabling the button blocks repeat submissions until onResponse or onError turns it back
        // on.
        tvSubmit.setEnabled(false);
        try {
            // Each request gets a new key: the formatted map is encrypted with it and sent as
            // data, and the key itself goes through RSAUtils and is sent as key.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/user/saveGoodsComment")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("saveGoodsComment json的值" + json);
                            // Gson maps the trimmed body onto NormalEntity; a body that is not
                            // valid JSON throws here.
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            tvSubmit.setEnabled(true);
                            // Success is the string code "200"; RESULT_OK lets a caller that
                            // started this screen for a result see that the review was saved.
                            if (entity != null && "200".equals(entity.getCode())) {
                                ToastUtils.showToast(PostJudgeGoodsActivity.this, "评价成功");
                                setResult(RESULT_OK);
                                finish();
                            } else if (entity != null) {
                                ToastUtils.showToast(PostJudgeGoodsActivity.this, entity.getMsg());
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            tvSubmit.setEnabled(true);
                            ToastUtils.showToast(PostJudgeGoodsActivity.this, "网络故障,请稍后再试");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
