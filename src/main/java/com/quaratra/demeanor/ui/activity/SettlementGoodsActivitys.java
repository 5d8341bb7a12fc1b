/*
 * Shows the checkout for either a cart selection or a direct purchase: the shipping address, the
 * goods list and the totals from the settlement request. The extras read in initView decide which
 * parameters are sent. Every onResume repeats the request, so the page reflects the current
 * address. The response is kept in data; setData renders it, and onViewClicked needs it before
 * forwarding the totals, address id and original ids to ConfirmOrderActivity as a general payment.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.SettlementGoodsBean;
import com.quaratra.demeanor.entity.UserAddressBean;
import com.quaratra.demeanor.ui.adapter.SettlementCartAdapter;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 确认订单(结算):收货地址、按机构分组的商品、合计, 提交后去支付
 */
public class SettlementGoodsActivitys extends BaseActivity {
    View viewHead;
    TextView tvBuy;
    TextView tvUserName;
    TextView tvNewAdd;
    TextView tvUserInfoName;
    TextView tvUserInfoPhone;
    TextView tvAltogether;
    TextView shoppingCatTotal;
    TextView fragCartTvSolve;
    RelativeLayout fragCartRlMoney;
    RecyclerView goodRecyclerView;

    private String goodsIds;//商品id, 多个以","分隔
    private String cartIds;//购物车id, 从购物车结算时传
    private String goodsNum;//立即购买时的数量
    private SettlementCartAdapter mAdapter;
    /**
     * Last settlement response; null until the first "200" reply, so the submit click does nothing
     * before then.
     */
    private SettlementGoodsBean data;

    @Override
    protected int getContentView() {
        return R.layout.activity_settlement_goods;
    }

    @Override
    protected void initView() {
        goodsIds = getIntent().getStringExtra("goodsIds");
        cartIds = getIntent().getStringExtra("cartIds");
        goodsNum = getIntent().getStringExtra("goodsNum");
        setTitleText("确认订单");
        setBlackVisibility();
        goodRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter starts with an empty list and is given the goods in setData.
        mAdapter = new SettlementCartAdapter(this, new ArrayList<SettlementGoodsBean.GoodsBean>());
        goodRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        // The first load also happens here, since onResume follows the first creation; initData
        // therefore stays empty.
        super.onResume();
        //从地址页返回时重新获取(默认地址可能变了)
        doAsyncGetData();
    }

    /**
     * Both address views open the address list; coming back runs onResume, which reloads the
     * settlement and its address.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_user_name:
            case R.id.tv_new_add:
                startActivity(new Intent(this, GoodsAddrsActivity.class));
                break;
            case R.id.frag_cart_tv_solve:
                if (data == null) {
                    return;
                }
                // The order cannot go on without an address, since its id is forwarded below.
                if (data.getAddress() == null) {
                    ToastUtils.showToast(this, "请添加收货地址");
                    return;
                }
                mUtils.savePayOrder(data.getTotalPrice());//支付结果页显示的金额
                Intent intent = new Intent(this, ConfirmOrderActivity.class);
                intent.putExtra("goodsTotalPrice", data.getTotalPrice());
                intent.putExtra("cashCouponPic", data.getCashCoupon());
                intent.putExtra("user_cash", data.getUser_cash());
                intent.putExtra("userAddressId", data.getAddress().getUser_address_id());
                // goodsNum, cartIds and goodsIds are forwarded as received, so some of them may be
                // null depending on how the screen was opened.
                intent.putExtra("goodsNum", goodsNum);
                intent.putExtra("cartIds", cartIds);
                intent.putExtra("goodsIds", goodsIds);
                intent.putExtra("PayType", "general");
                startActivity(intent);
                break;
        }
    }

    private void doAsyncGetData() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        // An empty or missing goodsNum selects cart mode and sends only cartIds. goodsNum "2" with
        // goodsIds "15" sends goodsId=15 and goodsNum=2 instead.
        if (goodsNum == null || "".equals(goodsNum)) {//购物车结算
            params.put("cartIds", cartIds);
        } else {//立即购买
            params.put("goodsId", goodsIds);
            params.put("goodsNum", goodsNum);
        }
        LogUtils.i("结算传输的值" + URLBuilder.format(params));
        try {
            // A new key for each request: the formatted params are AES-encrypted and sent as data,
            // and the key is RSA-encrypted and sent as key.
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.mall-api.example/app/order/getSettlement")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey)).tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseEntity<SettlementGoodsBean>>() {
                        @Override
                        public BaseEntity<SettlementGoodsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<SettlementGoodsBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<SettlementGoodsBean> response) {
                            // A response without a code would throw in equals. On any other code
                            // the server message is shown and data keeps its previous value.
                            if (response != null && response.getCode().equals("200")) {
                                data = response.getData();
                                setData();
                            } else {
                                // A null response falls back to the network failure text.
                                ToastUtils.showToast(SettlementGoodsActivitys.this, response != null ? response.getMsg() : "网络故障,请稍后再试");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            ToastUtils.showToast(SettlementGoodsActivitys.this, "网络故障,请稍后再试");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        // With an address, its area plus detail line is shown and the add prompt is hidden.
        // Without one, the prompt shows and name and phone are cleared, so a removed address
        // leaves nothing on screen.
        UserAddressBean address = data.getAddress();
        if (address != null) {
            tvUserName.setVisibility(View.VISIBLE);
            tvNewAdd.setVisibility(View.GONE);
            tvUserInfoName.setText(address.getUser_name());
            tvUserInfoPhone.setText(address.getUser_phone());
            tvUserName.setText(address.getAddress_area() + address.getAddress_detail());
        } else {
            tvUserName.setVisibility(View.GONE);
            tvNewAdd.setVisibility(View.VISIBLE);
            tvUserInfoName.setText("");
            tvUserInfoPhone.setText("");
        }
        // The goods list, item count and total price are shown as returned, with no local
        // recalculation.
        mAdapter.setData(data.getGoods());
        tvAltogether.setText("共" + data.getGoodsCount() + "件");
        shoppingCatTotal.setText("¥" + data.getTotalPrice());
    }
}
