/*
 * Connects PolicyAty's three view fields to its layout and sends clicks on the agree text and the
 * agree row to onViewClicked. Each lookup fails when its id is absent, so the layout must already
 * be set; unbind undoes the work and may run only once.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class PolicyAty_ViewBinding implements Unbinder {
  private PolicyAty target;

  private View tvAgreeView;
  private View llAgreeView;

  public PolicyAty_ViewBinding(PolicyAty activity) {
    // The window's decor view is used as the root, so the activity's content must already be in
    // place.
    this(activity, activity.getWindow().getDecorView());
  }

  public PolicyAty_ViewBinding(final PolicyAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onViewClicked'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    tvAgreeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start the guide
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree, "field 'llAgree' and method 'onViewClicked'");
    target.llAgree = Utils.castView(view, R.id.ll_agree, "field 'llAgree'", LinearLayout.class);
    llAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    PolicyAty target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgree = null;
    target.llAgree = null;
    target.web = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous classes.
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
    llAgreeView.setOnClickListener(null);
    llAgreeView = null;
  }
}
