/*
 * Binds a MainAttVideoFrag to its layout: the vertical pager, the not-logged-in panel, two text
 * views and the login text are looked up under the given root. Debounced clicks on the login text
 * are forwarded to the fragment's onViewClicked with the clicked view. The binding keeps its own
 * reference to the login view, so unbind can detach that listener after the fragment's fields are
 * nulled. unbind may be called only once.
 */
package com.quaratra.demeanor.ui.mainHomeFrag;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.view.VerticalViewPager;

public class MainAttVideoFrag_ViewBinding implements Unbinder {
  private MainAttVideoFrag target;

  private View tvLoginView;

  public MainAttVideoFrag_ViewBinding(final MainAttVideoFrag target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mViewPager'", VerticalViewPager.class);
    target.rlNoLogin = Utils.findRequiredViewAsType(source, R.id.rl_no_login, "field 'rlNoLogin'", ConstraintLayout.class);
    target.tvTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tvTextView1'", TextView.class);
    target.tvTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tvTextView2'", TextView.class);
    // The view is fetched once as a plain View, so the same instance can be cast into the field,
    // stored for unbind and given the listener. The description string is used only in the
    // exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainAttVideoFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.rlNoLogin = null;
    target.tvTextView1 = null;
    target.tvTextView2 = null;
    target.tvLogin = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
