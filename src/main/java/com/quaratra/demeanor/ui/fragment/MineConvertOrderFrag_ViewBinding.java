/*
 * Binds the list field of MineConvertOrderFrag on construction and clears it on unbind.
 * findRequiredViewAsType fails if R.id.recyclerView is absent or is not a RecyclerView. unbind
 * nulls the field, which doRefresh checks, and a second unbind throws because target is already
 * cleared.
 */
package com.quaratra.demeanor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MineConvertOrderFrag_ViewBinding implements Unbinder {
  private MineConvertOrderFrag target;

  @UiThread
  public MineConvertOrderFrag_ViewBinding(MineConvertOrderFrag target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineConvertOrderFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
