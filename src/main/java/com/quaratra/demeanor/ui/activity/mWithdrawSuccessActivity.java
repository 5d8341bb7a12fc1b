/*
 * Shows a finished withdrawal from Intent extras: the amount, an account-type label with the
 * holder's name, and a link that opens the withdrawal list and closes this screen.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.entity.UserAccountBean;

/** 提现申请成功: 金额和到账账户, 可查看提现记录 */
public class mWithdrawSuccessActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_withdraw_success;
    }

    @Override
    protected void initView() {
        setTitleText("提现");
        setBlackVisibility();
        UserAccountBean bean = (UserAccountBean) getIntent().getSerializableExtra("bean");
        // bankType "1" selects the first label; any other value, a missing extra included, gives
        // the bank card label.
        String way = "1".equals(getIntent().getStringExtra("bankType")) ? "支付宝" : "银行卡";
        ((TextView) findViewById(R.id.tv_withdraw_pic)).setText("¥" + getIntent().getStringExtra("cashMoney"));
        ((TextView) findViewById(R.id.tv_withdraw_accuount)).setText(way + (bean == null ? "" : "(" + bean.getUserName() + ")"));
        findViewById(R.id.tv_withdraw_records).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mWithdrawSuccessActivity.this, LaunchCashListActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
    }
}
