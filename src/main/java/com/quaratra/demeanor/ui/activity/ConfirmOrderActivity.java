/*
 * Runs the order payment screen. It reads the prices, balance, coupon value and order identifiers
 * from the launching Intent, lets the user offset the total with account balance and a cash
 * coupon, and then submits the order to the server. The server's reply chooses the path. An Alipay
 * order string runs the Alipay SDK on a worker thread, and its result comes back through mHandler.
 * WeChat parameters are passed to the WeChat API, a zero amount goes straight to success, and a
 * channel-1 reply stores the order number so that onResume queries its status. TotalPrice is state
 * shared by the balance and coupon toggles, which each deduct from it and add back to it.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.MyApplication;
import com.quaratra.demeanor.base.PayResult;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.PayInfoBean;
import com.quaratra.demeanor.entity.payBean;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AnimationUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.SwitchView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The initView, initData and getContentView hooks override BaseActivity, and mUtils and the title
 * setters are inherited rather than declared here.
 */
public class ConfirmOrderActivity extends BaseActivity {

    private static final String TAG = "ConfirmOrderActivity";
    /**
     * What-code of the Message that the Alipay worker thread posts to mHandler, so handleMessage
     * can tell the payment result apart from other messages.
     */
    private static final int SDK_PAY_FLAG = 1001;
    CheckBox AlipayCartCb;
    CheckBox WechatCartCb;
    TextView tvCashPic;
    TextView tvCashPics;
    TextView tvCashCountPics;
    TextView tvTotalPrice;
    Button btnSolve;
    SwitchView switchBtn;
    SwitchView cashCouponBtn;
    TextView tvCashCouponPic;
    TextView tvCashCouponPics;
    TextView tvCashCouponCountPics;
    RelativeLayout rlOverage;
    RelativeLayout rlCashCoupon;
    private String goodsTotalPrice;
    private String cashCouponPic;
    private String user_cash;
    private String userAddressId;
    private String goodsNum;
    private String cartIds;
    private String goodsIds;
    /**
     * Set to "1" while the coupon switch is on and back to "0" when changeCouponPics sees it
     * turned off.
     */
    private String isUserCoupon = "0";
    private String PayType;
    private String url;
    private float cashCouponPicNum;
    /**
     * Chosen payment method: 1 for WeChat, which is the default, and 0 for Alipay. onViewClicked
     * updates it, and the channel-1 reply reads it to decide whether to query on resume.
     */
    private int payTypre = 1;
    /**
     * Amount still to pay after any balance or coupon deduction. initData seeds it from
     * goodsTotalPrice, and the two toggle handlers subtract from it and add back to it in turn.
     */
    private float TotalPrice;
    private float userCash;
    /**
     * Remainders left after the balance and coupon deductions; each one is copied into TotalPrice
     * right after it is computed.
     */
    Float overPic = Float.valueOf(0);
    Float cashCouponOverPic = Float.valueOf(0);
    /**
     * Balance amount currently taken off TotalPrice, kept so that switching the balance off adds
     * back exactly that much.
     */
    Float TotalPricess = Float.valueOf(0);
    /**
     * Coupon amount currently taken off TotalPrice, kept so that switching the coupon off adds
     * back exactly that much.
     */
    Float couponTotalPic = Float.valueOf(0);
    private IWXAPI api;
    /**
     * Loading dialog shared by both requests. It is created lazily when a request starts, and
     * dismissDialog sets it to null so the next request builds a fresh one.
     */
    private CustomProgressDialog mDialog;


    @Override
    protected void initView() {
        // All order data arrives as String extras, and the prices stay strings until initData and
        // the toggle handlers parse them.
        goodsTotalPrice = getIntent().getStringExtra("goodsTotalPrice");
        cashCouponPic = getIntent().getStringExtra("cashCouponPic");
        user_cash = getIntent().getStringExtra("user_cash");
        userAddressId = getIntent().getStringExtra("userAddressId");
        goodsNum = getIntent().getStringExtra("goodsNum");
        cartIds = getIntent().getStringExtra("cartIds");
        goodsIds = getIntent().getStringExtra("goodsIds");
        PayType = getIntent().getStringExtra("PayType");
        // WeChat API handle that payWithWechat later uses to send the payment request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        setTitleText("支付订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));


    }

