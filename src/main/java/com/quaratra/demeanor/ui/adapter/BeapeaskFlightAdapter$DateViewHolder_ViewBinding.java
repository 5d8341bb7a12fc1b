/*
 * Looks up the five view fields of a flight date row holder by id in the row's inflated view and
 * assigns them, then sets them back to null on unbind so the holder no longer refers to those
 * views.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class BeapeaskFlightAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private BeapeaskFlightAdapter.DateViewHolder target;

  /**
   * Each lookup throws when source has no view with that id, or when a typed lookup finds a view
   * that is not a TextView; the quoted field name is used only in that error message.
   */
  public BeapeaskFlightAdapter$DateViewHolder_ViewBinding(BeapeaskFlightAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    target.ivChooseLight = Utils.findRequiredView(source, R.id.iv_choose_light, "field 'ivChooseLight'");
    target.tvFilghtWeek = Utils.findRequiredViewAsType(source, R.id.tv_filght_week, "field 'tvFilghtWeek'", TextView.class);
    target.tvFilghtMonth = Utils.findRequiredViewAsType(source, R.id.tv_filght_month, "field 'tvFilghtMonth'", TextView.class);
    target.tvFilghtState = Utils.findRequiredViewAsType(source, R.id.tv_filght_state, "field 'tvFilghtState'", TextView.class);
    target.ivChooseLine = Utils.findRequiredView(source, R.id.iv_choose_line, "field 'ivChooseLine'");
  }

  @Override
  public void unbind() {
    BeapeaskFlightAdapter.DateViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChooseLight = null;
    target.tvFilghtWeek = null;
    target.tvFilghtMonth = null;
    target.tvFilghtState = null;
    target.ivChooseLine = null;
  }
}
