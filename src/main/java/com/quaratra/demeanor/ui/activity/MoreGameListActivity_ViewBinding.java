/*
 * Looks up the four views of the event-list screen and stores them into the activity's fields, and
 * unbind sets those fields back to null. No click listeners are bound here, so unbind only clears
 * fields, and it throws if called a second time.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MoreGameListActivity_ViewBinding implements Unbinder {
  private MoreGameListActivity target;

  public MoreGameListActivity_ViewBinding(MoreGameListActivity target) {
    // Uses the window's decor view as the search root for all four lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MoreGameListActivity_ViewBinding(MoreGameListActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    // vLine is stored as a plain View with no type check, since the activity only changes its
    // visibility.
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MoreGameListActivity target = this.target;
    // A second call fails, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.vLine = null;
    target.mViewpager = null;
    target.tabLayout = null;
  }
}
