package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.demeanor.R;

/** 说明/输入弹窗:标题、内容、输入框(默认隐藏)、确定按钮与关闭 */
public class WithdrawDocDialog extends Dialog {
    private final TextView title;
    private final TextView desc;
    private final EditText nickName;
    private final TextView force;
    private final ImageView ivClose;

    public WithdrawDocDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_withdraw_doc);
        title = findViewById(R.id.withdraw_tv_title);
        desc = findViewById(R.id.withdraw_tv_desc);
        nickName = findViewById(R.id.withdraw_et_nickname);
        force = findViewById(R.id.withdraw_tv_force);
        ivClose = findViewById(R.id.withdraw_iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDesc() {
        return desc;
    }

    public EditText getNickName() {
        return nickName;
    }

    public TextView getForce() {
        return force;
    }

    public ImageView getIvClose() {
        return ivClose;
    }
}
