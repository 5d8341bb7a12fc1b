/*
 * Wires a MainGameFrag to its layout: the progress layout, header recycler view, header spacer,
 * top bar and search icon are looked up under the given root and stored in the fragment's fields.
 * Debounced clicks on the search icon call the fragment's parameterless onViewClicked. unbind
 * nulls those fields and then detaches the click listener through the binding's own reference.
 * That nulling is why the fragment checks mHeadRecyclerView before finishing a refresh.
 */
package com.quaratra.demeanor.ui.mainHomeFrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.view.HomeXRecyclerView;
import com.quaratra.praise.view.ProgressLayout;

public class MainGameFrag_ViewBinding implements Unbinder {
  private MainGameFrag target;

  private View ivGameSearchView;

  public MainGameFrag_ViewBinding(final MainGameFrag target, View source) {
    this.target = target;

    View view;
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", HomeXRecyclerView.class);
    // vHead is a plain View field, so it is fetched without a type check.
    target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_game_search, "field 'ivGameSearch' and method 'onViewClicked'");
    target.ivGameSearch = Utils.castView(view, R.id.iv_game_search, "field 'ivGameSearch'", ImageView.class);
    ivGameSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainGameFrag target = this.target;
    // Because this.target is nulled just below, a repeated unbind stops here instead of reaching
    // the already-cleared ivGameSearchView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressLayout = null;
    target.mHeadRecyclerView = null;
    target.vHead = null;
    target.llTop = null;
    target.ivGameSearch = null;

    ivGameSearchView.setOnClickListener(null);
    ivGameSearchView = null;
  }
}
