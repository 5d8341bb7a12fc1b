/*
 * Settings menu: six rows share one click listener, which opens the matching screen. The logout
 * row clears the stored user id and phone, posts a LogoutEvent on the default EventBus and closes
 * the screen.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.view.View;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.event.LogoutEvent;
import com.quaratra.praise.common_util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/** 设置:个人资料、实名认证、修改密码、更换手机号、商家入驻、退出登录 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        setTitleText("设置");
        setBlackVisibility();
        // These ids must match the cases in onClick. If an id is not in the layout, findViewById
        // returns null and the setOnClickListener call throws.
        int[] ids = {R.id.setting_info, R.id.setting_real_name, R.id.setting_pwd, R.id.setting_tel,
                R.id.setting_store, R.id.setting_logout};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_info:
                startActivity(new Intent(this, MyInfoActivity.class));
                break;
            case R.id.setting_real_name:
                startActivity(new Intent(this, VerifiedIDActivity.class));
                break;
            case R.id.setting_pwd:
                startActivity(new Intent(this, UserForgotActivity.class));
                break;
            case R.id.setting_tel:
                startActivity(new Intent(this, MinePersonalTelActivity.class));
                break;
            case R.id.setting_store:
                startActivity(new Intent(this, StoreSettleInActivity.class));
                break;
            case R.id.setting_logout: //退出登录
                // Both stored values are cleared before the event is posted, so any subscriber
                // that reads them while handling LogoutEvent already finds them empty.
                mUtils.saveUid("");
                mUtils.saveTel("");
                EventBus.getDefault().post(new LogoutEvent());
                ToastUtils.showToast(this, "已退出登录");
                finish();
                break;
        }
    }
}
