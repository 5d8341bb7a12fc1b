/*
 * A dialog with a title, description, confirm view, close icon and nickname input, all exposed
 * through getters for the caller to fill and wire. Only the close icon is handled here, by
 * dismissing the dialog.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.demeanor.R;

/** 说明弹窗:标题、说明文字(或昵称输入框)、确认按钮、右上角关闭 */
public class WithdrawDocDialog extends Dialog {
    private final TextView title;
    private final TextView desc;
    private final TextView force;
    private final ImageView ivClose;
    private final EditText nickName;

    public WithdrawDocDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_withdraw_doc);
        title = findViewById(R.id.withdraw_doc_title);
        desc = findViewById(R.id.withdraw_doc_desc);
        force = findViewById(R.id.withdraw_doc_force);
        ivClose = findViewById(R.id.withdraw_doc_close);
        nickName = findViewById(R.id.withdraw_doc_nick_name);
        // This is wired in the constructor, so a caller that sets its own listener through
        // getIvClose replaces this dismiss.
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

    public TextView getForce() {
        return force;
    }

    public ImageView getIvClose() {
        return ivClose;
    }

    public EditText getNickName() {
        return nickName;
    }
}
