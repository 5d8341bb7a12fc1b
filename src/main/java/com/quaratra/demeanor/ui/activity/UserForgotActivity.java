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
        if (mUtils.isLogin()) {
            etTel.setText(mUtils.getTel());
        }
    }

    @Override
    protected void initData() {
    }

    public void onClick(View view) {
        String tel = etTel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.user_forgot_tv_send:
                if (!MatchUtils.isValidPhoneNumber(tel)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                } else {
                    Map<String, String> maps = new HashMap<>();
                    maps.put("userPhone", tel);
                    tvSend.setEnabled(false);
                    post("/app/genericClass/toTel", maps, true);
                }
                break;
            case R.id.user_forgot_btn_confirm:
                String pwd = etNewPwd.getText().toString().trim();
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
                    post("/app/user/editPwd", maps, false);
                }
                break;
        }
    }

    private void post(String path, Map<String, String> maps, final boolean send) {
        try {
            OkHttpUtils.post().url("http://www.app.example" + path).tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(maps)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .build().execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            return new Gson().fromJson(response.body().string().trim(), NormalEntity.class);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            tvSend.setEnabled(true);
                            ToastUtils.showToast(UserForgotActivity.this, "网络故障,请稍后再试");
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            boolean ok = "200".equals(response.getCode());
                            if (send) {
                                tvSend.setEnabled(!ok);
                                ToastUtils.showToast(UserForgotActivity.this, ok ? "验证码已发送" : response.getMsg());
                            } else {
                                ToastUtils.showToast(UserForgotActivity.this, ok ? "密码修改成功" : response.getMsg());
                                if (ok) {
                                    finish();
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
