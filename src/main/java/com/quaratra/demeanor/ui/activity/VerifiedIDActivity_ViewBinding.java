/*
 * Binds the identity-verification screen's views into the activity's fields. Clicks from the
 * submit button and the two photo areas go to onViewClicked(View), whose switch on the view id
 * picks the action. The root view also gets a listener, which calls the no-argument onViewClicked.
 * unbind clears the fields, detaches all four listeners and throws on a second call.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class VerifiedIDActivity_ViewBinding implements Unbinder {
  private VerifiedIDActivity target;

  private View pwdBtnView;
  /**
   * Holds the root view passed in as source, because a listener is set directly on it rather than
   * on a looked-up child.
   */
  private View viewSource;
  private View rlImgTrueView;
  private View rlImgFalseView;

  public VerifiedIDActivity_ViewBinding(VerifiedIDActivity target) {
    // Searching from the window's decor view lets ids anywhere in the window be found, including
    // the title bar image.
    this(target, target.getWindow().getDecorView());
  }

  public VerifiedIDActivity_ViewBinding(final VerifiedIDActivity target, View source) {
    this.target = target;

    View view;
    target.titleLlWhiteIv = Utils.findRequiredViewAsType(source, R.id.title_ll_white_iv, "field 'titleLlWhiteIv'", ImageView.class);
    target.etMyinfoName = Utils.findRequiredViewAsType(source, R.id.et_myinfo_name, "field 'etMyinfoName'", EditText.class);
    target.etMyinfoIdNum = Utils.findRequiredViewAsType(source, R.id.et_myinfo_id_num, "field 'etMyinfoIdNum'", EditText.class);
    target.etMyinfoExpirationDate = Utils.findRequiredViewAsType(source, R.id.et_myinfo_expiration_date, "field 'etMyinfoExpirationDate'", EditText.class);
    // PwdBtn is both a field and a click source, so its view is looked up once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.mine_personal_pwd_btn, "field 'PwdBtn' and method 'onViewClicked'");
    target.PwdBtn = Utils.castView(view, R.id.mine_personal_pwd_btn, "field 'PwdBtn'", Button.class);
    pwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIdTrue = Utils.findRequiredViewAsType(source, R.id.iv_id_true, "field 'ivIdTrue'", ImageView.class);
    target.ivIdFalse = Utils.findRequiredViewAsType(source, R.id.iv_id_false, "field 'ivIdFalse'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_name, "field 'tvName'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_idnum, "field 'tvIdNum'", TextView.class);
    // source itself is the click target here, so no lookup is made and none can fail.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The photo containers are click targets only and have no activity field, so only their views
    // are kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_img_true, "method 'onViewClicked'");
    rlImgTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img_false, "method 'onViewClicked'");
    rlImgFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedIDActivity target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLlWhiteIv = null;
    target.etMyinfoName = null;
    target.etMyinfoIdNum = null;
    target.etMyinfoExpirationDate = null;
    target.PwdBtn = null;
    target.ivIdTrue = null;
    target.ivIdFalse = null;
    target.tvName = null;
    target.tvIdNum = null;

    // Detaching through the kept views is the only route to the root and the two photo containers,
    // which have no activity field.
    pwdBtnView.setOnClickListener(null);
    pwdBtnView = null;
    viewSource.setOnClickListener(null);
    viewSource = null;
    rlImgTrueView.setOnClickListener(null);
    rlImgTrueView = null;
    rlImgFalseView.setOnClickListener(null);
    rlImgFalseView = null;
  }
}
