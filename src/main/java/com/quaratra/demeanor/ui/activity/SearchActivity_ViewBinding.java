/*
 * Binds SearchActivity's view fields and click handlers from the inflated layout and clears them
 * again in unbind. The constructor looks up each view by id and stores it on the activity. Clicks
 * on the clear icon, the clean-history row, the back area and the cancel button are all routed to
 * onViewClicked. The four click views are held in fields so unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.kongzue.stacklabelview.StackLabel;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View cleanView;
  private View cleanHistoryView;
  private View backView;
  private View cancelView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The ButterKnife required lookups throw IllegalStateException, using the description string
    // in the message, when the id is missing or the view has the wrong type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.search_modify_et, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_modify_clean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.search_modify_clean, "field 'ivClean'", ImageView.class);
    cleanView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.hintHistory = Utils.findRequiredViewAsType(source, R.id.search_modify_history, "field 'hintHistory'", StackLabel.class);
    // One view serves both as rlClean, whose visibility the history code toggles, and as the
    // button that switches delete mode.
    view = Utils.findRequiredView(source, R.id.search_modify_clean_history, "field 'rlClean' and method 'onViewClicked'");
    target.rlClean = Utils.castView(view, R.id.search_modify_clean_history, "field 'rlClean'", RelativeLayout.class);
    cleanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_modify_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind already ran; a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivClean = null;
    target.mRecyclerView = null;
    target.hintHistory = null;
    target.rlClean = null;

    // Removing the listeners releases the anonymous classes that hold the activity through target.
    cleanView.setOnClickListener(null);
    cleanView = null;
    cleanHistoryView.setOnClickListener(null);
    cleanHistoryView = null;
    backView.setOnClickListener(null);
    backView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
