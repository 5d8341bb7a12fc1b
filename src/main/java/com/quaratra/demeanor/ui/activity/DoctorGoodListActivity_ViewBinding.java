/*
 * Wires six view fields of DoctorGoodListActivity to views found by id in its layout, and clears
 * them again on unbind. The one-argument constructor passes the window's decor view as the search
 * root to the two-argument one, which does every lookup. unbind drops the target first, so a
 * second call throws instead of clearing twice.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.view.ExpandableLayout;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kongzue.stacklabelview.StackLabel;

public class DoctorGoodListActivity_ViewBinding implements Unbinder {
  private DoctorGoodListActivity target;

  @UiThread
  public DoctorGoodListActivity_ViewBinding(DoctorGoodListActivity target) {
    // Searching from the decor view lets any id in the window's content be found; this needs the
    // activity's content view to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorGoodListActivity_ViewBinding(DoctorGoodListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name is used in that error message.
    target.mStackLabel = Utils.findRequiredViewAsType(source, R.id.stacklabel_modify_hots, "field 'mStackLabel'", StackLabel.class);
    target.safetyInfo = Utils.findRequiredViewAsType(source, R.id.app_detail_safety_info, "field 'safetyInfo'", ExpandableLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.address_manage_ll, "field 'noData'", LinearLayout.class);
    target.llExpand = Utils.findRequiredViewAsType(source, R.id.ll_expand_merge, "field 'llExpand'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorGoodListActivity target = this.target;
    // A cleared binding has a null target, so calling unbind twice fails loudly here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind; later access to
    // them from the activity sees null.
    target.mStackLabel = null;
    target.safetyInfo = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.noData = null;
    target.llExpand = null;
  }
}
