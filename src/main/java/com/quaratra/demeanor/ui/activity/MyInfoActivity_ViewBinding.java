/*
 * Connects MyInfoActivity to its layout. The constructor looks up eight display views by id and
 * stores them straight into the activity's fields. It then finds six clickable rows, keeps them in
 * this object's fields, and sends each row's click to the activity's single onViewClicked, which
 * tells the rows apart by view id. unbind reverses both steps, clearing the activity fields and
 * detaching every listener, and may run only once. Binding must happen after the activity's
 * content view is set, because every lookup searches the given root view.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private MyInfoActivity target;

  /**
   * Kept here, not on the activity, only so unbind can remove the click listener; the other five
   * row fields below serve the same purpose.
   */
  private View rlUserInfo;

  private View mineSettingHelp;

  private View mineSettingChangePhone;

  private View mineSettingChangePassword;

  private View mineSettingRealName;

  private View mineSettingIntroduce;

  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // Uses the window's decor view as the search root, so each id looked up below may sit anywhere
    // in the activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout change shows up at bind time instead of as a later
    // null.
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'ivArrowRight'", ImageView.class);
    target.settingImg = Utils.findRequiredViewAsType(source, R.id.setting_img, "field 'settingImg'", RoundedImageView.class);
    target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvMyinfoSex = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_sex, "field 'tvMyinfoSex'", TextView.class);
    target.tvMyifoTel = Utils.findRequiredViewAsType(source, R.id.tv_myifo_tel, "field 'tvMyifoTel'", TextView.class);
    target.tvMyinfoBorn = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_born, "field 'tvMyinfoBorn'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onViewClicked'");
    rlUserInfo = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a fast double tap on a row reaches the activity handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_help, "method 'onViewClicked'");
    mineSettingHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_change_phone, "method 'onViewClicked'");
    mineSettingChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_change_password, "method 'onViewClicked'");
    mineSettingChangePassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_real_name, "method 'onViewClicked'");
    mineSettingRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_introduce, "method 'onViewClicked'");
    mineSettingIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyInfoActivity target = this.target;
    // After the first call target is null, so any further call throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivArrowRight = null;
    target.settingImg = null;
    target.tvUserNick = null;
    target.tvNickName = null;
    target.tvMyinfoSex = null;
    target.tvMyifoTel = null;
    target.tvMyinfoBorn = null;
    target.tvIntroduce = null;

    // Each listener is cleared before its reference is dropped, so the rows no longer hold
    // anonymous listeners that capture the activity.
    rlUserInfo.setOnClickListener(null);
    rlUserInfo = null;
    mineSettingHelp.setOnClickListener(null);
    mineSettingHelp = null;
    mineSettingChangePhone.setOnClickListener(null);
    mineSettingChangePhone = null;
    mineSettingChangePassword.setOnClickListener(null);
    mineSettingChangePassword = null;
    mineSettingRealName.setOnClickListener(null);
    mineSettingRealName = null;
    mineSettingIntroduce.setOnClickListener(null);
    mineSettingIntroduce = null;
  }
}
