/*
 * Resets the password using the phone, an SMS code and a new password, and provides the static
 * post helper that both requests use. onClick checks the phone before asking for a code, and
 * checks every field before submitting. post encrypts the parameters and sends them. Its send,
 * done, sendView and onOk arguments decide whether the reply means a code was sent or the form was
 * saved, which toast to show and whether to close the activity.
 */
package com.quaratra.demeanor.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.utils.Utils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 忘记/修改密码:手机号、验证码、新密码
 * 接口在代码中不可见,取 /app/user/editPwd(userPhone, code, userPass)
 */
public class UserForgotActivity extends BaseActivity {
    @BindView(R.id.user_forgot_tv_tel)
    TextView tvTel;
    @BindView(R.id.user_forgot_et_tel)
    EditText etTel;
    @BindView(R.id.user_forgot_tv_verify)
    TextView tvVerify;
    @BindView(R.id.user_forgot_et_verify)
    EditText etVerify;
    @BindView(R.id.user_forgot_tv_newpwd)
    TextView tvNewPwd;
    @BindView(R.id.user_forgot_et_newpwd)
    EditText etNewPwd;
    @BindView(R.id.user_forgot_tv_newconfirm)
    TextView tvNewConfirm;
    @BindView(R.id.user_forgot_et_newconfirm)
    EditText etNewConfirm;
    @BindView(R.id.user_forgot_btn_confirm)
    Button btnConfirm;
    @BindView(R.id.user_forgot_tv_send)
    TextView tvSend;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.title_layout)
    LinearLayout llTop;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_forgot;
    }

    @Override
    protected void initView() {
        setTitleText("修改密码");
        // Logged-in users get their stored phone prefilled; others type it.
        if (mUtils.isLogin()) {
            etTel.setText(mUtils.getTel());
        }
    }

    @Override
    protected void initData() {
    }

    public void onClick(View view) {
        // The trimmed phone is read once and used by both buttons.
        String tel = etTel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.user_forgot_tv_send:
                if (!MatchUtils.isValidPhoneNumber(tel)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                } else {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("userPhone", tel);
                    // The send view is disabled before the request so it cannot be tapped twice;
                    // post re-enables it on failure.
                    tvSend.setEnabled(false);
                    post(this, "/app/genericClass/toTel", maps, true, null, tvSend, null);
                }
                break;
            case R.id.user_forgot_btn_confirm:
                String pwd = etNewPwd.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty phone, empty code, a
                // password under 6 characters after trimming, then a mismatch with the
                // confirmation. So "12345" fails on length before the match is checked.
                if (TextUtils.isEmpty(tel)) {
                    ToastUtils.showToast(this, "请输入您的手机号");
                } else if (TextUtils.isEmpty(etVerify.getText())) {
                    ToastUtils.showToast(this, "请输入验证码");
                } else if (pwd.length() < 6) {
                    ToastUtils.showToast(this, "密码不小于6位");
                } else if (!pwd.equals(etNewConfirm.getText().toString().trim())) {
                    ToastUtils.showToast(this, "两次输入密码不一样");
                } else {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("userPhone", tel);
                    maps.put("code", etVerify.getText().toString().trim());
                    maps.put("userPass", pwd);
                    // send=false makes post show the success text and close the page. tvSend is
                    // passed too, so a network error here also re-enables the send view.
                    post(this, "/app/user/editPwd", maps, false, "密码修改成功", tvSend, null);
                }
                break;
        }
    }

    /**
     * 发验证码(send)或提交表单, 发往 /app/genericClass/toTel 等接口;
     * 提交成功时提示 done, 执行 onOk(可为空) 后关闭页面; sendView 不为空时发送成功后不可再点, 失败或网络故障时恢复
     */
    static void post(final BaseActivity activity, String path, Map<String, String> maps, final boolean send,
                     final String done, final TextView sendView, final Runnable onOk) {
        try {
            String aesKey = PayResultActivity.randomAesKey();
            OkHttpUtils.post().url("https://www.app.example" + path).tag(activity)
                    .addParams("data", AESUtils.encryptData(aesKey, URLBuilder.format(maps)))
                    .addParams("key", RSAUtils.encryptByPublicKey(aesKey))
                    .build().execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), NormalEntity.class);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // On network failure the send view is re-enabled whenever one was
                            // given, whichever kind of request it was.
                            if (sendView != null) {
                                sendView.setEnabled(true);
                            }
                            ToastUtils.showToast(activity, "网络故障,请稍后再试");
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            // The response is used without a null check, so parsing must yield an
                            // object; success is the string "200".
                            boolean ok = "200".equals(response.getCode());
                            if (send) {
                                if (sendView != null) {
                                    // A sent code keeps the view disabled; a refused one enables
                                    // it again for a retry.
                                    sendView.setEnabled(!ok);
                                }
                                ToastUtils.showToast(activity, ok ? "验证码已发送" : response.getMsg());
                            } else {
                                ToastUtils.showToast(activity, ok ? done : response.getMsg());
                                if (ok) {
                                    // onOk runs before finish, so its work happens while the
                                    // activity is still open.
                                    if (onOk != null) {
                                        onOk.run();
                                    }
                                    activity.finish();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
