/*
 * Binds ConvertPayResultActivity's state image, state text and two buttons to views in its layout,
 * and sends clicks on both buttons to onClick. The constructor looks up each view by id in the
 * source view. unbind clears the four fields and both listeners, and it may run only once.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class ConvertPayResultActivity_ViewBinding implements Unbinder {
  private ConvertPayResultActivity target;

  private View view2131297286;

  private View view2131297285;

  @UiThread
  public ConvertPayResultActivity_ViewBinding(ConvertPayResultActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertPayResultActivity_ViewBinding(final ConvertPayResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.pay_result_iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_state, "field 'tvState'", TextView.class);
    // The button view is looked up once, then cast to TextView for the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.pay_result_btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.pay_result_btn_order, "field 'btnOrder'", TextView.class);
    view2131297286 = view;
    // The debouncing listener drops repeat clicks until its reset runs, so a double tap cannot
    // start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_btn_bespeak, "field 'btnBespeak' and method 'onClick'");
    target.btnBespeak = Utils.castView(view, R.id.pay_result_btn_bespeak, "field 'btnBespeak'", TextView.class);
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertPayResultActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivState = null;
    target.tvState = null;
    target.btnOrder = null;
    target.btnBespeak = null;

    // Detaching the listeners stops the buttons from holding on to the activity.
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
  }
}
