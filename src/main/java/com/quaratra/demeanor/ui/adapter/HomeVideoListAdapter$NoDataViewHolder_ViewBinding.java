/*
 * Binds the no-data holder's rlNoData field to its view for ButterKnife.bind, and clears it again
 * on unbind.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class HomeVideoListAdapter$NoDataViewHolder_ViewBinding implements Unbinder {
  private HomeVideoListAdapter.NoDataViewHolder target;

  @UiThread
  public HomeVideoListAdapter$NoDataViewHolder_ViewBinding(
      HomeVideoListAdapter.NoDataViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming rlNoData if the view is missing or is not a RelativeLayout.
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoListAdapter.NoDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, any second unbind throws above.
    this.target = null;

    target.rlNoData = null;
  }
}
