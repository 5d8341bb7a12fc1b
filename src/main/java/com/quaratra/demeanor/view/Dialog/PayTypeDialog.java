/*
 * Shows a bottom dialog with two labels, a finish button and a vertical list of payment methods.
 * setCustomDialog installs a new RefundDialogAdapter, which holds the chosen row, and
 * getCheckedPosition reads that choice back. The caller fills the labels and wires the button.
 */
package com.quaratra.demeanor.view.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.ui.adapter.RefundDialogAdapter;

/** 充值支付方式选择框:金额、柚币数、微信/支付宝单选、确认充值 */
public class PayTypeDialog extends Dialog {
    private TextView tvPic;
    private TextView tvPics;
    private TextView btnFinish;
    private RecyclerView mRecyclerView;
    private RefundDialogAdapter mAdapter;

    public PayTypeDialog(Context context) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_pay_type);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvPic = findViewById(R.id.dialog_pay_type_tv_pic);
        tvPics = findViewById(R.id.dialog_pay_type_tv_pics);
        btnFinish = findViewById(R.id.dialog_pay_type_btn_finish);
        mRecyclerView = findViewById(R.id.dialog_pay_type_rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    /** 每次打开默认选中第一种支付方式 */
    public void setCustomDialog() {
        // A new adapter per call drops the previous selection, so each opening starts from the
        // adapter's own initial choice.
        mAdapter = new RefundDialogAdapter(getContext());
        mRecyclerView.setAdapter(mAdapter);
    }

    public TextView getTvPic() {
        return tvPic;
    }

    public TextView getTvPics() {
        return tvPics;
    }

    public TextView getBtnFinish() {
        return btnFinish;
    }

    /**
     * mAdapter exists only after setCustomDialog has run, so call that before reading the choice.
     */
    public int getCheckedPosition() {
        return mAdapter.getCheckedPosition();
    }
}
