/*
 * Looks up the RecyclerView with id recyclerview in the fragment's view and stores it in
 * mRecyclerView. unbind clears it and throws IllegalStateException if called a second time.
 */
package com.quaratra.demeanor.ui.fragment.homeFrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class HomeHospFragment_ViewBinding implements Unbinder {
  private HomeHospFragment target;

  public HomeHospFragment_ViewBinding(HomeHospFragment target, View source) {
    this.target = target;

    // Binding fails at once if the layout lacks this id.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeHospFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
