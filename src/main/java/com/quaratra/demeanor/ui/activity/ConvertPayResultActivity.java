/*
 * Result screen shown after a subsidy payment, titled with a fixed success text, with two ways to
 * leave. The order button opens MyConvertOrderActivity and the other button opens MainActivity,
 * and both finish this screen so Back does not return to it. When the activity is destroyed, any
 * progress dialog held in mDialog is dismissed.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.demeanor.MainActivity;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.praise.widget.CustomProgressDialog;

public class ConvertPayResultActivity extends BaseActivity{

    ImageView ivState;
    TextView tvState;
    TextView btnOrder;
    TextView btnBespeak;
    CustomProgressDialog mDialog;
    @Override
    protected int getContentView() {
        return R.layout.activity_pay_convert_result;
    }

    @Override
    protected void initView() {
        setTitleText("补贴成功");

    }

    @Override
    protected void initData() {

    }

    /**
     * Called from the listeners set in ConvertPayResultActivity_ViewBinding for the two buttons.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_result_btn_order:
                Intent intent = new Intent(ConvertPayResultActivity.this, MyConvertOrderActivity.class);
                // The page extra is an int here (2) but a String ("0") for MainActivity below, so
                // each receiver must read it with the matching getter.
                intent.putExtra("page", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.pay_result_btn_bespeak:
                Intent intent1 = new Intent(ConvertPayResultActivity.this, MainActivity.class);
                intent1.putExtra("page", "0");
                startActivity(intent1);
                finish();
                break;
        }
    }
    /**
     * 关闭等待对话框
     */
    private void dismissDialog() {
        // Nulling the dialog after dismissing it makes any later call do nothing.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }
}
