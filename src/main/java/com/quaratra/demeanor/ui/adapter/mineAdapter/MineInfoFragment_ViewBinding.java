/*
 * Looks up the fragment's XRecyclerView and empty-state RelativeLayout by id when constructed, and
 * fails if either is missing or of another type. Both are cleared on unbind. Calling unbind twice
 * throws IllegalStateException because the first call sets target to null.
 */
package com.quaratra.demeanor.ui.adapter.mineAdapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineInfoFragment_ViewBinding implements Unbinder {
  private MineInfoFragment target;

  public MineInfoFragment_ViewBinding(MineInfoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rlNoData = null;
  }
}
