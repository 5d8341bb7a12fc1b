/*
 * Binds the two views of a ClassIconGridViewHolder from its item view by resource id. The
 * constructor fills the holder's fields and unbind clears them.
 */
package com.quaratra.demeanor.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class HomeFragAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
   private HomeFragAdapter.ClassIconGridViewHolder target;

   public HomeFragAdapter$ClassIconGridViewHolder_ViewBinding(HomeFragAdapter.ClassIconGridViewHolder target,View source) { this.target = target;
      // Looks the view up under source by id and casts it to the given type, failing with the
      // quoted field name if it is absent.
      target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
      target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.icon_img_indicator, "field 'ivIndicator'", LinearLayout.class); }

   @Override
   public void unbind() {
      HomeFragAdapter.ClassIconGridViewHolder target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;
      target.mViewpager = null;
      target.ivIndicator = null;
   }
}
