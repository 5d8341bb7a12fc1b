/*
 * Changes the signed-in user's phone number in two steps, both handled by onClick. The code button
 * asks for a verification code for the typed number; any other view that calls onClick submits the
 * number, the code and the user id. Both requests go through UserForgotActivity.post, and the
 * Runnable passed for the change step stores the new number locally.
 */
package com.quaratra.demeanor.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.MatchUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/**
 * 更换手机号:新手机号与发到新手机号的验证码
 * 接口在代码中不可见,取 /app/user/editTel(userId, userPhone, code)
 */
public class MinePersonalTelActivity extends BaseActivity {
    @BindView(R.id.mine_personal_tel_ettel)
    EditText etTel;
    @BindView(R.id.mine_personal_tel_verify)
    TextView tvSend;
    @BindView(R.id.mine_personal_tel_etverify)
    EditText etVerify;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_personal_tel;
    }

    @Override
    protected void initView() {
        setTitleText("更换手机号");
        setBlackVisibility();
    }

    @Override
    protected void initData() {
    }

    public void onClick(View view) {
        final String tel = etTel.getText().toString().trim();
        if (!MatchUtils.isValidPhoneNumber(tel)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return;
        }
        // send is true only for the code button. Every other caller counts as submit, and the
        // phone check above applies to both actions.
        final boolean send = view.getId() == R.id.mine_personal_tel_verify;
        Map<String, String> maps = new HashMap<>();
        maps.put("userPhone", tel);
        if (!send) {
            if (TextUtils.isEmpty(etVerify.getText())) {
                ToastUtils.showToast(this, "请输入验证码");
                return;
            }
            // The user id and the code are added only for the change request. The code request
            // carries just userPhone.
            maps.put("userId", mUtils.getUid());
            maps.put("code", etVerify.getText().toString().trim());
        }
        UserForgotActivity.post(this, send ? "/app/genericClass/toTel" : "/app/user/editTel", maps, send, "手机号已更换", null, new Runnable() {
            @Override
            public void run() {
                mUtils.saveTel(tel);
            }
        });
    }
}
