/*
 * Loads one order's details from the server, fills the screen according to the order's state code,
 * and runs the actions the order allows: cancel, delete, refund, repay, reserve or review.
 * initView reads orderId and flag from the launching intent. initData wires the goods list and
 * calls doAsyncGetData, whose success stores the order in data and calls setData. onClick reads
 * data, so it depends on that fetch having succeeded. Repayment runs showPayDialog, then
 * payWithAlipay, then either alipay (background thread to mHandler) or payWithWechat; one server
 * reply instead sets isAliPay and orderNum so onResume later runs doAsyncPayquery.
 */
package com.quaratra.demeanor.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.PayResult;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.OrderDetailEntity;
import com.quaratra.demeanor.entity.PayInfoBean;
import com.quaratra.demeanor.entity.payBean;
import com.quaratra.demeanor.ui.adapter.MineOrderListGoodsDetailAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.demeanor.view.MineOrderPayDialog;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 订单详情
 */
public class MineOrderDetailActivity extends BaseActivity {

    private static final String TAG = "MineOrderDetailActivity";
    /**
     * These view references are read by initData and setData without null checks, so they must be
     * bound before initData runs.
     */
    TextView orderDetialTvState;
    RelativeLayout orderDetialRlNormal;
    RelativeLayout rlAddressInfo;
    TextView tvOrderName;
    TextView tvOrderPhone;
    TextView orderDetialAddress;
    RoundedImageView fragMineShopIv;
    TextView fragMineShopName;
    RelativeLayout orderDetialGoodsRl;
    RelativeLayout fragMineShopDetail;
    TextView orderDetialTvStateDetial;
    RecyclerView recyclerViewGoods;
    RelativeLayout orderDetialRlPrice;
    TextView orderDetialSendcost;
    RelativeLayout orderDetialRlSendcost;
    TextView orderDetialRest;
    TextView orderDetialRest_;
    RelativeLayout orderDetialRlRest_;
    RelativeLayout orderDetialRlRest;
    RelativeLayout orderDetialRlLogistic;
    TextView orderDetialGoodsPrice;
    TextView orderDetialNum;
    TextView orderDetialTotal;
    TextView orderDetialName;
    TextView orderDetialCreateTime;
    LinearLayout orderDetialPayStyle;
    LinearLayout orderDetialPayStyle_;
    TextView orderDetialPayState;
    TextView orderDetialPayTime;
    TextView orderDetialDeliverGoodsTime;
    LinearLayout orderDetialDeliverGoods;
    RelativeLayout orderDetialBottom;
    ImageView orderDetialIvState;
    ImageView orderDetialIv1;
    TextView orderDetialTv2;

    ImageView orderDetialIv2;
    ImageView orderDetialIv2Receive;
    TextView orderDetialTv4;

    TextView orderDetialTvNormalState;
    TextView orderDetialTv5;
    TextView orderDetialTv6;
    TextView orderDetialTel;

