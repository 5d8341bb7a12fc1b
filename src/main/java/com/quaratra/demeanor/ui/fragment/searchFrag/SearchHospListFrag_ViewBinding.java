/*
 * Butter Knife binding for SearchHospListFrag: it looks up the recycler and progress views by id
 * and assigns them to the @BindView fields, failing at once if either is missing or has the wrong
 * type.
 */
package com.quaratra.demeanor.ui.fragment.searchFrag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchHospListFrag_ViewBinding implements Unbinder {
  private SearchHospListFrag target;

  public SearchHospListFrag_ViewBinding(SearchHospListFrag target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    SearchHospListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind throws IllegalStateException instead of running
    // again.
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
