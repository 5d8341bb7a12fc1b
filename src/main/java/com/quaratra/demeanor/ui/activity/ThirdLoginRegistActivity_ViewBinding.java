/*
 * Connects ThirdLoginRegistActivity's fields to views in its layout and sends clicks on four views
 * to its onClick. The constructor looks up each view by id. A missing view or a wrong type fails
 * with a message that names the field. The clickable views are kept so unbind can detach their
 * listeners. unbind clears the target's fields and those listeners, and it works only once: a
 * second call throws IllegalStateException.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class ThirdLoginRegistActivity_ViewBinding implements Unbinder {
  private ThirdLoginRegistActivity target;

  /**
   * These are the only references kept to the four clickable views. The back and policy views have
   * no field on the target, so unbind can reach them only through this class.
   */
  private View registerBtnView;
  private View sendCodeView;
  private View backView;
  private View policyView;

  public ThirdLoginRegistActivity_ViewBinding(ThirdLoginRegistActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdLoginRegistActivity_ViewBinding(final ThirdLoginRegistActivity target, View source) {
    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", EditText.class);
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'inputCode'", EditText.class);
    target.againLl = Utils.findRequiredViewAsType(source, R.id.ll_again, "field 'againLl'", LinearLayout.class);
    // The description string names both the field and the method; it is only used in the error
    // message when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.tv_send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first one's
    // main-thread pass has finished, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = Utils.castView(view, R.id.btn_register, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onClick'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdLoginRegistActivity target = this.target;
    // Guards against a second call. Without it, the null listener fields below would throw
    // NullPointerException instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call stops at the guard above.
    this.target = null;

    target.account = null;
    target.etPwd = null;
    target.etAgainPwd = null;
    target.inputCode = null;
    target.againLl = null;
    target.sendCode = null;
    target.registerBtn = null;

    // Removing the listeners drops the views' references to handlers that point at the target.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    backView.setOnClickListener(null);
    backView = null;
    policyView.setOnClickListener(null);
    policyView = null;
  }
}
