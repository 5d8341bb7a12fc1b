/*
 * Binds ChooseTypeActivity's two RecyclerViews and its ProgressLayout from a source view and
 * clears them on unbind.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.view.ProgressLayout;

public class ChooseTypeActivity_ViewBinding implements Unbinder {
  private ChooseTypeActivity target;

  public ChooseTypeActivity_ViewBinding(ChooseTypeActivity target) {
    // An activity uses its window decor view as the view to search.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTypeActivity_ViewBinding(ChooseTypeActivity target, View source) {
    this.target = target;

    // Each view is required to exist with the given type; the text names the field in the error
    // raised otherwise.
    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'titleRecyclerView'", RecyclerView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerview, "field 'contentRecyclerView'", RecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    ChooseTypeActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRecyclerView = null;
    target.contentRecyclerView = null;
    target.mProgressLayout = null;
  }
}
