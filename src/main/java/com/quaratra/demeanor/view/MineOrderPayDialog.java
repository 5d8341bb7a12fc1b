/*
 * Shows a dialog with an amount label, a group of radio buttons rebuilt on each setCustomDialog
 * call, and a finish button the caller wires. checkedPosition records the last tapped button and
 * survives rebuilds, so a reopened dialog checks the same index again.
 */
package com.quaratra.demeanor.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.quaratra.demeanor.R;

/** 订单支付方式选择框:支付金额、支付方式列表(单选)、确认支付按钮 */
public class MineOrderPayDialog extends Dialog {
    private TextView tvPayment;
    private RadioGroup rgPay;
    private TextView btnFinish;
    /**
     * Starts at 0, so the first option is checked on the first build.
     */
    private int checkedPosition;

    public MineOrderPayDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_mine_order_pay);
        tvPayment = findViewById(R.id.dialog_pay_tv_payment);
        rgPay = findViewById(R.id.dialog_pay_rg);
        btnFinish = findViewById(R.id.dialog_pay_btn_finish);
    }

    /** 支付方式的文字、图标和要支付的金额 */
    public void setCustomDialog(String[] mContent, Integer[] mIcon, String payment) {
        // Example: a payment of "12.50" shows as ¥12.50.
        tvPayment.setText("¥" + payment);
        // Clearing first stops repeated calls from piling up buttons.
        rgPay.removeAllViews();
        for (int i = 0; i < mContent.length; i++) {
            final int position = i;
            RadioButton rb = new RadioButton(getContext());
            rb.setText(mContent[i]);
            // mIcon needs at least as many entries as mContent, and each icon is placed left of
            // its text.
            rb.setCompoundDrawablesWithIntrinsicBounds(mIcon[i], 0, 0, 0);
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkedPosition = position;
                }
            });
            rgPay.addView(rb);
        }
        setCheckPosition(checkedPosition);
    }

    public TextView getBtnFinish() {
        return btnFinish;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
        // An index beyond the rebuilt list keeps the stored value but checks nothing; for example,
        // index 2 with two buttons.
        if (checkedPosition < rgPay.getChildCount()) {
            ((RadioButton) rgPay.getChildAt(checkedPosition)).setChecked(true);
        }
    }
}
