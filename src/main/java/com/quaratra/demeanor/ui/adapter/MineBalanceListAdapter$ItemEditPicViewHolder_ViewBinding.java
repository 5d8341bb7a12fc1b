/*
 * Binds the amount-input row holder's single EditText field to its view by id, and nulls that
 * field again on unbind.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MineBalanceListAdapter$ItemEditPicViewHolder_ViewBinding implements Unbinder {
  private MineBalanceListAdapter.ItemEditPicViewHolder target;

  @UiThread
  public MineBalanceListAdapter$ItemEditPicViewHolder_ViewBinding(
      MineBalanceListAdapter.ItemEditPicViewHolder target, View source) {
    this.target = target;

    target.etInputPic = Utils.findRequiredViewAsType(source, R.id.et_input_pic, "field 'etInputPic'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBalanceListAdapter.ItemEditPicViewHolder target = this.target;
    // Clearing this.target before the field makes a repeated unbind fail here with
    // IllegalStateException instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputPic = null;
  }
}