    @Override
    protected void initData() {
        // The balance and coupon labels start as the unformatted extra strings; the toggles later
        // overwrite them with animated numbers.
        tvCashPics.setText(user_cash);
        tvCashCouponPics.setText(cashCouponPic);
        // TotalPrice stays 0 when goodsTotalPrice is missing or empty, so any later deduction then
        // starts from zero.
        if (goodsTotalPrice != null && !goodsTotalPrice.equals("")) {
            TotalPrice = Float.parseFloat(goodsTotalPrice);
        }

        if (goodsTotalPrice != null && !goodsTotalPrice.equals("")) {
            tvTotalPrice.setText(goodsTotalPrice);
        }
        mUtils.savePayType(PayType);
        // "general" orders hide both the balance row and the coupon row, so only "convert" orders
        // offer deductions. Any other PayType leaves the rows as the layout declares them.
        if (PayType != null && PayType.equals("general")) {
            rlOverage.setVisibility(View.GONE);
            rlCashCoupon.setVisibility(View.GONE);
        } else if (PayType != null && PayType.equals("convert")) {
            // In convert mode both extras must hold numbers, because they are parsed without a
            // guard. A row shows only when its amount is above zero; for example, user_cash "0.00"
            // hides the balance row.
            if (Double.parseDouble(user_cash) > 0) {
                rlOverage.setVisibility(View.VISIBLE);
            } else {
                rlOverage.setVisibility(View.GONE);
            }

            if (Double.parseDouble(cashCouponPic) > 0) {
                rlCashCoupon.setVisibility(View.VISIBLE);
            } else {
                rlCashCoupon.setVisibility(View.GONE);
            }
        }


    }


    @Override
    protected int getContentView() {
        return R.layout.activity_confrim_order;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the channel-1 reply sets isAliPay, and only when Alipay was chosen. Coming back to
        // this screen after leaving for payment then starts a status query for the stored
        // orderNum.
        if (isAliPay) {
            doAsyncPayquery();
        }
    }

