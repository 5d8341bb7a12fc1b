/*
 * Butter Knife binding for the attention fragment. The constructor finds the loading, no-data,
 * not-logged-in and login views in the source view, fails if any id is absent, and wires the login
 * text view's click to the fragment's onViewClicked through a debouncing listener. unbind clears
 * those fields and removes the click listener. It keeps the login view in its own field so the
 * listener can still be removed after target is nulled.
 */
package com.quaratra.demeanor.ui.fragment;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class HomeAttentionFragment_ViewBinding implements Unbinder {
  private HomeAttentionFragment target;

  /**
   * Held apart from target so that unbind can detach the click listener.
   */
  private View tvLoginView;

  public HomeAttentionFragment_ViewBinding(final HomeAttentionFragment target, View source) {
    this.target = target;

    target.mLoadingGroup = Utils.findRequiredView(source, R.id.loading_group, "field 'mLoadingGroup'");
    target.mNoData = Utils.findRequiredView(source, R.id.no_data, "field 'mNoData'");
    target.rlNoLogin = Utils.findRequiredViewAsType(source, R.id.rl_no_login, "field 'rlNoLogin'", ConstraintLayout.class);
    target.tvLoginText = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tvLoginText'", TextView.class);
    target.tvLoginText2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tvLoginText2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvBtnLogin' and method 'onViewClicked'");
    // castView reuses the view found above, so a single lookup serves both the field and the click
    // listener.
    target.tvBtnLogin = Utils.castView(view, R.id.tv_login, "field 'tvBtnLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HomeAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLoadingGroup = null;
    target.mNoData = null;
    target.rlNoLogin = null;
    target.tvLoginText = null;
    target.tvLoginText2 = null;
    target.tvBtnLogin = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
