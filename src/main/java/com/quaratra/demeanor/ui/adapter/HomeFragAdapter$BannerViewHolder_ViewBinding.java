/*
 * Sets the banner field of a BannerViewHolder to the BGABanner found under id banner in the source
 * view. unbind nulls both the field and the stored target, so calling it a second time throws
 * IllegalStateException.
 */
package com.quaratra.demeanor.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.bannerviewpager.BGABanner;

public class HomeFragAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private HomeFragAdapter.BannerViewHolder target;

  public HomeFragAdapter$BannerViewHolder_ViewBinding(HomeFragAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    HomeFragAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
