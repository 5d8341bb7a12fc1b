/*
 * Connects MySubsidyListActivity to its layout. It stores the title bar, divider, pager and tab
 * layout into the activity's fields and sends clicks on the right-hand area of the title to the
 * activity's onViewClicked. The clickable view is kept here so unbind can remove its listener.
 * unbind clears all four activity fields and throws if called a second time.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.view.NoScrollViewPager;

public class MySubsidyListActivity_ViewBinding implements Unbinder {
  private MySubsidyListActivity target;

  private View titleRlNext;

  public MySubsidyListActivity_ViewBinding(MySubsidyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySubsidyListActivity_ViewBinding(final MySubsidyListActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    // Bound as a plain View with no type check, since the activity only changes its visibility.
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
    titleRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySubsidyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.vLine = null;
    target.mViewpager = null;
    target.tabLayout = null;

    // Removing the listener drops the anonymous object that holds the activity.
    titleRlNext.setOnClickListener(null);
    titleRlNext = null;
  }
}
