/*
 * Wires the cash-voucher detail screen to its layout. The constructor looks up ten TextViews and
 * stores them in the activity's fields, then attaches debounced click listeners to six views that
 * all forward to the activity's onViewClicked(View). tvBtnToConvert is both stored and clickable,
 * so it is looked up once and then cast. Every clickable view is also kept in a private field here
 * so unbind() can detach its listener. unbind() may run once: it nulls the activity's view fields
 * and the listeners so the views no longer reach the activity.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MineCashVoucherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  private MineCashVoucherDetailActivity target;

  private View tvBtnToConvertView;

  private View titleLlWhiteIvView;

  private View rlTotalAllView;

  private View rlExpensesAllView;

  private View tvButtom1View;

  private View tvButtom2View;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public MineCashVoucherDetailActivity_ViewBinding(MineCashVoucherDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCashVoucherDetailActivity_ViewBinding(final MineCashVoucherDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Throws IllegalStateException, quoting this description, if the layout has no such view;
    // castView then fails the same way if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_btn_to_convert, "field 'tvBtnToConvert' and method 'onViewClicked'");
    target.tvBtnToConvert = Utils.castView(view, R.id.tv_btn_to_convert, "field 'tvBtnToConvert'", TextView.class);
    tvBtnToConvertView = view;
    // The debouncing listener ignores rapid repeat taps, and passing the clicked view lets one
    // handler serve all six sources.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponPic = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pic, "field 'tvCouponPic'", TextView.class);
    target.tvFreezePic = Utils.findRequiredViewAsType(source, R.id.tv_freeze_pic, "field 'tvFreezePic'", TextView.class);
    target.tvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
    target.tvExpensesTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_expenses_total_revenue, "field 'tvExpensesTotalRevenue'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
    // Click-only: no activity field receives this view, so it is kept solely here for unbind().
    view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "method 'onViewClicked'");
    titleLlWhiteIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_total_all, "method 'onViewClicked'");
    rlTotalAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expenses_all, "method 'onViewClicked'");
    rlExpensesAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buttom_1, "method 'onViewClicked'");
    tvButtom1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buttom_2, "method 'onViewClicked'");
    tvButtom2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCashVoucherDetailActivity target = this.target;
    // Clearing this.target before anything else makes a second call throw here instead of touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvBtnToConvert = null;
    target.tvCouponPic = null;
    target.tvFreezePic = null;
    target.tvTotalRevenue = null;
    target.tvExpensesTotalRevenue = null;
    target.tvTitle2 = null;
    target.tvContent1 = null;
    target.tvTitle3 = null;
    target.tvContent2 = null;

    // The listeners hold the activity, so each one is removed before the view reference is
    // dropped.
    tvBtnToConvertView.setOnClickListener(null);
    tvBtnToConvertView = null;
    titleLlWhiteIvView.setOnClickListener(null);
    titleLlWhiteIvView = null;
    rlTotalAllView.setOnClickListener(null);
    rlTotalAllView = null;
    rlExpensesAllView.setOnClickListener(null);
    rlExpensesAllView = null;
    tvButtom1View.setOnClickListener(null);
    tvButtom1View = null;
    tvButtom2View.setOnClickListener(null);
    tvButtom2View = null;
  }
}