    LinearLayout orderDetialLlMore;
    TextView orderDetialPay;
    RelativeLayout orderDetialPayll;
    TextView orderDetialDelete;
    TextView tvOrderType;
    TextView tvOrderNum;
    TextView tvOrderTime;
    TextView mineOrderDetialTvFtime;
    TextView tvRefund;
    LinearLayout llConvertGoodDetail;
    ImageView imageStoreMore;
    LinearLayout llOrderInfo1;
    TextView tvHospTitle;
    TextView tvHospAddressTitle;
    TextView tvHospYuyueStatus;
    LinearLayout llHospDetailIfo;
    //支付相关
    private String[] payMode = new String[]{"\u652f\u4ed8\u5b9d\u652f\u4ed8", "\u5fae\u4fe1\u652f\u4ed8"};
    /**
     * Created in initView and used only by payWithWechat to hand a PayReq to the WeChat app.
     */
    private IWXAPI api;
    /**
     * Taken from the launching intent's "orderId" extra; sent in every request here and given to
     * the goods adapter.
     */
    private String orderId;
    /**
     * Null until the first successful detail fetch; onClick and doJudge dereference it without a
     * check.
     */
    private OrderDetailEntity data;
    /**
     * One progress dialog shared by all three requests; dismissDialog sets it to null, so the next
     * request builds a fresh one.
     */
    private CustomProgressDialog mDialog;
    private MineOrderListGoodsDetailAdapter goodsAdapter;
    /**
     * The same list instance is handed to the adapter, so responses clear and refill it in place
     * rather than replacing it.
     */
    private List<OrderDetailEntity.GoodsBean> mList;
    /**
     * Index-aligned with payMode: position 0 pairs the first label with the first icon, and
     * position 1 the second; the pay dialog's confirm handler maps position 0 to orderPayType "0"
     * and 1 to "1".
     */
    private Integer[] payIcon = new Integer[]{R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};
    /**
     * Created lazily on the first showPayDialog call and reused afterwards.
     */
    private MineOrderPayDialog mineOrderPayDialog;
    private TextView btnFinish;
    /**
     * Survives between showings of the pay dialog: it is read back on confirm and passed to
     * setCheckPosition, so the dialog reopens on the last choice. It starts at 0, so the first
     * showing selects position 0.
     */
    private int checkedPosition;
    /**
     * Reused for cancel, delete and refund prompts; cancelOrder replaces its confirm listener on
     * every call.
     */
    CustomNormalContentDialog deleteDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_order_detail;
    }

    /**
     * Runs before initData, which depends on orderId being set here; flag defaults to 0 when the
     * intent has no such extra.
     */
    @Override
    protected void initView() {
        //得到传递过来的orderId,
        orderId = getIntent().getStringExtra("orderId");
        flag = getIntent().getIntExtra("flag", 0);
        Log.i(TAG, "initView: " + orderId);
        setTitleText("\u8ba2\u5355\u8be6\u60c5");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // The WeChat API handle is created once here; payWithWechat reuses it for every payment
        // request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initData() {
        mList = new ArrayList<>();
        // Turns off the RecyclerView's own nested scrolling so the goods list scrolls along with
        // the surrounding layout.
        recyclerViewGoods.setNestedScrollingEnabled(false);
        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewGoods.setLayoutManager(linearManager);
        // The adapter gets mList and orderId before any data arrives; it shows an empty list until
        // doAsyncGetData fills mList.
        goodsAdapter = new MineOrderListGoodsDetailAdapter(this, mList, orderId);
        recyclerViewGoods.setAdapter(goodsAdapter);
        // Started only after the adapter is attached, so the response's notifyDataSetChanged
        // reaches a bound list.
        doAsyncGetData();

    }

    /**
     * Set only when payWithAlipay gets payChannel 1 with orderPayType "0"; onResume consumes it
     * once.
     */
    private boolean isAliPay = false;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after the query starts, so returning to the screen again does
        // not query a second time.
        if (isAliPay) {
            doAsyncPayquery();
            isAliPay = false;
        }
    }

    /**
     * Posts the order id to the detail endpoint and turns the reply into the goods list and the
     * screen state.
     */
    private void doAsyncGetData() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        LogUtils.i("changeName\u4f20\u8f93\u7684\u503c" + URLBuilder.format(params));
        try {
            String url = "https://api.shop.example/app/user/getMyOrderDetail";
            // A new random AES key is made for each request; the params are AES-encrypted under it
            // as "data", and the key itself is RSA-encrypted as "key".
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url(url)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this).build().execute(new Utils.MyResultCallback<BaseEntity<OrderDetailEntity>>() {

                // Shows the shared progress dialog before the request goes out, creating it first
                // if an earlier dismissDialog cleared it; nothing is shown while the activity is
                // finishing.
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(MineOrderDetailActivity.this);
                        if (!isFinishing()) {
                            mDialog.show();
                        }
                    } else {
                        if (!isFinishing()) {
                            mDialog.show();
                        }
                    }
                }

                @Override
                public BaseEntity<OrderDetailEntity> parseNetworkResponse(Response response) throws Exception {
                    // The response body can be read only once, so the whole JSON string is taken
                    // here and parsed with Gson into the generic wrapper type.
                    String json = response.body().string().trim();
                    LogUtils.i(" OrderDetailEntity ---json\u7684\u503c" + json);
                    Gson gson = new Gson();
                    return gson.fromJson(json,
                            new TypeToken<BaseEntity<OrderDetailEntity>>() {
                            }.getType());
                }

                @Override
                public void onResponse(BaseEntity<OrderDetailEntity> entity) {
                    // A reply that lands after the activity has started finishing is ignored, and
                    // the views are not touched.
                    if (isFinishing()) return;
                    dismissDialog();
                    // Success is decided by comparing the reply code with the entity's
                    // code_success value; a non-null reply with any other code only shows its
                    // message as a toast.
                    if (entity != null && entity.getCode().equals(entity.code_success)) {
                        data = entity.getData();
                        mList.clear();
                        // When the order or its goods list is null, the method returns right after
                        // clearing the list, so neither the adapter refresh nor setData runs,
                        // although data has already been assigned.
                        if(entity.getData() != null && entity.getData().getGoods() != null) {
                            mList.addAll(entity.getData().getGoods());
                        }else {
                            return;
                        }
                        goodsAdapter.notifyDataSetChanged();
                        setData(entity.getData());
                    } else if (entity != null) {
                        ToastUtils.showToast(MineOrderDetailActivity.this, entity.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog();
                    // A canceled call ends quietly without a toast; any other failure shows a
                    // network-error toast.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "\u7f51\u7edc\u6545\u969c,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }
                    LogUtils.i("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25" + e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulling the field after dismissing means the next request creates a new dialog instead of
     * reshowing this one.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Copies the order's hospital, receiver, appointment and payment fields into the views, then
     * sets labels and button visibility from the string state code.
     */
    public void setData(OrderDetailEntity datas) {
        //收货人地址信息
        fragMineShopName.setText(datas.getHospital_name());
        tvHospTitle.setText("\u533b\u9662\u540d\u79f0\uff1a"+datas.getHospital_name());
        tvHospAddressTitle.setText("\u533b\u9662\u5730\u5740\uff1a"+datas.getAddress_detail());
        tvOrderName.setText(datas.getReceiverName());

        // With no appointment value the fixed text is shown; otherwise the appointment value, a
        // space, the doctor name and a suffix are joined.
        if(TextUtils.isEmpty(datas.getTempDoctorFree())){
            tvHospYuyueStatus.setText("\u672a\u9884\u7ea6");
        }else {
            tvHospYuyueStatus.setText(datas.getTempDoctorFree()+" "+datas.getDoctor_name()+"\u533b\u751f");
        }
        tvOrderPhone.setText(datas.getReceiverTel());
        //判断订单状态,并填充不同的view
        switch (datas.getOrder_state()) {
            case "0"://待付款
                orderDetialTvState.setText("\u5f85\u4ed8\u6b3e");
                orderDetialTvStateDetial.setText("\u8ba2\u5355\u8fd8\u6ca1\u6709\u652f\u4ed8\uff0c\u5feb\u53bb\u7ed3\u7b97\u5427");
                orderDetialBottom.setVisibility(View.VISIBLE);
                break;
            case "1"://已提交,待预约
                orderDetialTvState.setText("\u5f85\u9884\u7ea6");
                orderDetialPay.setText("\u53bb\u9884\u7ea6");
                orderDetialTvStateDetial.setText("\u8ba2\u5355\u5df2\u652f\u4ed8\uff0c\u5feb\u53bb\u9884\u7ea6\u5427");
                tvRefund.setVisibility(View.VISIBLE);
                orderDetialDelete.setVisibility(View.GONE);
                orderDetialBottom.setVisibility(View.VISIBLE);

                break;
            case "2"://进行中，待核销
                orderDetialTvState.setText("\u5f85\u6838\u9500");
                orderDetialPay.setText("\u5f85\u6838\u9500");
                orderDetialTvStateDetial.setText("\u8ba2\u5355\u5df2\u5b8c\u6210\uff0c\u5feb\u53bb\u6838\u9500\u54e6");
                tvRefund.setVisibility(View.VISIBLE);
                orderDetialDelete.setVisibility(View.GONE);
                orderDetialBottom.setVisibility(View.GONE);
                break;
            case "3": // 已完成,待评价
                orderDetialTvState.setText("\u5f85\u8bc4\u4ef7");
                orderDetialPay.setText("\u5f85\u8bc4\u4ef7");
                orderDetialBottom.setVisibility(View.VISIBLE);
                orderDetialDelete.setVisibility(View.GONE);
                break;
            case "4"://已完成
                orderDetialTvState.setText("\u5df2\u5b8c\u6210");
                orderDetialTvStateDetial.setText("\u8be5\u8ba2\u5355\u5df2\u5b8c\u6210");
                orderDetialDelete.setVisibility(View.GONE);
                orderDetialBottom.setVisibility(View.GONE);
                break;
            case "5"://退款申请中
                orderDetialTvState.setText("\u9000\u6b3e\u4e2d");
                orderDetialTvStateDetial.setText("\u8be5\u8ba2\u5355\u9000\u6b3e\u6b63\u5728\u5ba1\u6838\u4e2d");
                break;
            case "6"://退款成功
                orderDetialTvState.setText("\u9000\u6b3e\u6210\u529f");
                orderDetialTvStateDetial.setText("\u8be5\u8ba2\u5355\u5df2\u5b8c\u6210\u9000\u6b3e");
                break;
            case "7"://已取消
                orderDetialTvState.setText("\u5df2\u53d6\u6d88");
                orderDetialTvStateDetial.setText("\u60a8\u7684\u8ba2\u5355\u5df2\u53d6\u6d88");
                orderDetialBottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Pay type "0" and "1" each get their own label; any other value, including an empty one,
        // gets the third label.
        if(datas.getOrder_pay_type().equals("0")){
            tvOrderType.setText("\u652f\u4ed8\u5b9d");
        }else  if(datas.getOrder_pay_type().equals("1")){
            tvOrderType.setText("\u5fae\u4fe1");
        }else {
            tvOrderType.setText("\u4f59\u989d\u652f\u4ed8");
        }
        tvOrderNum.setText(datas.getOrder_num());
        tvOrderTime.setText(datas.getInsert_time());


    }

    /**
     * Dispatches the bottom-bar clicks on the current order state, read from data, so it needs a
     * completed detail fetch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // State "0" asks for confirmation with the action tag that doDeleteOrder maps to the
            // cancel endpoint; state "4" uses the tag that maps to the delete endpoint. Every
            // other state does nothing, and the type argument is "0" in both calls.
            case R.id.order_detial_delete:
                if (data.getOrder_state().equals("0")) {
                    //取消结算订单
                    cancelOrder("\u786e\u5b9a\u53d6\u6d88\u8ba2\u5355\u540e\uff0c\u53ef\u5728\u9879\u76ee\u8be6\u60c5\u91cc\u91cd\u65b0\u4e0b\u5355", "0", "\u53d6\u6d88");
                } else if (data.getOrder_state().equals("1") || data.getOrder_state().equals("2") || data.getOrder_state().equals("3")) {
                    //已提交
                } else if (data.getOrder_state().equals("4")) {
                    //删除订单
                    cancelOrder("\u786e\u5b9a\u5220\u9664\u8ba2\u5355\u540e\uff0c\u53ef\u5728\u9879\u76ee\u8be6\u60c5\u91cc\u91cd\u65b0\u4e0b\u5355", "0", "\u5220\u9664");
                } else if (data.getOrder_state().equals("5") || data.getOrder_state().equals("6")) {
                    //退款申请中 退款成功
                } else if (data.getOrder_state().equals("7")) {
                    //已取消
                }
                break;

            // State "0" opens the pay chooser with the order's id and payment amount, "1" opens
            // reservation with the first goods entry's id, and "3" opens the review screen; "2"
            // and all other states do nothing.
            case R.id.order_detial_pay://包含 待付款, 待预约, 待核销, 待评价
                if (data.getOrder_state().equals("0")) {
                    //立即付款
                    showPayDialog(data.getOrder_id(), payMode, payIcon, data.getOrder_payment());
                } else if (data.getOrder_state().equals("1")) {
                    //去预约
                    IntentUtils.IntentToReser(MineOrderDetailActivity.this, data.getGoods().get(0).getGoods_id(), data.getOrder_id());
                } else if (data.getOrder_state().equals("2")) {
                    //待核销
                } else if (data.getOrder_state().equals("3")) {
                    //去评价
                    doJudge();
                }
                break;
            // Shows the confirmation prompt with the refund tag, which cancelOrder turns into
            // opening the refund screen instead of sending a request.
            case R.id.tv_refund://退款
                cancelOrder("\u60a8\u5373\u5c06\u4e2d\u65ad\u53d8\u7f8e\u4e4b\u65c5\uff0c\u82e5\u60a8\u6267\u610f\u5b8c\u6210\u9000 \u6b3e\uff0c\u5c06\u635f\u593120%\u6d88\u8d39\u91d1\u989d\uff0c\u8bf7\u614e\u91cd\u8003\u8651", "0", "\u9000\u6b3e");
                break;
        }
    }

    /**
     * 跳转进入评论页面
     */
    private void doJudge() {
        // Sends the review screen the order id, plus the id and image of only the first goods
        // entry, and type "1".
        Intent intent = new Intent(MineOrderDetailActivity.this, PostJudgeGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsId", data.getGoods().get(0).getGoods_id());
        intent.putExtra("goodImg", data.getGoods().get(0).getGoods_img());
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    /**
     * Read from the intent in initView; the Alipay success broadcast in mHandler sends it as a
     * string.
     */
    private int flag;

    /**
     * 支付选择框
     *
     * @param orderId
     * @param mContent
     * @param mIcon
     * @param payment
     */
    private void showPayDialog(final String orderId, String[] mContent, Integer[] mIcon, String payment) {
        // The dialog is reused, but its labels, icons and amount are set again on every call, so
        // the amount always matches the order being paid.
        if (null == mineOrderPayDialog) {
            mineOrderPayDialog = new MineOrderPayDialog(this);
        }
        //给dialog分别赋值文字，图标，显示支付的金额

        mineOrderPayDialog.setCustomDialog(mContent, mIcon, payment);
        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }
        // The confirm button is kept in a field and passed on to payWithAlipay, which disables it
        // while the repayment request is in flight.
        btnFinish = mineOrderPayDialog.getBtnFinish();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                // Only positions 0 and 1 start a payment; the dialog is dismissed on confirm
                // whatever the position.
                switch (checkedPosition) {
                    case 0:
                        payWithAlipay(orderId, "0", btnFinish);
                        break;
                    case 1:
                        //微信支付
                        payWithAlipay(orderId, "1", btnFinish);
                        break;
                }
                Log.i(TAG, "showPayDialog ---- checkedPosition  " + checkedPosition);
                mineOrderPayDialog.dismiss();
            }
        });
        // Restores the last confirmed choice after the listener is set; on the first showing this
        // is 0.
        mineOrderPayDialog.setCheckPosition(checkedPosition);
    }

    /**
     * Holds only the endpoint path chosen by doDeleteOrder; the host is prepended when the request
     * is built.
     */
    String url;

    /**
     * Shows the shared confirmation dialog with a fixed title and the given message; the real
     * action runs only when the user confirms.
     */
    private void cancelOrder(String title, String type, String tag) {
        //取消订单
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }

        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("\u6e29\u99a8\u63d0\u793a");
        deleteDialog.getTvContent().setText(title);
        // The listener is replaced on every call, so a confirm always acts on the tag and type
        // from the latest call.
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refund tag opens the refund detail screen with the order id; any other tag
                // goes to doDeleteOrder, which picks the endpoint from it.
                if (tag.equals("\u9000\u6b3e")) {
                    Intent intent = new Intent(MineOrderDetailActivity.this, MineRefundDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else {
                    doDeleteOrder(type, tag);
                }
                deleteDialog.dismiss();

            }
        });
    }

    /**
     * Sends the cancel or delete request for this order; a tag equal to the cancel literal picks
     * the cancel path, and any other tag picks the delete path.
     */
    private void doDeleteOrder(String type, String action) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", type);
        if (action.equals("\u53d6\u6d88")) {
            url = "/app/order/cancelOrder";
        } else {
            url = "/app/user/delOrder";
        }
        LogUtils.i("\u4f20\u8f93\u7684\u503c" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://api.shop.example" + url)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json\u7684\u503c" + json);
                    Gson gson = new Gson();
                    NormalEntity entity = gson.fromJson(json,
                            NormalEntity.class);
                    return entity;
                }

                @Override
                public void onResponse(NormalEntity entity) {
                    // On success a toast is shown at once, and 400 ms later a broadcast with flag
                    // "1" is sent and the activity finishes.
                    if (entity != null && entity.getCode().equals(entity.code_success)) {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "\u5220\u9664\u8ba2\u5355\u6210\u529f");
                        // new Handler() binds to the looper of the thread running this callback,
                        // where the delayed broadcast and finish then run.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.setAction("com.yj.robust.receiver_one");

                                intent.putExtra("flag", "1");
                                sendBroadcast(intent);
                                finish();
                            }
                        }, 400);
                    } else if (entity != null) {
                        // A failure shows the server code and message together in one toast.
                        ToastUtils.showToast(MineOrderDetailActivity.this, entity.getCode() + " :)"+entity.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "\u7f51\u7edc\u6545\u969c,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only from a payChannel 1 reply; doAsyncPayquery sends it as the merchant order number.
     */
    private String orderNum;

    /**
     * 再次支付订单，orderPayType 为 0 或 1
     *
     * @param orderId 订单编号
     */
    private void payWithAlipay(String orderId, String orderPayType, TextView btnFinish) {
        // Disabling the confirm button blocks repeated submits; onResponse and onError enable it
        // again.
        btnFinish.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderPayType", orderPayType);
        LogUtils.i("\u4f20\u8f93\u7684\u503c" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://api.shop.example/app/order/againOrderPay")// 再次支付
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this).build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {

                        // The progress dialog is shown from the upload-progress callback rather
                        // than onBefore, and is created only if none exists.
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(MineOrderDetailActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("newCartsOrder json\u7684\u503c" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json,
                                    PayInfoBean.class);
                        }

                        @Override
                        public void onResponse(PayInfoBean entity) {
                            // For payChannel 0, an order string starts the Alipay SDK. With none,
                            // a positive total and a present appPayJson start WeChat, while a
                            // missing appPayJson shows a toast and returns. A total of 0 or less,
                            // such as 0.0, skips both SDKs and opens the pay result screen
                            // directly.
                            if (entity != null && entity.getCode().equals(entity.code_success)) {
                                if (entity.getPayChannel() == 0) {
                                    if (entity.getOrderString() != null) {
                                        alipay(entity.getOrderString());
                                    } else {
                                        try {
                                            if (entity.getOrderPaymentAll() > 0) {
                                                if (ObjectUtils.isNotNullObject(entity.getAppPayJson())) {
                                                    payWithWechat(entity);
                                                } else {
                                                    ToastUtils.showToast(MineOrderDetailActivity.this, "\u7f3a\u5c11\u53c2\u6570\uff0c\u652f\u4ed8\u5931\u8d25");
                                                    dismissDialog();
                                                    return;
                                                }
                                            } else {
                                                Intent intent = new Intent(MineOrderDetailActivity.this, PayResultActivity.class);
                                                startActivity(intent);
                                                Toast.makeText(MineOrderDetailActivity.this, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (entity.getPayChannel() == 1) {
                                    // 记录订单号，回到页面时查询支付结果
                                    orderNum = entity.getOrderNum();

                                    // The two nested checks mean isAliPay is set only when
                                    // orderPayType is "0"; for "1" nothing more happens here.
                                    if (!orderPayType.equals("1")) {
                                        if (orderPayType.equals("0")) {
                                            isAliPay = true;
                                        }
                                    }
                                }
                            } else if (entity != null) {
                                ToastUtils.showToast(MineOrderDetailActivity.this, entity.getMsg());
                            }
                            // Re-enabled after both success and failure replies, so the pay dialog
                            // can be submitted again.
                            btnFinish.setEnabled(true);
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            btnFinish.setEnabled(true);
                            LogUtils.i("\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25 \u83b7\u53d6\u8f6e\u64ad\u56fe\u9519\u8bef" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(MineOrderDetailActivity.this, "\u7f51\u7edc\u6545\u969c,\u8bf7\u7a0d\u540e\u518d\u8bd5 ");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on the main thread during field initialisation, so messages posted from the Alipay
     * worker thread are handled where the views may be touched.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.i("\u6211\u8fdb\u5165\u652f\u4ed8\u4e86==" + payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // After a 400 ms delay it broadcasts the saved flag and a fixed title,
                        // then finishes; the toast below shows at once.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.setAction("com.yj.robust.receiver_one");
                                // flag is an int from the intent and is sent as a string, unlike
                                // the fixed "1" that doDeleteOrder sends.
                                intent.putExtra("flag", String.valueOf(flag));
                                intent.putExtra("title", "\u5f85\u9884\u7ea6");
                                sendBroadcast(intent);
                                finish();
                            }
                        }, 400);

                        Toast.makeText(MineOrderDetailActivity.this, "\u652f\u4ed8\u6210\u529f", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MineOrderDetailActivity.this, "\u652f\u4ed8\u5931\u8d25", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

            }
        }
    };
    /**
     * 支付宝支付结果消息
     */
    private static final int SDK_PAY_FLAG = 1001;

    /**
     * 支付宝支付业务
     *
     * @param OrderString
     */
    private void alipay(final String OrderString) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread; the true argument
        // asks the SDK to show its loading view.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MineOrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(OrderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result is handed to the main thread through mHandler, tagged with
                // SDK_PAY_FLAG so handleMessage can recognise it.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param entity
     */
    private void payWithWechat(final PayInfoBean entity) {

        // Every field except packageValue and extData is copied from the server's appPayJson.
        final PayReq request = new PayReq();
        //得到appId
        request.appId = entity.getAppPayJson().getAppid();
        //商户号
        request.partnerId = entity.getAppPayJson().getPartnerid();
        //预支付码
        request.prepayId = entity.getAppPayJson().getPrepayid();
        //随机字符串
        request.nonceStr = entity.getAppPayJson().getNoncestr();
        //时间戳
        request.timeStamp = entity.getAppPayJson().getTimestamp();
        // "Sign=WXPay" is the fixed package value the WeChat open SDK expects for app payments.
        request.packageValue = "Sign=WXPay";
        //签名
        request.sign = entity.getAppPayJson().getSign();
        request.extData = "app data";
        // sendReq only hands the request to the WeChat app; this method gets no payment result
        // back.
        api.sendReq(request);
    }

    /**
     * 查询支付结果
     */
    private void doAsyncPayquery() {
        // Queries the payment recorded in orderNum, with queryType "1".
        Map<String, String> params = new HashMap<>();
        params.put("originalMerOrderId", orderNum);
        params.put("queryType", "1");
        LogUtils.i("params\u7684\u503c" + URLBuilder.format(params));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://api.shop.example/app/order/payQuery").tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<payBean>() {
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(MineOrderDetailActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else {
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            }
                        }

                        @Override
                        public payBean parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncLogin --- json\u7684\u503c" + json);
                            Gson gson = new Gson();
                            // Uses Guava's TypeToken rather than Gson's; Gson accepts the
                            // java.lang.reflect.Type it returns just the same.
                            return gson.fromJson(json,
                                    new com.google.common.reflect.TypeToken<payBean>() {
                                    }.getType());
                        }

                        @Override
                        public void onResponse(payBean entity) {
                            LogUtils.i("\u6211\u5728response\u4e2d" + entity.toString());
                            if (isFinishing()) return;
                            // Status 0 opens the pay result screen and finishes this one; any
                            // other status shows a failure toast and leaves the screen open.
                            if (entity.getStatus() == 0) {
                                //支付成功
                                Intent intent = new Intent(MineOrderDetailActivity.this, PayResultActivity.class);
                                startActivity(intent);
                                finish();
                                ToastUtils.showToast(MineOrderDetailActivity.this, "\u652f\u4ed8\u6210\u529f");
                            } else {
                                ToastUtils.showToast(MineOrderDetailActivity.this, "\u652f\u4ed8\u5931\u8d25");
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // A canceled call ends without a toast; the progress dialog is
                            // dismissed in both cases.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(MineOrderDetailActivity.this, "\u7f51\u7edc\u6545\u969c,\u8bf7\u7a0d\u540e\u518d\u8bd5");
                            }
                            LogUtils.i("\u7f51\u7edc\u6545\u969c" + e);
                            dismissDialog();
                            super.onError(call, e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doAsyncLogin: " + e.toString());

        }
    }
}
