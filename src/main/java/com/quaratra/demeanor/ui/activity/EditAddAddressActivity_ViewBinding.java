/*
 * Wires EditAddAddressActivity's form views to its fields and routes clicks on the area text and
 * the submit button to its onViewClicked. The two clickable views are also kept in fields here so
 * unbind can detach their listeners. The one-argument constructor searches from the window's decor
 * view; unbind clears the fields and listeners and throws if called a second time.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.view.SwitchView;

public class EditAddAddressActivity_ViewBinding implements Unbinder {
  private EditAddAddressActivity target;

  /**
   * Kept only so unbind can remove the click listener from the area text view.
   */
  private View view2131297878;

  /**
   * Kept only so unbind can remove the click listener from the submit button.
   */
  private View view2131296430;

  @UiThread
  public EditAddAddressActivity_ViewBinding(EditAddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddAddressActivity_ViewBinding(final EditAddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.viewHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'viewHead'");
    target.etContactsName = Utils.findRequiredViewAsType(source, R.id.et_contacts_name, "field 'etContactsName'", EditText.class);
    target.etContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_contacts_phone, "field 'etContactsPhone'", EditText.class);
    target.etAdd = Utils.findRequiredViewAsType(source, R.id.et_edit_detailed_address, "field 'etAdd'", EditText.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.settlement_cart_switch_btn, "field 'switchBtn'", SwitchView.class);
    // The clickable views are found as plain Views first so the same view can be cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_edit_add_city, "field 'tvEditAddCity' and method 'onViewClicked'");
    target.tvEditAddCity = Utils.castView(view, R.id.tv_edit_add_city, "field 'tvEditAddCity'", TextView.class);
    view2131297878 = view;
    // Butter Knife's DebouncingOnClickListener drops a click that comes right after another, so a
    // double tap cannot run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "field 'btnWithdrawPic' and method 'onViewClicked'");
    target.btnWithdrawPic = Utils.castView(view, R.id.btn_withdraw_pic, "field 'btnWithdrawPic'", Button.class);
    view2131296430 = view;
    // Both listeners call the same onViewClicked, which tells the two views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddAddressActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.etContactsName = null;
    target.etContactsPhone = null;
    target.etAdd = null;
    target.switchBtn = null;
    target.tvEditAddCity = null;
    target.btnWithdrawPic = null;

    // Removing the listeners stops them from holding the activity through the captured target once
    // unbinding is done.
    view2131297878.setOnClickListener(null);
    view2131297878 = null;
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
  }
}
