/*
 * Binds MineCashVoucherActivity's title, label, amount and tile views from a layout root into the
 * activity. It routes clicks on the two tiles and the card view to onViewClicked. The card view
 * has no field in the activity; it is found only so that it can get and later lose its listener.
 * unbind() clears the fields and listeners, and it may run only once.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MineCashVoucherActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind(); null afterwards means the bindings are already cleared.
   */
  private MineCashVoucherActivity target;

  private View rlColletGoodNumView;

  private View rlColletVideoNumView;

  /**
   * This reference is the only hold on the card view, since the activity keeps no field for it.
   */
  private View cardViewView;

  /**
   * Looks views up under the decor view, so setContentView must have run first.
   */
  public MineCashVoucherActivity_ViewBinding(MineCashVoucherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCashVoucherActivity_ViewBinding(final MineCashVoucherActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or has the wrong view type.
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.title_tv_next, "field 'tvNext'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tvTitle4'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpenses = Utils.findRequiredViewAsType(source, R.id.tv_expenses, "field 'tvExpenses'", TextView.class);
    target.tvColletGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_collet_good_title, "field 'tvColletGoodTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_collet_good_num, "field 'rlColletGoodNum' and method 'onViewClicked'");
    target.rlColletGoodNum = Utils.castView(view, R.id.rl_collet_good_num, "field 'rlColletGoodNum'", RelativeLayout.class);
    rlColletGoodNumView = view;
    // Debounced, so a rapid second tap on a tile does not start a second activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvColletVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_collet_video_title, "field 'tvColletVideoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collet_video_num, "field 'rlColletVideoNum' and method 'onViewClicked'");
    target.rlColletVideoNum = Utils.castView(view, R.id.rl_collet_video_num, "field 'rlColletVideoNum'", RelativeLayout.class);
    rlColletVideoNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method, since there is no field to fill.
    view = Utils.findRequiredView(source, R.id.cardView, "method 'onViewClicked'");
    cardViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCashVoucherActivity target = this.target;
    // Calling unbind() twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvTitle4 = null;
    target.tvIncome = null;
    target.tvExpenses = null;
    target.tvColletGoodTitle = null;
    target.rlColletGoodNum = null;
    target.tvColletVideoTitle = null;
    target.rlColletVideoNum = null;

    // Detaching the listeners drops their captured reference to the activity.
    rlColletGoodNumView.setOnClickListener(null);
    rlColletGoodNumView = null;
    rlColletVideoNumView.setOnClickListener(null);
    rlColletVideoNumView = null;
    cardViewView.setOnClickListener(null);
    cardViewView = null;
  }
}
