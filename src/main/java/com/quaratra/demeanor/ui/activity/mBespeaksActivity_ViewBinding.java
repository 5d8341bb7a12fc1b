/*
 * Connects mBespeaksActivity to its layout: the constructor fills ten view fields by id and gives
 * the date label and btn_withdraw_pic debounced click listeners. Both listeners call the one
 * onViewClicked, which has to tell them apart by view id. unbind nulls the fields, removes both
 * listeners and throws on a second call.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class mBespeaksActivity_ViewBinding implements Unbinder {
  private mBespeaksActivity target;

  /**
   * These two references hold the clickable views only so unbind can remove their listeners; the
   * button has no field on the activity.
   */
  private View viewBtnWithdrawPic;

  private View viewTvChooseDate;

  @UiThread
  public mBespeaksActivity_ViewBinding(mBespeaksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public mBespeaksActivity_ViewBinding(final mBespeaksActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvBespeakTitle = Utils.findRequiredViewAsType(source, R.id.tv_bespeak_title, "field 'tvBespeakTitle'", TextView.class);
    target.tvHospTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title2, "field 'tvHospTitle2'", TextView.class);
    target.rlBespeakHosp = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_hosp, "field 'rlBespeakHosp'", RelativeLayout.class);
    target.rlBespeakProject = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_project, "field 'rlBespeakProject'", RelativeLayout.class);
    // tv_choose_date is both a field and a click target: it is looked up once, cast to TextView
    // for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
    viewTvChooseDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The capitalised field names must match the activity's fields exactly; renaming one there
    // means changing it here.
    target.DateRecyclerview = Utils.findRequiredViewAsType(source, R.id.date_recyclerview, "field 'DateRecyclerview'", RecyclerView.class);
    target.DoctorRecyclerview = Utils.findRequiredViewAsType(source, R.id.doctor_recyclerview, "field 'DoctorRecyclerview'", RecyclerView.class);
    target.tvHospTitle = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title, "field 'tvHospTitle'", TextView.class);
    target.tvProjectTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_project_title2, "field 'tvProjectTitle2'", TextView.class);
    // This button is wired for clicks only, with no matching activity field.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "method 'onViewClicked'");
    viewBtnWithdrawPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    mBespeaksActivity target = this.target;
    // target was cleared by the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle2 = null;
    target.tvBespeakTitle = null;
    target.tvHospTitle2 = null;
    target.rlBespeakHosp = null;
    target.rlBespeakProject = null;
    target.tvChooseDate = null;
    target.DateRecyclerview = null;
    target.DoctorRecyclerview = null;
    target.tvHospTitle = null;
    target.tvProjectTitle2 = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through them.
    viewTvChooseDate.setOnClickListener(null);
    viewTvChooseDate = null;
    viewBtnWithdrawPic.setOnClickListener(null);
    viewBtnWithdrawPic = null;
  }
}
