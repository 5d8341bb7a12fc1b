/*
 * Butter Knife binding for ReserOderActivity. The constructor looks up each annotated view under
 * the given root, assigns it to the activity's field, and routes clicks on the book button and
 * both arrow views to onClicked. unbind reverses this by nulling the fields and removing the
 * listeners, and it can succeed only once per binding.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.DatePicker.DPMonthView;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class ReserOderActivity_ViewBinding implements Unbinder {
  private ReserOderActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View btnWithdrawClickView;

  private View ivLeftClickView;

  private View ivRightClickView;

  @UiThread
  public ReserOderActivity_ViewBinding(ReserOderActivity target) {
    // Uses the window's decor view as the root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserOderActivity_ViewBinding(final ReserOderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names the field
    // that needed it.
    target.viewHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'viewHead'");
    target.goodRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodRecyclerView, "field 'goodRecyclerView'", RecyclerView.class);
    target.TimeRecyclerView = Utils.findRequiredViewAsType(source, R.id.TimeRecyclerView, "field 'TimeRecyclerView'", RecyclerView.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.frag_mine_iv, "field 'ivDoctorHead'", RoundedImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.dpMonthView = Utils.findRequiredViewAsType(source, R.id.dp_calendar_content, "field 'dpMonthView'", DPMonthView.class);
    target.Text_calendar_year = Utils.findRequiredViewAsType(source, R.id.calendar_year, "field 'Text_calendar_year'", TextView.class);
    target.Text_calendar_month = Utils.findRequiredViewAsType(source, R.id.calendar_month, "field 'Text_calendar_month'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_, "field 'tvTime'", TextView.class);
    // The book button is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "field 'btnWithdraw' and method 'onClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw_pic, "field 'btnWithdraw'", TextView.class);
    btnWithdrawClickView = view;
    // DebouncingOnClickListener filters rapid repeat clicks across bound views before it delegates
    // to onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClicked'");
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClicked'");
    ivRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReserOderActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.goodRecyclerView = null;
    target.TimeRecyclerView = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.dpMonthView = null;
    target.Text_calendar_year = null;
    target.Text_calendar_month = null;
    target.tvTime = null;
    target.btnWithdraw = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btnWithdrawClickView.setOnClickListener(null);
    btnWithdrawClickView = null;
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
  }
}
