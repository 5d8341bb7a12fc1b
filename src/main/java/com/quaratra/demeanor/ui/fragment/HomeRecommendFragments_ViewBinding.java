/*
 * ButterKnife view binding for HomeRecommendFragments: the constructor puts the rvVideo view of
 * the inflated layout into mRvVideo, and unbind() clears that field and the target, so a second
 * unbind throws.
 */
package com.quaratra.demeanor.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.widget.VideoPlayRecyclerView.VideoPlayRecyclerView;

public class HomeRecommendFragments_ViewBinding implements Unbinder {
  private HomeRecommendFragments target;

  public HomeRecommendFragments_ViewBinding(HomeRecommendFragments target, View source) {
    this.target = target;

    // Throws if rvVideo is missing or is not a VideoPlayRecyclerView; the message names the field.
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'mRvVideo'", VideoPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVideo = null;
  }
}
