/*
 * ButterKnife binding for ConvertListFrag: the constructor fills the fragment's four view fields
 * from the inflated layout and sends clicks on ll_convert to the fragment's onViewClicked()
 * through a debouncing listener. The clicked view is kept so unbind can remove that listener after
 * clearing the fields. Calling unbind twice throws IllegalStateException.
 */
package com.quaratra.demeanor.ui.mainHomeFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ConvertListFrag_ViewBinding implements Unbinder {
  private ConvertListFrag target;

  private View llConvertClickView;

  @UiThread
  public ConvertListFrag_ViewBinding(final ConvertListFrag target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_convert, "field 'llConvert' and method 'onViewClicked'");
    target.llConvert = Utils.castView(view, R.id.ll_convert, "field 'llConvert'", LinearLayout.class);
    llConvertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.llHomeTopTablayout = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llHomeTopTablayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertListFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llConvert = null;
    target.llHomeTopTablayout = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // Removing the listener drops its reference to the fragment captured as target.
    llConvertClickView.setOnClickListener(null);
    llConvertClickView = null;
  }
}
