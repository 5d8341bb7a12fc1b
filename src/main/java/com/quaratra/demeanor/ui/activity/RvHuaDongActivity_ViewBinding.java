/*
 * Butter Knife binding for RvHuaDongActivity: it finds the single RecyclerView under the given
 * root and assigns it to mRv, and unbind clears that field and throws if called a second time.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class RvHuaDongActivity_ViewBinding implements Unbinder {
  private RvHuaDongActivity target;

  @UiThread
  public RvHuaDongActivity_ViewBinding(RvHuaDongActivity target) {
    // Defaults the search root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RvHuaDongActivity_ViewBinding(RvHuaDongActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_rvhuadong, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RvHuaDongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
