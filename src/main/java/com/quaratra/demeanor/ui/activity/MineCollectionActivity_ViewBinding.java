/*
 * Binds the collection screen's title bar, pager and tab layout into MineCollectionActivity's
 * fields; there are no click bindings. The one-argument constructor searches the window's decor
 * view, so the content view must be set first.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.view.NoScrollViewPager;

public class MineCollectionActivity_ViewBinding implements Unbinder {
  private MineCollectionActivity target;

  public MineCollectionActivity_ViewBinding(MineCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCollectionActivity_ViewBinding(MineCollectionActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectionActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind() throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.mViewpager = null;
    target.tabLayout = null;
  }
}
