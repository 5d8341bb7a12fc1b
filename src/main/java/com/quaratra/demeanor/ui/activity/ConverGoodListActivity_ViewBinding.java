/*
 * Binds the single recycler view field of ConverGoodListActivity to the view with its id under a
 * root view, and clears that field in unbind.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.view.ConverXRecyclerView;

public class ConverGoodListActivity_ViewBinding implements Unbinder {
  private ConverGoodListActivity target;

  public ConverGoodListActivity_ViewBinding(ConverGoodListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ConverGoodListActivity_ViewBinding(ConverGoodListActivity target, View source) {
    this.target = target;

    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", ConverXRecyclerView.class);
  }

  @Override
  public void unbind() {
    ConverGoodListActivity target = this.target;
    // unbind throws on a second call, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadRecyclerView = null;
  }
}
