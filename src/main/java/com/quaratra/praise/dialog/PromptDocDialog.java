/*
 * A prompt dialog that neither the back key nor an outside tap can close, so it stays until the
 * caller's handlers on force or quit dismiss it. The caller fills title and desc through the
 * getters.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.quaratra.demeanor.R;

/** 提示弹窗:标题、内容、"同意"与"不同意" */
public class PromptDocDialog extends Dialog {
    private final TextView title;
    private final TextView desc;
    private final TextView force;
    private final TextView quit;

    public PromptDocDialog(Context context) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_prompt_doc);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        title = findViewById(R.id.prompt_tv_title);
        desc = findViewById(R.id.prompt_tv_desc);
        force = findViewById(R.id.prompt_tv_force);
        quit = findViewById(R.id.prompt_tv_quit);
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

    public TextView getQuit() {
        return quit;
    }
}