    /**
     * Single click entry for the two payment checkboxes, the two deduction switches and the pay
     * button, dispatched on view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_wechat_cart_cb:
                // Acts only when the click left the box checked: it clears the other box and
                // records the choice. Unchecking the active box therefore leaves payTypre
                // unchanged.
                if (WechatCartCb.isChecked()) {
                    AlipayCartCb.setChecked(false);
                    WechatCartCb.setChecked(true);
                    payTypre = 1;
                }
                break;
            case R.id.item_alipay_cart_cb:
                if (AlipayCartCb.isChecked()) {
                    WechatCartCb.setChecked(false);
                    AlipayCartCb.setChecked(true);
                    payTypre = 0;
                }
                break;
            case R.id.settlement_cart_switch_btn:
                onMoneyChanges();
                break;
            case R.id.settlement_cashCoupon_switch_btn:
                changeCouponPics();
                break;
            // The button stays disabled while the order request is out, which stops a second tap
            // from submitting the same order again; the reply and error callbacks re-enable it on
            // their branches.
            case R.id.confrim_pay:
                if (payTypre >= 0) {
                    doAsyncGetData();
                    btnSolve.setEnabled(false);
                } else {
                    ToastUtils.showToast(this, "请选择支付类型");
                }
                break;
        }
    }

    //处理代金券金额
    private void changeCouponPics() {
        // Deducts the coupon from whatever TotalPrice is now, which the balance switch may already
        // have reduced. The greater and equal branches both zero the total and keep the unused
        // coupon value. Example: coupon 80 on total 50 shows total 0, coupon left 30 and label
        // "-50.0", and stores couponTotalPic 50. The last branch uses the whole coupon: coupon 20
        // on total 50 leaves TotalPrice 30 and couponTotalPic 20.
        cashCouponPicNum = Float.parseFloat(cashCouponPic);//显示优惠券的金额
        if (cashCouponBtn.isOpened()) {
            isUserCoupon = "1";
            if (cashCouponPicNum > TotalPrice) {//优惠券的金额比总金额大
                AnimationUtils.addTextViewAddAnim(tvTotalPrice, Double.parseDouble(new DecimalFormat("0.00").format(0)));
                AnimationUtils.addTextViewAddAnim(tvCashCouponPics, Double.parseDouble(new DecimalFormat("0.00").format(cashCouponPicNum - TotalPrice)));
                tvCashCouponCountPics.setText("-" + String.valueOf(Double.parseDouble(new DecimalFormat("0.00").format(TotalPrice))));
                couponTotalPic = TotalPrice;
                cashCouponOverPic = Float.parseFloat("0.00");
                TotalPrice = cashCouponOverPic;
            } else if (cashCouponPicNum == TotalPrice) {//优惠券的金额等于总金额
                AnimationUtils.addTextViewAddAnim(tvTotalPrice, Double.parseDouble(new DecimalFormat("0.00").format(0)));
                AnimationUtils.addTextViewAddAnim(tvCashCouponPics, Double.parseDouble(new DecimalFormat("0.00").format(cashCouponPicNum - TotalPrice)));
                tvCashCouponCountPics.setText("-" + String.valueOf(Double.parseDouble(new DecimalFormat("0.00").format(TotalPrice))));
                couponTotalPic = TotalPrice;
                cashCouponOverPic = Float.parseFloat("0.00");
                TotalPrice = cashCouponOverPic;
            } else {
                AnimationUtils.addTextViewAddAnim(tvTotalPrice, Double.parseDouble(new DecimalFormat("0.00").format(TotalPrice - cashCouponPicNum)));
                AnimationUtils.addTextViewAddAnim(tvCashCouponPics, Double.parseDouble(String.valueOf(0)));
                tvCashCouponCountPics.setText("-" + String.valueOf(Double.parseDouble(new DecimalFormat("0.00").format(cashCouponPicNum))));
                couponTotalPic = cashCouponPicNum;
                cashCouponOverPic = Float.parseFloat(new DecimalFormat("0.00").format(TotalPrice - cashCouponPicNum));
                TotalPrice = cashCouponOverPic;
            }
        } else {
            // Switching off adds the stored couponTotalPic back onto TotalPrice and then clears
            // it; with the first example, 0 + 50 restores 50. The coupon label returns to the full
            // coupon value.
            isUserCoupon = "0";
            tvCashCouponCountPics.setText("");
            AnimationUtils.addTextViewAddAnim(tvCashCouponPics, Double.parseDouble(String.valueOf(cashCouponPicNum)));
            if (goodsTotalPrice != null && !goodsTotalPrice.equals("")) {
                AnimationUtils.addTextViewAddAnim(tvTotalPrice, Double.parseDouble(String.valueOf(couponTotalPic + TotalPrice)));
            }
            TotalPrice = Float.parseFloat(new DecimalFormat("0.00").format(couponTotalPic + TotalPrice));
            couponTotalPic = 0f;
        }
    }

    // 处理余额的计算
    private void onMoneyChanges() {
        // Same scheme as changeCouponPics, but using the account balance and TotalPricess. The
        // balance is re-parsed from user_cash on every toggle. Example: balance 30 on total 50
        // takes the last branch, showing total 20, balance 0 and label "-30.0", and storing
        // TotalPricess 30 with TotalPrice 20. Balance 80 on total 50 instead shows total 0 and
        // balance left 30, and stores TotalPricess 50.
        userCash = Float.parseFloat(user_cash);
        if (switchBtn.isOpened()) {
            if (userCash > TotalPrice) {//则说明余额比价格多
                AnimationUtils.addTextViewAddAnim(tvCashPics, Double.parseDouble(new DecimalFormat("0.00").format(userCash - TotalPrice)));
                AnimationUtils.addTextViewAddAnim(tvTotalPrice, Double.parseDouble(new DecimalFormat("0.00").format(0)));
                tvCashCountPics.setText("-" + String.valueOf(Double.parseDouble(new DecimalFormat("0.00").format(TotalPrice))));
                TotalPricess = TotalPrice;
                overPic = Float.parseFloat("0.00");
                TotalPrice = overPic;
            } else if (userCash == TotalPrice) {
                AnimationUtils.addTextViewAddAnim(tvCashPics, Double.parseDouble(new DecimalFormat("0.00").format(userCash - TotalPrice)));
                AnimationUtils.addTextViewAddAnim(tvTotalPrice, Double.parseDouble(new DecimalFormat("0.00").format(0)));
                tvCashCountPics.setText("-" + String.valueOf(Double.parseDouble(new DecimalFormat("0.00").format(TotalPrice))));
                TotalPricess = TotalPrice;
                overPic = Float.parseFloat("0.00");
                TotalPrice = overPic;
            } else {
                AnimationUtils.addTextViewAddAnim(tvTotalPrice, Double.parseDouble(new DecimalFormat("0.00").format(TotalPrice - userCash)));
                AnimationUtils.addTextViewAddAnim(tvCashPics, Double.parseDouble("0.00"));
                tvCashCountPics.setText("-" + String.valueOf(Double.parseDouble(new DecimalFormat("0.00").format(userCash))));
                TotalPricess = userCash;
                overPic = Float.parseFloat(new DecimalFormat("0.00").format(TotalPrice - userCash));
                TotalPrice = overPic;
            }
        } else {

            // Turning the balance off adds TotalPricess back and resets it to 0, so 20 + 30 gives
            // 50 again. Each switch restores only the amount it removed itself, whatever the other
            // switch did in between.
            tvCashCountPics.setText("");
            AnimationUtils.addTextViewAddAnim(tvCashPics, Double.parseDouble(String.valueOf(userCash)));
            if (goodsTotalPrice != null && !goodsTotalPrice.equals("")) {
                AnimationUtils.addTextViewAddAnim(tvTotalPrice, Double.parseDouble(String.valueOf(TotalPricess + TotalPrice)));
            }
            TotalPrice = Float.parseFloat(new DecimalFormat("0.00").format(TotalPricess + TotalPrice));
            TotalPricess = 0f;
        }
    }

    /**
     * Builds the order request from the switch and checkbox states at tap time. No amount computed
     * on screen is sent, only flags and identifiers.
     */
    private void doAsyncGetData() {
        Map<String, String> params = new HashMap<>();
        params.put("userAddressId", userAddressId);
        if (switchBtn.isOpened()) {//是否使用余额1:使用；0：不使用
            params.put("isUserCash", "1");
        } else {
            params.put("isUserCash", "0");
        }
        if (AlipayCartCb.isChecked()) {//支付宝：0、微信：1
            params.put("orderPayType", "0");
        } else {
            params.put("orderPayType", "1");
        }
        if (goodsNum == null || "".equals(goodsNum)) {//表明是购物车的数据增购物车要传的就是商品id而非详情
            params.put("cartIds", cartIds);
        } else {//不为空表明是商品详情的商品传的是立即购买的商品id和商品数量
            params.put("goodsId", goodsIds);//商品id
            params.put("goodsNum", goodsNum);//商品数量
        }
        // General orders post to the recharge path without a coupon flag. All other orders post to
        // the exchange path, with isUserCoupon read from the coupon switch. PayType must be
        // non-null at this point.
        if (PayType.equals("general")){//普通充值
            url = "/app/user/recharge";
        }else {
            if (cashCouponBtn.isOpened()){
                params.put("isUserCoupon","1");
            }else {
                params.put("isUserCoupon","0");
            }
            url = "/app/order/exchangeOrderPayNew";
        }

        LogUtils.i("我传输的值" + URLBuilder.format(params) + " ===== " + url);
        try {
            // Params are sent as one formatted string in the data field, next to an RSA-encrypted
            // key. tag(this) ties the call to this activity.
            OkHttpUtils.post()
                    .url("https://www.shop.example" + url)
                    .addParams("data", URLBuilder.format(params))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // An existing dialog is reused. show is skipped while the activity is
                            // finishing, so no window is attached to a screen that is closing.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(ConfirmOrderActivity.this);
                                if (!ConfirmOrderActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!ConfirmOrderActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                            // The body is read once and mapped straight onto PayInfoBean; a body
                            // that is not valid JSON makes fromJson throw here.
                            String json = response.body().string().trim();
                            LogUtils.i("newCartsOrder json的值" + json);
                            return new Gson().fromJson(json, PayInfoBean.class);
                        }

                        @Override
                        public void onResponse(PayInfoBean response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    // Channel 0 carries the SDK payload. An order string starts
                                    // Alipay. Without one, a positive amount needs the WeChat
                                    // parameters, and a zero or negative amount counts as already
                                    // paid. Channel 1 with a positive amount only records the
                                    // order number. Every other successful reply is treated as
                                    // paid.
                                    if (response.getPayChannel() == 0) {
                                        if (response.getOrderString() != null) {
                                            alipay(response.getOrderString());
                                        } else {
                                            try {
                                                if (response.getOrderPaymentAll() > 0) {
                                                    if (ObjectUtils.isNotNullObject(response.getAppPayJson())) {
                                                        payWithWechat(response);
                                                    } else {
                                                        dismissDialog();
                                                        ToastUtils.showToast(ConfirmOrderActivity.this, "缺少参数，支付失败");
                                                        dismissDialog();
                                                        return;
                                                    }
                                                } else {
                                                    PaySuccess();
                                                }
                                            } catch (IllegalAccessException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else if (response.getPayChannel() == 1 && response.getOrderPaymentAll() > 0) {
                                        orderNum = response.getOrderNum();
                                        // A payTypre of 1 (WeChat) leaves isAliPay false, so no
                                        // query runs on resume; only 0 turns it on.
                                        if (payTypre != 1) {
                                            if (payTypre == 0) {
                                                isAliPay = true;
                                            }//支付宝
                                        }
                                    } else {
                                        PaySuccess();
                                    }
                                    btnSolve.setEnabled(true);
                                } else {
                                    ToastUtils.showToast(ConfirmOrderActivity.this, response.getMsg());
                                    btnSolve.setEnabled(true);
                                }
                            } else {
                                ToastUtils.showToast(ConfirmOrderActivity.this, "网络故障,请稍后再试");
                                btnSolve.setEnabled(true);
                            }
                            dismissDialog();

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 获取轮播图错误" + e);
                            btnSolve.setEnabled(true);
                            // A cancelled call gets no toast; only other failures show the network
                            // message.
                            if (call.isCanceled()){
                                call.cancel();
                            }else {
                                ToastUtils.showToast(ConfirmOrderActivity.this, "网络故障,请稍后再试 ");
                            }
                            dismissDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void PaySuccess() {
        // The toast shows at once while navigation waits 400 ms. The result screen is chosen by
        // PayType, and then the settlement screens in the app stack and this activity are
        // finished.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (PayType.equals("general")){
                    intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                    startActivity(intent);
                    finishAty();
                }else {
                    intent = new Intent(ConfirmOrderActivity.this, ConvertPayResultActivity.class);
                    startActivity(intent);
                    finishAty();
                }
                finish();
            }
        }, 400);
        Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Scans the app-wide activity stack and finishes every settlement screen it holds, so none of
     * them stays behind the result screen.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof SettlementGoodsActivity || MyApplication.atyStack.get(i) instanceof SettlementConvertGoodsActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
            }
        }
    }


    /**
     * Copies the server-signed WeChat fields into a PayReq, with a fixed package value and a plain
     * extData marker. sendReq only hands the request over, and no code in this class receives the
     * outcome.
     */
    private void payWithWechat(PayInfoBean response) {
        PayReq req = new PayReq();
        req.appId = response.getAppPayJson().getAppid();
        req.partnerId = response.getAppPayJson().getPartnerid();
        req.prepayId = response.getAppPayJson().getPrepayid();
        req.nonceStr = response.getAppPayJson().getNoncestr();
        req.timeStamp = response.getAppPayJson().getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = response.getAppPayJson().getSign();
        req.extData = "app data"; // optional
        api.sendReq(req);
    }

    /**
     * 支付宝支付业务
     *
     * @param OrderString
     */
    private void alipay(String OrderString) {


        // PayTask.payV2 blocks until the Alipay flow ends. Its result map is therefore posted to
        // mHandler, which runs on the main thread because it was created with the activity.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                Map<String, String> result = alipay.payV2(OrderString, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 隐藏圆圈
     */
    private void dismissDialog() {
        // Does nothing when no dialog exists. Nulling the field makes the next request build a new
        // dialog rather than reuse a dismissed one.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Built during activity construction on the main thread, so handleMessage runs there and can
     * update views and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {

                    // PayResult unpacks the SDK result map into its status and result strings.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i("Pay", "Pay:" + payResult.getResult());
                    // On success the toast shows at once and navigation follows after 400 ms. Here
                    // the settlement screens close only when MyApplication.orderDetial is set,
                    // whereas PaySuccess always closes them.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                Intent intent;
                                if (PayType.equals("general")){
                                    intent = new Intent(ConfirmOrderActivity.this, PayResultActivity.class);
                                }else {
                                    intent = new Intent(ConfirmOrderActivity.this, ConvertPayResultActivity.class);
                                }
                                startActivity(intent);
                                if (MyApplication.orderDetial) {
                                    finishAty();
                                }
                                ConfirmOrderActivity.this.finish();
                            }
                        }, 400);
                        Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                    } else {
                        // Any status other than 9000 opens the order list for the PayType at page
                        // 0, finishes this screen and re-enables the button.
                        Intent intent;
                        Toast.makeText(ConfirmOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        if (PayType.equals("general")) {
                            intent = new Intent(ConfirmOrderActivity.this, MineOrderActivity.class);
                            intent.putExtra("page", 0);
                        } else {
                            intent = new Intent(ConfirmOrderActivity.this, MyConvertOrderActivity.class);
                            intent.putExtra("page", 0);
                        }
                        if (MyApplication.orderDetial){
                            finishAty();
                        }
                        startActivity(intent);
                        finish();
                        btnSolve.setEnabled(true);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    /**
     * Order number from a channel-1 reply; the payment query sends it as originalMerOrderId.
     */
    private String orderNum;
    /**
     * Set only in the channel-1 branch when Alipay was chosen; onResume checks it to decide
     * whether to query.
     */
    private boolean isAliPay = false;
    /**
     * Shared navigation target for PaySuccess and the query reply; each assigns it before starting
     * the activity.
     */
    Intent intent;
    /**
     * Unlike the order request, this request draws a fresh AES key, encrypts the params with it
     * and sends the key RSA-encrypted, so every query carries its own key.
     */
    private void doAsyncPayquery() {
        Map<String, String> params = new HashMap<>();
        params.put("originalMerOrderId", orderNum);
        params.put("queryType", "1");
        LogUtils.i("params的值" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/order/payQuery")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<payBean>() {
                        // The spinner is raised from the progress callback rather than onBefore,
                        // so it shows only once the library reports progress.
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(ConfirmOrderActivity.this);
                                if (!ConfirmOrderActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!ConfirmOrderActivity.this.isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public payBean parseNetworkResponse(Response response) throws Exception {

                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncLogin --- json的值" + json);
                            // Guava's TypeToken here resolves to the plain payBean type, so this
                            // parses the same way as passing payBean.class.
                            return new Gson().fromJson(json, new TypeToken<payBean>() {
                            }.getType());

                        }

                        @Override
                        public void onResponse(payBean response) {
                            LogUtils.i("我在response中" + response.toString());
                            // Replies that arrive once the screen is finishing are dropped, so a
                            // late query cannot open a second result or order screen.
                            if (isFinishing()) {
                                return;
                            }
                            // Status 0 counts as paid and opens the result screen for the PayType;
                            // any other status opens the order list at page 0. In both cases the
                            // settlement screens close only when orderDetial is set.
                            if (response.getStatus() == 0) {
                                if (PayType.equals("general")){
                                    intent = new Intent(ConfirmOrderActivity.this,PayResultActivity.class);
                                }else {
                                    intent = new Intent(ConfirmOrderActivity.this,ConvertPayResultActivity.class);
                                }
                               ToastUtils.showToast(ConfirmOrderActivity.this, "支付成功");
                            } else {
                                if (PayType.equals("general")) {
                                    intent = new Intent(ConfirmOrderActivity.this, MineOrderActivity.class);
                                    intent.putExtra("page", 0);
                                }else {
                                    intent = new Intent(ConfirmOrderActivity.this, MyConvertOrderActivity.class);
                                    intent.putExtra("page", 0);
                                }
                                ToastUtils.showToast(ConfirmOrderActivity.this, "支付失败");
                            }
                            startActivity(intent);
                            if (MyApplication.orderDetial) {
                                finishAty();
                            }
                            finish();
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            if (call.isCanceled()){
                                call.cancel();
                            }else {
                                ToastUtils.showToast(ConfirmOrderActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("网络故障" + e);
                            dismissDialog();
                            // Here the superclass handler runs last, after the toast and dialog
                            // cleanup, whereas the order request calls it first.
                            super.onError(call, e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doAsyncLogin: " + e.toString());
        }
    }
}
