/*
 * ButterKnife view binding for ConvertGoodsDetailContentAdapter.BannerViewHolder. The constructor
 * finds each required view by id inside the item view and assigns it to the matching holder field.
 * unbind sets them all back to null. It is built on the UI thread before the holder's fields are
 * read. unbind works only once, and afterwards every bound field on the holder is null.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.quaratra.demeanor.view.CustomBanner.CustomRollPagerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class ConvertGoodsDetailContentAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private ConvertGoodsDetailContentAdapter.BannerViewHolder target;

  @UiThread
  public ConvertGoodsDetailContentAdapter$BannerViewHolder_ViewBinding(ConvertGoodsDetailContentAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given type,
    // and the message names the field. A layout without one of these ids therefore fails while
    // binding, not later when the field is used.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.m_banner, "field 'mBanner'", CustomRollPagerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvMarketPic = Utils.findRequiredViewAsType(source, R.id.tv_market_pic, "field 'tvMarketPic'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvNow'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
    target.tvsecPrice = Utils.findRequiredViewAsType(source, R.id.tv_sec_price, "field 'tvsecPrice'", TextView.class);
    target.tvrecent = Utils.findRequiredViewAsType(source, R.id.tv_recent, "field 'tvrecent'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertGoodsDetailContentAdapter.BannerViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first. The fields are then reset through the local copy.
    this.target = null;

    target.mBanner = null;
    target.tvTitle = null;
    target.tvPrice1 = null;
    target.tvMarketPic = null;
    target.tvIntegral = null;
    target.llCollect = null;
    target.ivCollect = null;
    target.tvNow = null;
    target.tvAll = null;
    target.llTag = null;
    target.rlShow = null;
    target.rlPic = null;
    target.tvsecPrice = null;
    target.tvrecent = null;
    target.pb = null;
  }
}
