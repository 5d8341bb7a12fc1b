/*
 * Handles sign-in by password or SMS code, registration, and QQ/WeChat sign-in. onClick routes
 * each button: login checks the inputs and calls doAsyncLogin, send-code checks the phone and
 * calls doAsyncSendMS, and the third-party buttons start a ShareSDK authorization that hands the
 * account to ThirdLoginRegistActivity. Both requests go through post, which shows a shared
 * progress dialog and sends AES-encrypted JSON with an RSA-wrapped key to HOST plus a path.
 * isCodeLogin, set once a code is sent, picks the endpoint and the field name.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.UserIdBean;
import com.quaratra.demeanor.event.NeedRefreshEvent;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 登录:手机号+密码,或手机号+短信验证码(发送验证码后密码框改填验证码);注册;QQ/微信登录后绑定手机号
 * 登录接口在代码中不可见,取 /app/user/login(userPhone, userPass) 与 /app/user/telLogin(userPhone, code)
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    Button loginBtn;
    @BindView(R.id.tv_register)
    TextView registerTv;
    @BindView(R.id.tv_send_code)
    TextView sendCode;
    @BindView(R.id.ll_other_login)
    LinearLayout llOtherLogin;

    /**
     * Every request from this screen goes to this host plus the path given to post.
     */
    private static final String HOST = "https://www.app.example";
    private static final String KEY = "YOUR_AES_KEY_16B";

    /** 已发送验证码:以验证码登录 */
    private boolean isCodeLogin;
    /**
     * Created on the first post and reused afterwards; every callback dismisses it.
     */
    private CustomProgressDialog mDialog;
    /**
     * Kept so that onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer timer;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        setTitleText("登录");
        findViewById(R.id.title_ll_back).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_forget_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //忘记密码
                startActivity(new Intent(LoginActivity.this, UserForgotActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String phone = account.getText().toString().trim();
                // Holds the password, or the SMS code once a code has been sent.
                String pwd = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showToast(this, "请输入您的手机号");
                } else if (TextUtils.isEmpty(pwd)) {
                    // The message matches the current mode.
                    ToastUtils.showToast(this, isCodeLogin ? "请输入验证码" : "请输入您的密码");
                } else {
                    doAsyncLogin(phone, pwd);
                }
                break;
            case R.id.tv_register: //注册:绑定手机号页面,不带第三方账号
                Intent intent = new Intent(this, ThirdLoginRegistActivity.class);
                // Empty strings rather than missing extras, so the target screen reads non-null
                // values.
                intent.putExtra("platform", "");
                intent.putExtra("gender", "");
                startActivity(intent);
                break;
            case R.id.tv_send_code:
                String tel = account.getText().toString().trim();
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showToast(this, "请输入您的手机号");
                } else if (!MatchUtils.isValidPhoneNumber(tel)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                } else {
                    doAsyncSendMS(tel);
                }
                break;
            case R.id.iv_qq_login:
                // The second argument is the platform label passed on to the binding screen.
                thirdLogin(QQ.NAME, "QQ");
                break;
            case R.id.iv_wechat_login:
                thirdLogin(Wechat.NAME, "weChat");
                break;
            case R.id.title_ll_back:
                finish();
                break;
            case R.id.tv_protocol: //用户协议
                IntentUtils.IntentToCommonWebView(this, true, false, 0, false, "/page/agreement.html");
                break;
        }
    }

    private void doAsyncLogin(final String phone, String pwd) {
        Map<String, String> maps = new HashMap<>();
        maps.put("userPhone", phone);
        // The same input is sent as "code" in code mode and as "userPass" otherwise; after a code
        // is sent, the request goes to telLogin with userPhone and code.
        maps.put(isCodeLogin ? "code" : "userPass", pwd);
        post(isCodeLogin ? "/app/user/telLogin" : "/app/user/login", maps, new Utils.MyResultCallback<BaseEntity<UserIdBean>>() {
            @Override
            public BaseEntity<UserIdBean> parseNetworkResponse(Response response) throws Exception {
                return new Gson().fromJson(response.body().string().trim(), new TypeToken<BaseEntity<UserIdBean>>() {
                }.getType());
            }

            @Override
            public void onError(Call call, Exception e) {
                // Closes the dialog before showing the network error.
                dismissDialog();
                ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
            }

            @Override
            public void onResponse(BaseEntity<UserIdBean> response) {
                dismissDialog();
                // On "200" the returned user id and the typed phone are stored; any other code
                // shows the server message.
                if ("200".equals(response.getCode())) {
                    mUtils.saveUid(response.getData().getUserId());
                    mUtils.saveTel(phone);
                    ToastUtils.showToast(LoginActivity.this, "登录成功");
                    // NeedRefreshEvent lets subscribers reload for the new user before this screen
                    // closes.
                    EventBus.getDefault().post(new NeedRefreshEvent());
                    finish();
                } else {
                    ToastUtils.showToast(LoginActivity.this, response.getMsg());
                }
            }
        });
    }

    private void doAsyncSendMS(String phone) {
        // Disabled at once so repeated taps can't send several requests; it is enabled again on
        // error, on a non-200 reply, or when the countdown ends.
        sendCode.setEnabled(false);
        Map<String, String> maps = new HashMap<>();
        maps.put("userPhone", phone);
        post("/app/genericClass/toTel", maps, new Utils.MyResultCallback<NormalEntity>() {
            @Override
            public NormalEntity parseNetworkResponse(Response response) throws Exception {
                return new Gson().fromJson(response.body().string().trim(), NormalEntity.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                dismissDialog();
                sendCode.setEnabled(true);
                ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
            }

            @Override
            public void onResponse(NormalEntity response) {
                dismissDialog();
                if ("200".equals(response.getCode())) {
                    ToastUtils.showToast(LoginActivity.this, "验证码已发送");
                    // Only a successful send switches to code mode, and the typed password is
                    // cleared so it is not sent as a code.
                    isCodeLogin = true;
                    etPwd.setText("");
                    etPwd.setHint("请输入验证码");
                    countDown();
                } else {
                    sendCode.setEnabled(true);
                    ToastUtils.showToast(LoginActivity.this, response.getMsg());
                }
            }
        });
    }

    /** 60秒后可重新发送 */
    private void countDown() {
        // Runs 60000 ms in 1000 ms ticks, and the label shows whole seconds by integer division,
        // so 59999 ms remaining shows "59s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Sending becomes possible again with the original label.
                sendCode.setEnabled(true);
                sendCode.setText("发送验证码");
            }
        }.start();
    }

    /** QQ/微信授权,成功后到绑定手机号页面 */
    private void thirdLogin(String name, final String platform) {
        Platform plat = ShareSDK.getPlatform(name);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(final Platform p, int action, HashMap<String, Object> res) {
                // Starting the next screen and showing toasts are posted to the UI thread with
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // PlatformDb supplies the authorized account's id, name, icon and gender,
                        // which are passed on as extras along with the platform label.
                        PlatformDb db = p.getDb();
                        Intent intent = new Intent(LoginActivity.this, ThirdLoginRegistActivity.class);
                        intent.putExtra("openId", db.getUserId());
                        intent.putExtra("platform", platform);
                        intent.putExtra("name", db.getUserName());
                        intent.putExtra("icon", db.getUserIcon());
                        intent.putExtra("gender", db.getUserGender());
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(LoginActivity.this, "授权失败");
                    }
                });
            }

            @Override
            public void onCancel(Platform p, int action) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(LoginActivity.this, "取消授权");
                    }
                });
            }
        });
        // Starts the platform flow; the outcome arrives through the listener set above.
        plat.showUser(null);
    }

    private void post(String path, Map<String, String> maps, Utils.MyResultCallback<?> callback) {
        // One dialog instance is shared by every request on this screen.
        if (mDialog == null) {
            mDialog = new CustomProgressDialog(this);
        }
        mDialog.show();
        try {
            String aesKey = PayResultActivity.randomAesKey();
            // The tag lets onDestroy cancel pending requests.
            OkHttpUtils.post().url(HOST + path).tag(this)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(maps)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build().execute(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown and every request tagged with this activity before teardown, so no
        // callback updates a destroyed screen.
        if (timer != null) {
            timer.cancel();
        }
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
