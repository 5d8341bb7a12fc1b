/*
 * Drives the withdrawal screen. It loads the user's balance, the amount options with their
 * explanation text, and the payout account bound for the selected bankType, then submits a
 * withdrawal of either the typed amount or the whole balance. initData requests user info and
 * system info. onResume re-requests user info and the account, so returning to the screen
 * refreshes both. Binding an Alipay account is a chain: getAliStr, then the Alipay SDK AuthTask on
 * a worker thread, then mHandler extracts auth_code, then getAliUser, then saveUserAccount, then
 * getUserAccount again. The methods share bankType, useraccountbean, useInfoData and the single
 * progress dialog mDialog.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.PayResult;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.MineData;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.UserAccountBean;
import com.quaratra.demeanor.entity.withdrawEntity;
import com.quaratra.demeanor.ui.adapter.mWithdrawPicAdapter;
import com.quaratra.demeanor.utils.SpaceItemDecorations;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.EditInputFilter;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AppUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.utils.StringUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class myWithdrawsActivity extends BaseActivity {
    private final String TAG = "提现界面";

    @BindView(R.id.tv_withdraw_pic_all)
    TextView tvWithdrawPicAll;
    /**
     * Withdrawal amount typed by the user. Its text is what a type-0 confirmation submits, and
     * EditInputFilter is installed on it in initData.
     */
    @BindView(R.id.ed_pic)
    EditText etPic;
    /**
     * Shows the balance as a placeholder over the amount field. The TextWatcher in initData hides
     * it while the field has text and shows it again when the field is emptied.
     */
    @BindView(R.id.tv_withdraw_pic)
    TextView tvWithdrawPic_;
    @BindView(R.id.btn_withdraw_pic)
    TextView btnWithdrawPic;
    @BindView(R.id.tv_withdraw_accuount)
    TextView tvWithdrawAccuount;
    @BindView(R.id.tv_withdraw_accuount_change)
    TextView tvAccuountChange;
    @BindView(R.id.tv_aliPay_username)
    TextView tvAliPayUseName;
    /**
     * Gates SMSThread: only while this is true does the loop sleep and post TAG_SMS messages.
     */
    boolean isSend = false;

    /**
     * One progress dialog shared by every request that defines onBefore. dismissDialog hides it
     * and drops the reference, so the next request creates a fresh one.
     */
    CustomProgressDialog mDialog;
    private SMSThread mThread;
    boolean isNetError = false;
    @BindView(R.id.recylerview)
    RecyclerView mRecyclerView;
    private mWithdrawPicAdapter mWithdrawPicAdapter;
    @BindView(R.id.iv_choose_corner1)
    ImageView ivChooseCorner1;
    @BindView(R.id.iv_choose_corner1_)
    ImageView ivChooseCorner2;
    @BindView(R.id.rl_alipay_)
    RelativeLayout rlAlipay;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.tv_withdraw_content)
    TextView tvWithDrawContent;


    /**
     * Message code that SMSThread posts through mHandler once per second while isSend is true.
     */
    final int TAG_SMS = 17;
    /**
     * Payout account for the current bankType; null means none is known. getUserAccount and
     * saveUserAccount set it, and setWithdrawAccount resets it to null when no Alipay account is
     * bound. Both withdraw buttons require a non-empty accountId here before opening the
     * confirmation, and AsyncLaunchCash reads that accountId.
     */
    private UserAccountBean useraccountbean;
    int countTime = 60;
    /**
     * Message code that marks the Alipay authorization result posted from the auth thread to
     * mHandler.
     */
    private final int SDK_AUTH_FLAG = 1001;
    /**
     * First holds the whole "auth_code=..." pair found in the SDK result, then just the text after
     * '='. That value is sent to getAliUser.
     */
    String auth_code = null;
    /**
     * Selected payout type, starting at "1". setWithdrawAccount labels "1" as an Alipay account
     * and "3" as a bank card. It is sent with getUserAccount and saveUserAccount and read again
     * when responses arrive.
     */
    String bankType = "1";
    /**
     * Passed by reference to mWithdrawPicAdapter, so it must be changed in place (clear, addAll,
     * setClicked) followed by notifyDataSetChanged. Assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<withdrawEntity.CashAmountsBean> cashAmounts = new ArrayList<>();
    String cardNum = null;
    /**
     * Latest successful getUser data. Its userMoney is the amount submitted by a withdraw-all
     * (type 1) confirmation.
     */
    private MineData useInfoData;
    /**
     * Confirmation dialog, created once and reused. Each showDeleteDialog call resets its texts
     * and confirm listener.
     */
    CustomNormalContentDialog deleteDialog;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the activity, the
     * main thread. handleMessage can therefore touch views even though the auth result is sent
     * from a background thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // msg.obj is the Map returned by authV2 in AuthTask.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String px = payResult.getResultStatus();

                    Log.i(TAG, " 获取授权回调之后的数据  auth_code ===" + px);

                    // Only the status string "9000" counts as success; any other value shows the
                    // failure toast in the else branch.
                    if (TextUtils.equals(px, "9000")) {

                        Log.i(TAG, "授权成功");

                        String result = payResult.getResult();
                        // The result is '&'-separated key=value pairs, and the loop keeps the
                        // first pair that contains "auth_code". For
                        // "success=true&auth_code=abc&result_code=200" it keeps "auth_code=abc",
                        // and the split on '=' below turns that into "abc".
                        String[] split = result.split("&");
                        for (int i = 0; i < split.length; i++) {
                            if (split[i].contains("auth_code")) {
                                auth_code = split[i];
                                break;
                            }
                        }
                        if (auth_code.contains("auth_code")) {
                            String[] split1 = auth_code.split("=");
                            auth_code = split1[1];
                        }
                        // Continues the binding chain by exchanging the extracted code for the
                        // Alipay user.
                        doAsyncGetAliPayUser();


                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(myWithdrawsActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Configures the title bar through BaseActivity helpers. The right-hand "next" text is the
     * title_rl_next view, which onViewClicked routes to the withdrawal record list.
     */
    @Override
    protected void initView() {
        mThread = new SMSThread();
        if (!mThread.isInterrupted())
            isSend = false;
        //顶部
        setTitleText("提现");
        setNextText("提现记录");
        setNextTextColor(getResources().getColor(R.color.C66_66_66));
        setTitleColor(getResources().getColor(R.color.black));

        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    /**
     * Posts with no parameters and no encryption, and shows no progress dialog. On code "200" the
     * amount options and explanation go to showListPic. A failed request or any other code leaves
     * the list unchanged without a message.
     */
    private void doAsyncSystemInfo() {
        try {
            OkHttpUtils.post()
                    .url("https://api.service.example/app/user/getUserAccountSystemInfo")
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<withdrawEntity>>() {
                        @Override
                        public BaseEntity<withdrawEntity> parseNetworkResponse(Response response) throws Exception {
                            //1.解析得到JSON 字符串
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncSustemInfo json的值" + json);
                            //2.使用GSON 转换成对象，然后直接返回
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<withdrawEntity>>() {
                            }.getType());
                        }


                        @Override
                        public void onResponse(BaseEntity<withdrawEntity> response) {
                            // The server code is compared as the string "200". A null response or
                            // any other code is ignored.
                            if (null != response && "200".equals(response.getCode())) {
                                showListPic(response.getData());

                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Marks the first amount as selected before copying the list, so the grid opens with one
     * choice highlighted. Both getCashAmounts and getCashExplanins must be non-empty, because
     * get(0) throws on an empty list.
     */
    private void showListPic(withdrawEntity data) {
        data.getCashAmounts().get(0).setClicked(true);
        // The server text carries a backslash followed by n rather than real line breaks. The Java
        // literal "\\n" matches those two characters, so "a\nb" sent as four characters becomes
        // two lines.
        tvWithDrawContent.setText(data.getCashExplanins().get(0).getSystemValue().replace("\\n", "\n"));
        cashAmounts.clear();
        cashAmounts.addAll(data.getCashAmounts());
        mWithdrawPicAdapter.notifyDataSetChanged();

    }

    /**
     * Runs on every resume, including after returning from the Alipay app or another screen, so
     * balance and bound account are fetched again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doAsyncGetMyInfo();
        doAsyncGetUserAccount();
    }

    /**
     * showListPic, reached from doAsyncSystemInfo, uses mWithdrawPicAdapter, which is only created
     * further down. This relies on the response being delivered after initData has returned.
     */
    @Override
    protected void initData() {
        doAsyncGetMyInfo();
        doAsyncSystemInfo();
        InputFilter[] filters = {new EditInputFilter()};
        etPic.setFilters(filters);
        etPic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Toggles the balance placeholder: hidden once one character is typed, visible
                // again when the field becomes empty.
                if (s.length() > 0) {
                    if (tvWithdrawPic_.getVisibility() == View.VISIBLE) {
                        tvWithdrawPic_.setVisibility(View.INVISIBLE);
                    }
                } else {
                    tvWithdrawPic_.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //控件点击等事件,比较简单,直接在这里实现了
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Two-column grid; the spacing decoration gets a value converted by px2dip and the same
        // column count of 2.
        mRecyclerView.addItemDecoration(new SpaceItemDecorations(AppUtils.px2dip(this, 50), 2));
        mWithdrawPicAdapter = new mWithdrawPicAdapter(this, cashAmounts);

        mRecyclerView.setAdapter(mWithdrawPicAdapter);

        // Single selection. The tapped index becomes clicked, every other entry is cleared, and
        // the whole grid is redrawn.
        mWithdrawPicAdapter.setOnItemLeftClckListener(new mWithdrawPicAdapter.OnItemLeftClckListener() {

            @Override
            public void onItemLeftClck(int index) {
                for (int i = 0; i < cashAmounts.size(); i++) {
                    if (index == i) {
                        cashAmounts.get(i).setClicked(true);
                    } else {
                        cashAmounts.get(i).setClicked(false);
                    }
                }
                mWithdrawPicAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Fetches the user profile, mainly for userMoney. It shows the progress dialog and dismisses
     * it on both success and failure.
     */
    private void doAsyncGetMyInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(map));

        try {
            // A fresh random AES key for each request. The parameter map, formatted by URLBuilder,
            // is AES-encrypted into "data", and the AES key itself is RSA-encrypted with the
            // public key into "key". The receiver must unwrap "key" with the matching private key
            // before it can read "data".
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://api.service.example/app/user/getUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            //1.解析得到JSON 字符串
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            //2.使用GSON 转换成对象，然后直接返回
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                        }


                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            // Stores the data for withdraw-all before updating the balance views.
                            if (null != response && "200".equals(response.getCode())) {
                                useInfoData = response.getData();
                                setUserData(response.getData());

                            } else {

                                // Shows the server's message when a response exists, otherwise a
                                // generic network-failure text.
                                ToastUtils.showToast(myWithdrawsActivity.this, response != null ? response.getMsg() : "网络故障,请稍后再试 ");
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // Creates the shared dialog lazily. It is shown only while the
                            // activity isn't finishing, because showing a window for a finishing
                            // activity can fail with a window token error.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(myWithdrawsActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else if (!isFinishing()) {
                                mDialog.show();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the account bound for the current bankType. The response is rendered with the
     * bankType field's value at the time it arrives.
     */
    private void doAsyncGetUserAccount() {
        //参数
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("bankType", bankType);
        LogUtils.i(" 传输的值" + URLBuilder.format(map));

        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://api.service.example/app/user/getUserAccount")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<UserAccountBean>>() {
                        @Override
                        public BaseEntity<UserAccountBean> parseNetworkResponse(Response response) throws Exception {
                            //1.解析得到JSON 字符串
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetUserAccount json的值" + json);
                            //2.使用GSON 转换成对象，然后直接返回
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<UserAccountBean>>() {
                            }.getType());
                        }


                        @Override
                        public void onResponse(BaseEntity<UserAccountBean> response) {
                            if (null != response && "200".equals(response.getCode())) {
                                // Stored before rendering, because setWithdrawAccount may set it
                                // back to null when no Alipay account is bound.
                                useraccountbean = response.getData();
                                setWithdrawAccount(bankType, response.getData());

                            } else {
                                ToastUtils.showToast(myWithdrawsActivity.this, "网络故障,请稍后再试 ");
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(myWithdrawsActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else if (!isFinishing()) {
                                mDialog.show();
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With an empty or null userAccount, it shows "no account" texts for types "1" and "3" and
     * drops useraccountbean for "1". Otherwise it shows the account holder's name, and for type
     * "3" a masked card number.
     */
    private void setWithdrawAccount(String bankType, UserAccountBean data) {
        if (data.getUserAccount() == null || data.getUserAccount().equals("")) {
            if (bankType.equals("1")) {
                tvWithdrawAccuount.setText("暂无支付宝账号");
                tvAliPayUseName.setText("暂无支付宝账号");
                tvAccuountChange.setText("去绑定 >");
                // With this null, both withdraw buttons report that Alipay isn't authorized
                // instead of opening the confirmation.
                useraccountbean = null;
            } else if (bankType.equals("3")) {
                tvWithdrawAccuount.setText("暂无银行卡账号");
                tvAccuountChange.setText("去绑定 >");
            }
        } else {
            // Set for every type before branching, so the name label follows whichever account was
            // loaded last.
            tvAliPayUseName.setText(data.getUserName());
            if (bankType.equals("1")) {
                tvWithdrawAccuount.setText("提现到支付宝账户：" + data.getUserName());
            } else if (bankType.equals("3")) {
                // Splits the account on spaces, keeps the first and last groups, and replaces each
                // middle group with "****", joining without spaces. "6222 1234 5678 9012" becomes
                // "6222********9012" before formatBankNum. A value with no spaces is one group and
                // is kept whole.
                String[] s = data.getUserAccount().split(" ");
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < s.length; i++) {
                    if (i != 0 & i != s.length - 1) {
                        cardNum = "****";
                    } else {
                        cardNum = s[i];
                    }
                    stringBuffer.append(cardNum);
                }
                tvWithdrawAccuount.setText("提现到银行卡：" + StringUtils.formatBankNum(stringBuffer.toString()));
            }
        }
        tvAccuountChange.setText("切换账号 >");
        // The explanation text is refreshed from the account response too, again from the first
        // entry, so that list must be non-empty.
        tvWithDrawContent.setText(data.getCashExplanins().get(0).getSystemValue().replace("\\n", "\n"));


    }

    /**
     * type 0 submits the typed amount; any other type submits the whole balance from useInfoData.
     * The dialog is shown before its texts are set, but all of this runs in one main-thread call,
     * so the user sees the final texts.
     */
    private void showDeleteDialog(final int type) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText("您确定要提现吗？");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the submit button so a second confirmation can't start another
                // withdrawal. AsyncLaunchCash re-enables it in both onResponse and onError.
                btnWithdrawPic.setEnabled(false);
                if (type == 0) {
                    AsyncLaunchCash(etPic.getText().toString().trim());
                } else
                    AsyncLaunchCash(useInfoData.userMoney);
                deleteDialog.dismiss();
            }
        });
    }


    /**
     * Dispatches every bound click. Account-type rows change bankType and reload the account, the
     * account links start Alipay binding, and the two withdraw controls validate before opening
     * the confirmation.
     */
    @OnClick({R.id.title_rl_back,
            R.id.tv_withdraw_pic_ss,
            R.id.btn_withdraw_pic,
            R.id.tv_withdraw_accuount_change,
            R.id.tv_withdraw_records,
            R.id.rl_wechat, R.id.rl_alipay, R.id.rl_alipay_, R.id.title_rl_next})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            //提现
            case R.id.btn_withdraw_pic:
                // Both checks are true on the same condition, an empty trimmed amount.
                if (TextUtils.isEmpty(etPic.getText().toString().trim()) || etPic.getText().toString().trim().equals("")) {
                    ToastUtils.showToast(this, "请输入提现金额");
                } else {
                    // The confirmation opens only when an account id exists. With bankType "1" and
                    // no account, the user is told Alipay isn't authorized.
                    if (useraccountbean == null || useraccountbean.getAccountId() == null || useraccountbean.getAccountId().equals("")) {
                        if (bankType.equals("1")) {
                            ToastUtils.showToast(this, "未授权支付宝");
                            return;
                        }
                    } else
                        showDeleteDialog(0);
                }
                break;
            // Falls through, so the title-bar link and the records text both open the withdrawal
            // record list.
            case R.id.title_rl_next://跳转提现记录
            case R.id.tv_withdraw_records:
                startActivity(new Intent(this, LaunchCashListActivity.class));
                break;
            //提现账户切换
            case R.id.tv_withdraw_accuount_change:
                // For Alipay, re-running authorization rebinds the account; for bank cards it goes
                // to toAddBank.
                if (bankType.equals("1")) {
                    doAsyncGetgetAliStr();
                } else if (bankType.equals("3")) {
                    toAddBank();
                }
                break;
            case R.id.rl_alipay_:
                doAsyncGetgetAliStr();
                break;
            case R.id.rl_wechat:
                // Swaps the two rows' backgrounds and corner markers so this row shows as
                // selected.
                rlWechat.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                ivChooseCorner1.setVisibility(View.VISIBLE);
                ivChooseCorner2.setVisibility(View.GONE);
                rlAlipay.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                // bankType must change before the request, because both the request parameters and
                // the rendering of its response read this field.
                bankType = "3";
                doAsyncGetUserAccount();

                break;
            case R.id.rl_alipay:
                rlWechat.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                ivChooseCorner1.setVisibility(View.GONE);
                ivChooseCorner2.setVisibility(View.VISIBLE);
                rlAlipay.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                // Restores the default type "1" and reloads that account, mirroring the rl_wechat
                // case.
                bankType = "1";
                doAsyncGetUserAccount();


                break;
            // Withdraw-all: it skips the amount field and only requires a bound account. Type 1
            // makes the confirmation submit the full balance.
            case R.id.tv_withdraw_pic_ss:
                if (useraccountbean == null || useraccountbean.getAccountId() == null || useraccountbean.getAccountId().equals("")) {
                    if (bankType.equals("1")) {
                        ToastUtils.showToast(this, "未授权支付宝");
                        return;
                    } else if (bankType.equals("3")) {
                        ToastUtils.showToast(this, "未绑定银行卡");
                    }

                } else
                    showDeleteDialog(1);
                break;

            default:
                break;
        }
    }

    /**
     * Submits a withdrawal of pic (sent as the given string) to the account in useraccountbean.
     * The click handlers only open the confirmation when that bean has an accountId.
     */
    private void AsyncLaunchCash(final String pic) {
        //参数
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("accountId", useraccountbean.getAccountId());
        map.put("cashMoney", pic);

        LogUtils.i("发起提现 传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://api.service.example/app/user/saveUsercash")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            //1.解析得到JSON 字符串
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncLaunchCash -- json的值" + json);
                            //2.使用GSON 转换成对象，然后直接返回
                            return new Gson().fromJson(json, new TypeToken<NormalEntity>() {
                            }.getType());
                        }

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(myWithdrawsActivity.this);
                                if (!isFinishing()) {
                                    mDialog.show();
                                }
                            } else if (!isFinishing()) {
                                mDialog.show();
                            }
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // Dismissal and re-enabling happen before the code check, so the
                            // button is usable again after a rejected request.
                            dismissDialog();
                            btnWithdrawPic.setEnabled(true);
                            if (null != response && response.getCode().equals("200")) {
                                // On success, waits 500 ms and then finishes this screen and opens
                                // the success screen. The extras are the amount, the bankType and
                                // the account bean, so that bean's type must be storable in an
                                // Intent.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A second dismiss is harmless: mDialog is already null
                                        // after the first, so this does nothing.
                                        dismissDialog();
                                        finish();
                                        Intent intent = new Intent(myWithdrawsActivity.this, mWithdrawSuccessActivity.class);
                                        intent.putExtra("cashMoney", pic);
                                        intent.putExtra("bankType",bankType);
                                        intent.putExtra("bean",useraccountbean);
                                        startActivity(intent);
                                    }
                                }, 500);

                            } else {
                                ToastUtils.showToast(myWithdrawsActivity.this, response != null ? response.getMsg() : "网络故障,请稍后再试 ");
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                            dismissDialog();
                            btnWithdrawPic.setEnabled(true);


                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call repeatedly. Nulling the field makes the next onBefore build a new dialog rather
     * than reuse a dismissed one.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Requests the authorization info string needed by the Alipay SDK and passes it to AuthTask on
     * code "200". It shows no progress dialog.
     */
    private void doAsyncGetgetAliStr() {
        //参数
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        LogUtils.i("获取支付宝授权 传输的值" + URLBuilder.format(map));

        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://api.service.example/app/user/getAliStr")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            //1.解析得到JSON 字符串
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetgetAliStr json的值" + json);
                            //2.使用GSON 转换成对象，然后直接返回
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                        }


                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            if (null != response && "200".equals(response.getCode())) {
                                AuthTask(response.getData().getAliStr());

                            } else {
                                ToastUtils.showToast(myWithdrawsActivity.this, "网络故障,请稍后再试 ");
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * authV2 blocks until the user finishes in Alipay, so it runs on a new thread. The result map
     * is handed to mHandler as an SDK_AUTH_FLAG message for parsing on the main thread.
     */
    private void AuthTask(final String authInfo) {
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(myWithdrawsActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用授权接口
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Sends only the extracted auth_code, with no userId, and on code "200" forwards the returned
     * nickname and user id to AsyncSaveAliPayInfo.
     */
    private void doAsyncGetAliPayUser() {
        //参数
        Map<String, String> map = new HashMap<>();
        map.put("authCode", auth_code);
        LogUtils.i("获取个人信息");
        try {

            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://api.service.example/app/user/getAliUser")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                        @Override
                        public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                            //1.解析得到JSON 字符串
                            String json = response.body().string().trim();
                            LogUtils.i("userMessage json的值" + json);
                            //2.使用GSON 转换成对象，然后直接返回
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                            }.getType());
                        }


                        @Override
                        public void onResponse(BaseEntity<MineData> response) {
                            if (null != response && "200".equals(response.getCode())) {
                                Log.i(TAG, "onResponse: " + response.getData().getUser_nickname() + "--------" + response.getData().getUser_id());
                                AsyncSaveAliPayInfo(response.getData().getNick_name(), response.getData().getUser_id());
                            } else {
                                ToastUtils.showToast(myWithdrawsActivity.this, response != null ? response.getMsg() : "网络故障,请稍后再试 ");
                            }


                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e.toString());
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }


                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the Alipay user to this app user: userName gets the nickname, userAccount the Alipay
     * user id, together with the current bankType.
     */
    private void AsyncSaveAliPayInfo(String user_nickname, String user_id) {
        //参数
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("userName", user_nickname);
        map.put("userAccount", user_id);
        map.put("bankType", bankType);
        LogUtils.i("保存支付宝 传输的值" + URLBuilder.format(map));
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post()
                    .url("https://api.service.example/app/user/saveUserAccount")
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<UserAccountBean>>() {
                        @Override
                        public BaseEntity<UserAccountBean> parseNetworkResponse(Response response) throws Exception {
                            //1.解析得到JSON 字符串
                            String json = response.body().string().trim();
                            LogUtils.i("AsyncSaveAliPayInfo -- json的值" + json);
                            //2.使用GSON 转换成对象，然后直接返回
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<UserAccountBean>>() {
                            }.getType());
                        }


                        @Override
                        public void onResponse(BaseEntity<UserAccountBean> response) {
                            if (null != response && response.getCode().equals("200")) {
                                ToastUtils.showToast(myWithdrawsActivity.this, "支付宝授权成功");
                                // Labels are updated right away from the nickname, then
                                // doAsyncGetUserAccount reloads the account so the bean and texts
                                // match the server's stored record.
                                tvWithdrawAccuount.setText("提现到支付宝账户：" + user_nickname);
                                tvAccuountChange.setText("切换账号 >");
                                tvAliPayUseName.setText(user_nickname);
                                useraccountbean = response.getData();
                                doAsyncGetUserAccount();
                            } else {
                                ToastUtils.showToast(myWithdrawsActivity.this, response != null ? response.getMsg() : "网络故障,请稍后再试 ");
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // Failures are only logged; no message reaches the user.
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes userMoney unchanged into both the amount placeholder and the available-balance
     * sentence.
     */
    public void setUserData(MineData response) {
        tvWithdrawPic_.setText(response.userMoney);
        tvWithdrawPicAll.setText("当前可提现余额" + response.userMoney + "元");
    }

    /**
     * Layout resource that BaseActivity uses for this screen.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_my_withdraw;
    }

    /**
     * Reached from the account-change link when bankType is "3".
     */
    private void toAddBank() {

    }


    /**
     * Runs until its thread is interrupted. Each pass with isSend true sleeps one second and then
     * posts a TAG_SMS message to mHandler.
     */
    private class SMSThread extends Thread {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // obtainMessage takes a Message from the shared pool already targeted at
                    // mHandler, so sendToTarget needs no handler argument.
                    Message message = mHandler.obtainMessage();
                    message.what = TAG_SMS;
                    message.sendToTarget();
                }
            }
        }

    }

}
