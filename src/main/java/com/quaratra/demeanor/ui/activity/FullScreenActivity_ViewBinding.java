/*
 * Binds FullScreenActivity's mContainer to the FrameLayout with id container. The view is looked
 * up under a given root or, by default, under the window's decor view. unbind clears the field and
 * can run only once.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class FullScreenActivity_ViewBinding implements Unbinder {
  private FullScreenActivity target;

  public FullScreenActivity_ViewBinding(FullScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullScreenActivity_ViewBinding(FullScreenActivity target, View source) {
    this.target = target;

    // Throws, naming field 'mContainer', if no such view exists or it is not a FrameLayout.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FullScreenActivity target = this.target;
    // A second call fails because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
  }
}
