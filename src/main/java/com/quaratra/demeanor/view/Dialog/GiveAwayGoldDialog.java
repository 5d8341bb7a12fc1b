/*
 * Shows a bottom dialog with a balance label, an amount field, an exchange-all button and a
 * confirm button. The caller fills and wires these through the getters, and setCustomDialog clears
 * the field before each showing.
 */
package com.quaratra.demeanor.view.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.demeanor.R;

/** 余额兑换柚币弹窗:当前余额、兑换数量输入、全部兑换、确定 */
public class GiveAwayGoldDialog extends Dialog {
    private TextView tvPic;
    private EditText etGoldPic;
    private TextView tvAll;
    private TextView tvOK;

    public GiveAwayGoldDialog(Context context) {
        super(context, R.style.dialog);
        // Called before setContentView, as Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_give_away_gold);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full screen width, with the height sized to the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvPic = findViewById(R.id.dialog_give_gold_tv_pic);
        etGoldPic = findViewById(R.id.dialog_give_gold_et_pic);
        tvAll = findViewById(R.id.dialog_give_gold_tv_all);
        tvOK = findViewById(R.id.dialog_give_gold_tv_ok);
    }

    /** 每次打开清空上次输入 */
    public void setCustomDialog() {
        etGoldPic.setText("");
    }

    public TextView getTvPic() {
        return tvPic;
    }

    public EditText getEtGoldPic() {
        return etGoldPic;
    }

    public TextView getTvAll() {
        return tvAll;
    }

    public TextView getTvOK() {
        return tvOK;
    }
}
