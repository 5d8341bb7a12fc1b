/*
 * Finishes a third-party sign-in by binding a phone number and password to the platform identity
 * passed in the launching Intent. onClick checks the form fields, then posts a registration
 * request, or asks the server to text a verification code to the phone. Each request's form fields
 * are encoded by URLBuilder and AES-encrypted with a fresh random key, which is sent alongside
 * under RSA. Sending a code sets isSend, isNetError and countTime, which a background thread and a
 * main-thread Handler read to run a countdown on the send button. After a successful registration
 * the user id is saved, and 400 ms later MainActivity starts and every LoginActivity on the app
 * stack is finished along with this screen.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.MyApplication;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.UserIdBean;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ThirdLoginRegistActivity extends BaseActivity {


    EditText account;
    EditText etPwd;
    EditText etAgainPwd;
    EditText inputCode;
    TextView sendCode;
    Button registerBtn;
    LinearLayout againLl;


    /**
     * Created in the registration onBefore if absent and set back to null by dismissDialog, so
     * each attempt after a dismissal gets a new dialog.
     */
    private CustomProgressDialog mDialog;

    /**
     * True from the moment a code request starts until the countdown ends or the request fails;
     * while true, inValidate sends nothing and SMSThread posts ticks.
     */
    boolean isSend = false;
    /**
     * Set when a code request fails, so the next Handler tick resets the button instead of
     * counting.
     */
    boolean isNetError = false;
    /**
     * Message.what value that marks countdown ticks between SMSThread and mHandler.
     */
    final int TAG_SMS = 17;

    private static final String TAG = "RegisterActivity";

    /**
     * 62 letters and digits from which request keys are drawn.
     */
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom KEY_RANDOM = new SecureRandom();

    /**
     * Builds a 16-character key with each character chosen uniformly from KEY_CHARS, giving 62^16
     * possible keys; each request calls this once and uses the same key for the AES data and the
     * RSA-encrypted key field.
     */
    private static String newRequestKey() {
        char[] key = new char[16];
        for (int i = 0; i < key.length; i++) {
            key[i] = KEY_CHARS.charAt(KEY_RANDOM.nextInt(KEY_CHARS.length()));
        }
        return new String(key);
    }


    private String gender;
    private String headimg;
    private String name;
    private String openId;
    private String platform;


    @Override
    protected void initView() {

        // The thread is only created here; doAsyncSendMS starts it on the first code request. A
        // new thread is not interrupted, so isSend is reset to false.
        mThread = new SMSThread();
        if (!mThread.isInterrupted()) {
            isSend = false;
        }

    }

    @Override
    protected void initData() {
        // doAsyncRegister calls equals on platform and gender, so those two extras are expected to
        // be present; the others go into the request map as they are, even if null.
        openId = getIntent().getStringExtra("openId");
        platform = getIntent().getStringExtra("platform");
        name = getIntent().getStringExtra("name");
        headimg = getIntent().getStringExtra("icon");
        gender = getIntent().getStringExtra("gender");
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_third_login_register;
    }


    /**
     * Dispatches on the id of the clicked view.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_register:
                // Checks run in order and only the first failing one shows its toast: phone, code,
                // password, length of at least 6 (so "12345" is rejected), repeat password, then
                // equality of the two passwords.
                if (TextUtils.isEmpty(account.getText()) || account.getText().toString().equals("")) {
                    ToastUtils.showToast(ThirdLoginRegistActivity.this, "请输入您的手机号");
                } else if (TextUtils.isEmpty(inputCode.getText()) || inputCode.getText().toString().equals("")) {
                    ToastUtils.showToast(ThirdLoginRegistActivity.this, "请输入验证码");
                } else if (TextUtils.isEmpty(etPwd.getText()) || etPwd.getText().toString().equals("")) {
                    ToastUtils.showToast(ThirdLoginRegistActivity.this, "请输入您的密码");
                } else if (etPwd.getText().toString().length() < 6) {
                    ToastUtils.showToast(ThirdLoginRegistActivity.this, "密码不小于6位");
                } else if (TextUtils.isEmpty(etAgainPwd.getText()) || etAgainPwd.getText().toString().equals("")) {
                    ToastUtils.showToast(ThirdLoginRegistActivity.this, "请再次输入密码");
                } else if (!etPwd.getText().toString().equals(etAgainPwd.getText().toString())) {
                    ToastUtils.showToast(ThirdLoginRegistActivity.this, "两次输入密码不一样");
                } else {
                    // The phone is sent as typed, while the code and password are trimmed.
                    doAsyncRegister(account.getText().toString(), inputCode.getText().toString().trim(), etPwd.getText().toString().trim());
                }

                break;

            case R.id.title_ll_back:
                onBackPressed();
                break;


            case R.id.tv_policy: //用户协议
                Intent intent = new Intent(ThirdLoginRegistActivity.this, NormalWebViewActivity.class);
                intent.putExtra("url", "/page/agreement.html");
                intent.putExtra("title", "用户协议");
                intent.putExtra("titlColor", "yes");
                startActivity(intent);
                break;

            case R.id.tv_send_code:
                if (TextUtils.isEmpty(account.getText()) || account.getText().toString().equals("")) {
                    ToastUtils.showToast(ThirdLoginRegistActivity.this, "请输入您的手机号");
                } else {
                    // Only emptiness is checked here; inValidate checks the phone format.
                    inValidate(account.getText().toString());
                }

                break;

        }

    }


    /**
     * Sends the registration; on success the response's user id goes to saveInfo.
     */
    private void doAsyncRegister(String phone, String verifyCode, String password) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("userPhone", phone);
        maps.put("code", verifyCode);
        maps.put("userPass", password);
        maps.put("userHeadimg", headimg);
        maps.put("userNickname", name);

        // A platform other than "QQ" or "weChat" adds no id field to the request.
        if (platform.equals("QQ")) {
            maps.put("userQq", openId);
        } else if (platform.equals("weChat")) {
            maps.put("userWechat", openId);
        }


        // Maps "m" to "1" and "f" to "2"; any other gender value adds no userSex field.
        if (gender.equals("m")) {
            maps.put("userSex", "1");
        } else if (gender.equals("f")) {
            maps.put("userSex", "2");
        }

        // Any exception from building or encrypting the request is only printed, so no request is
        // sent and no toast appears.
        try {
            String requestKey = newRequestKey();
            OkHttpUtils.post().url("https://www.app.example/app/user/saveUsers").tag(this).addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(maps))).addParams("key", RSAUtils.encryptByPublicKey(requestKey)).build().execute(new Utils.MyResultCallback<BaseEntity<UserIdBean>>() {


                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    // The dialog is shown only while the activity is not finishing.
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(ThirdLoginRegistActivity.this);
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
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog();
                    // A canceled call shows no toast; other failures show a network-error message.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(ThirdLoginRegistActivity.this, "网络故障,请稍后再试");
                    }
                    LogUtils.i("我进入onError了" + e);
                }


                @Override
                public BaseEntity<UserIdBean> parseNetworkResponse(Response response) throws Exception {
                    // The body is read once as text and parsed with a TypeToken so that the
                    // generic data field becomes a UserIdBean.
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    Gson gson = new Gson();
                    BaseEntity<UserIdBean> baseEntity = gson.fromJson(json, new TypeToken<BaseEntity<UserIdBean>>() {
                    }.getType());
                    return baseEntity;
                }

                @Override
                public void onResponse(BaseEntity<UserIdBean> response) {
                    LogUtils.i("我onResponse了");
                    // Responses that arrive after the activity starts finishing are ignored.
                    if (isFinishing()) {
                        return;
                    }
                    dismissDialog();
                    // The server reports success with the string code "200"; anything else shows
                    // its message and code.
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(ThirdLoginRegistActivity.this, "绑定成功");
                        saveInfo(response.getData());
                    } else {
                        ToastUtils.showToast(ThirdLoginRegistActivity.this, response.getMsg() + "):" + response.getCode());
                    }

                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The uid is stored only when it is non-empty, but navigation to MainActivity happens either
     * way.
     */
    private void saveInfo(UserIdBean bean) {
        Log.i(TAG, "saveInfo: " + bean.getUserId());
        if (!TextUtils.isEmpty(bean.getUserId())) {
            mUtils.saveUid(bean.getUserId());
        }
        // Runs 400 ms later on the button's view queue.
        registerBtn.postDelayed(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(ThirdLoginRegistActivity.this, MainActivity.class);
                startActivity(intent);
                //关闭Activity栈中所有LoginActivity(包括其子类)
                if (MyApplication.atyStack != null) {
                    // instanceof also matches subclasses of LoginActivity, so all of them on the
                    // stack are finished.
                    for (int i = 0; i < MyApplication.atyStack.size(); i++) {
                        if (MyApplication.atyStack.get(i) instanceof LoginActivity) {
                            LogUtils.i("我进入到有UserLoginActivity了");
                            MyApplication.atyStack.get(i).finish();
                        }
                    }
                }
                finish();
            }
        }, 400);
    }


    /**
     * Validates the phone format, then disables the send button before the request, so a double
     * tap cannot send twice.
     */
    private void inValidate(String phone) {
        if (!MatchUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showToast(ThirdLoginRegistActivity.this, "请输入正确的手机号码");
        } else {
            if (!isSend) {
                sendCode.setEnabled(false);
                doAsyncSendMS(phone);
            }
        }
    }

    /**
     * Asks the server to text a code to the phone; the countdown starts in onBefore, before any
     * reply arrives.
     */
    private void doAsyncSendMS(String phone) {
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("userPhone", phone);
        LogUtils.i("传输的值" + URLBuilder.format(maps));
        try {
            String requestKey = newRequestKey();
            OkHttpUtils.post().url("https://www.app.example/app/genericClass/toTel").tag(this).addParams("data", AESUtils.encryptData(requestKey, URLBuilder.format(maps))).addParams("key", RSAUtils.encryptByPublicKey(requestKey)).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public void onBefore(Request request) {
                    LogUtils.i("我onBefore了");
                    super.onBefore(request);

                    // Resetting countTime to 60 restarts the countdown for every new request.
                    isSend = true;
                    isNetError = false;
                    countTime = 60;

                    // A Thread can be started only once, so it is started only when not yet
                    // running; after the first start it stays alive until onDestroy interrupts it.
                    if (!mThread.isAlive()) {
                        if (!mThread.isInterrupted()) {
                            mThread.start();
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(ThirdLoginRegistActivity.this, "网络故障,请稍后再试");
                    }
                    LogUtils.i("我进入onError了" + e);
                    // Re-enables the button and flags the error, so a tick already posted resets
                    // the label rather than counting down.
                    isSend = false;
                    isNetError = true;
                    sendCode.setEnabled(true);
                    sendCode.setText("发送验证码");
                }

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    Gson gson = new Gson();
                    NormalEntity reverifyCodeEntity = gson.fromJson(json, NormalEntity.class);
                    return reverifyCodeEntity;
                }

                @Override
                public void onResponse(NormalEntity response) {
                    LogUtils.i("我onResponse了");
                    if (isFinishing()) {
                        return;
                    }
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(ThirdLoginRegistActivity.this, "验证码已发送");
                        isNetError = false;
                    } else {
                        ToastUtils.showToast(ThirdLoginRegistActivity.this, response.getMsg() + "):" + response.getCode());
                        // A server-side failure resets the same state as a network failure.
                        isNetError = true;
                        isSend = false;
                        sendCode.setEnabled(true);
                        sendCode.setText("发送验证码");

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in initView and started by the first code request.
     */
    private SMSThread mThread;
    /**
     * Seconds left on the countdown; it reaches 0 and then stays there until the next request
     * resets it.
     */
    private int countTime = 60;

    // 发送中每秒向mHandler投递一次倒计时消息
    private class SMSThread extends Thread {
        @Override
        public void run() {
            // Runs until interrupted, posting a tick about once a second while isSend is true; an
            // interrupt during sleep keeps the interrupt flag set and ends the thread.
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    Message message = mHandler.obtainMessage();
                    message.what = TAG_SMS;
                    message.sendToTarget();
                }
            }
        }
    }

    /**
     * A Handler created with no arguments uses the Looper of the thread that creates it, here the
     * activity's thread, so handleMessage can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == TAG_SMS) {

                // After a failure, the tick clears isSend, which stops further ticks.
                if (isNetError) {
                    isSend = false;
                    sendCode.setText("发送验证码");
                    return;
                }

                // Trace: the first tick shows "60s" and moves to 59, each later tick shows and
                // decrements down to "1s" then 0, and the tick at 0 re-enables the button, so the
                // label returns after about 61 seconds.
                if (countTime == 60) {
                    sendCode.setText(String.valueOf(countTime) + "s");
                    countTime--;
                } else if (countTime < 60 & countTime > 0) {
                    sendCode.setText(String.valueOf(countTime) + "s");
                    countTime--;
                } else if (countTime == 0) {
                    isSend = false;
                    sendCode.setEnabled(true);
                    sendCode.setText("发送验证码");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the thread and dropping queued ticks keeps countdown messages from reaching
        // views after the activity is destroyed.
        mThread.interrupt();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Clearing the field makes the next registration create a new dialog.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


}
