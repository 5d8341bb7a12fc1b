/*
 * Connects MyOrderAActivity to its layout. It stores six count labels straight into the activity's
 * fields and sends clicks from seven order rows to the activity's onViewClicked, which branches on
 * the row id. The row views are held here only so unbind can detach their listeners. unbind also
 * clears the activity's labels and may run only once, throwing on a second call. Binding must
 * happen after the content view is set, because every lookup searches the given root.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MyOrderAActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is what makes a repeated unbind
   * throw.
   */
  private MyOrderAActivity target;

  private View rlOrderAll1;

  private View rlOrderAll2;

  private View rlOrderAll3;

  private View rlOrderAll4;

  private View rlOrderAll5;

  private View rlOrderAll6;

  private View rlOrderAllRefund;

  public MyOrderAActivity_ViewBinding(MyOrderAActivity target) {
    // The decor view covers the whole window, so the ids below may sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderAActivity_ViewBinding(final MyOrderAActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view that is not a TextView throws at bind time, naming the quoted field,
    // instead of leaving a null for setUserData to hit later.
    target.tvTitle12 = Utils.findRequiredViewAsType(source, R.id.tv_title_1_2, "field 'tvTitle12'", TextView.class);
    target.tvTitle22 = Utils.findRequiredViewAsType(source, R.id.tv_title_2_2, "field 'tvTitle22'", TextView.class);
    target.tvTitle32 = Utils.findRequiredViewAsType(source, R.id.tv_title_3_2, "field 'tvTitle32'", TextView.class);
    target.tvTitle42 = Utils.findRequiredViewAsType(source, R.id.tv_title_4_2, "field 'tvTitle42'", TextView.class);
    target.tvTitle52 = Utils.findRequiredViewAsType(source, R.id.tv_title_5_2, "field 'tvTitle52'", TextView.class);
    target.tvTitle62 = Utils.findRequiredViewAsType(source, R.id.tv_title_6_2, "field 'tvTitle62'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_all_1, "method 'onViewClicked'");
    rlOrderAll1 = view;
    // All seven rows share one handler, so adding a row means adding its id both here and in the
    // activity's switch. The debouncing listener ignores a repeat tap that arrives before the
    // previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_2, "method 'onViewClicked'");
    rlOrderAll2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_3, "method 'onViewClicked'");
    rlOrderAll3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_4, "method 'onViewClicked'");
    rlOrderAll4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_5, "method 'onViewClicked'");
    rlOrderAll5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_6, "method 'onViewClicked'");
    rlOrderAll6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refund row is bound like the numbered rows; in the activity it maps to page 6.
    view = Utils.findRequiredView(source, R.id.rl_order_all_refund, "method 'onViewClicked'");
    rlOrderAllRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderAActivity target = this.target;
    // After the first unbind target is null, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle12 = null;
    target.tvTitle22 = null;
    target.tvTitle32 = null;
    target.tvTitle42 = null;
    target.tvTitle52 = null;
    target.tvTitle62 = null;

    // Each listener is removed before its reference is dropped, so the rows stop referencing the
    // activity through the anonymous listener.
    rlOrderAll1.setOnClickListener(null);
    rlOrderAll1 = null;
    rlOrderAll2.setOnClickListener(null);
    rlOrderAll2 = null;
    rlOrderAll3.setOnClickListener(null);
    rlOrderAll3 = null;
    rlOrderAll4.setOnClickListener(null);
    rlOrderAll4 = null;
    rlOrderAll5.setOnClickListener(null);
    rlOrderAll5 = null;
    rlOrderAll6.setOnClickListener(null);
    rlOrderAll6 = null;
    rlOrderAllRefund.setOnClickListener(null);
    rlOrderAllRefund = null;
  }
}
