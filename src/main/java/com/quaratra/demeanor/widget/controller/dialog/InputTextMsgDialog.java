/*
 * A bottom-anchored, full-width dialog with a text field that asks for the soft keyboard. Send
 * trims the text and shows a toast if it is empty. Otherwise it hands the text to the listener,
 * clears the field and dismisses. Every dismissal is also reported to the listener.
 */
package com.quaratra.demeanor.widget.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.praise.common_util.ToastUtils;

/**
 * 底部评论输入框:输入文字后发送
 */
public class InputTextMsgDialog extends Dialog {
    private EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;

    public interface OnTextSendListener {
        void onTextSend(String msg);

        /**
         * Called from this dialog's dismiss override after the dialog closes, whether or not a
         * message was sent.
         */
        void dismiss();
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_input_text_msg);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        messageTextView = (EditText) findViewById(R.id.et_input_message);
        TextView confirmBtn = (TextView) findViewById(R.id.tv_send);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = messageTextView.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected here.
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showToast(getContext(), "请输入文字");
                    return;
                }
                if (mOnTextSendListener != null) mOnTextSendListener.onTextSend(msg);
                // Clearing before dismiss means the next showing starts with an empty field.
                messageTextView.setText("");
                dismiss();
            }
        });
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mOnTextSendListener != null) mOnTextSendListener.dismiss();
    }
}
