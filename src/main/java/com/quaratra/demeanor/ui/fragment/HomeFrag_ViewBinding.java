/*
 * Connects a HomeFrag instance to the views of its inflated layout and routes clicks on eleven of
 * them to the fragment's onViewClicked. The constructor looks up each view by resource id, casting
 * it where the fragment has a typed field. It also keeps its own reference to every clickable view
 * so that unbind can detach the listener later without a second lookup. unbind reverses all of
 * this: it nulls each view field on the fragment, removes each click listener and drops the held
 * references, and it may succeed only once per binding.
 */
package com.quaratra.demeanor.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.view.InterceptScrollView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeFrag_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null and treats a null here as proof that the
   * bindings were already cleared.
   */
  private HomeFrag target;

  /**
   * Each View field in this class keeps a clickable view found in the constructor so unbind can
   * clear its listener; the last five, from goodsListCountView on, have no matching field on the
   * fragment.
   */
  private View tvChosenView;

  private View tvLikeView;

  private View tvDoctorView;

  private View tvBigShotView;


  private View  tvHospitalView;


  private View  tvGoodStoreView;

  private View goodsListCountView;

  private View allProjectView;

  private View sortView;

  private View filterView;

  private View searchView;

  /**
   * Must run on the UI thread after source has been inflated. Utils.findRequiredView throws
   * IllegalStateException, naming the quoted field, when an id is missing, and the typed lookups
   * also throw when the view has the wrong class, so a layout lacking any of these ids fails here
   * instead of leaving a null field behind.
   */
  @UiThread
  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
    target.homeTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'homeTitleBarLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tablayout_all, "field 'tabLayout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.container_normal = Utils.findRequiredViewAsType(source, R.id.container_normal, "field 'container_normal'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.interceptScrollView, "field 'mScrollView'", InterceptScrollView.class);
    target.container_top = Utils.findRequiredViewAsType(source, R.id.container_top, "field 'container_top'", LinearLayout.class);
    // One local is reused for every clickable view: each is found untyped, cast for the fragment
    // field when it has one, stored in this class, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_chosen, "field 'tvChosen' and method 'onViewClicked'");
    target.tvChosen = Utils.castView(view, R.id.tv_home_tablayout_chosen, "field 'tvChosen'", TextView.class);
    tvChosenView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still
    // pending, so a fast double tap reaches onViewClicked once; every listener here passes on the
    // tapped view, letting onViewClicked tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_home_tablayout_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_doctor, "field 'tvDoctor' and method 'onViewClicked'");
    target.tvDoctor = Utils.castView(view, R.id.tv_home_tablayout_doctor, "field 'tvDoctor'", TextView.class);
    tvDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_big_shot, "field 'tvBigShot' and method 'onViewClicked'");
    target.tvBigShot = Utils.castView(view, R.id.tv_home_tablayout_big_shot, "field 'tvBigShot'", TextView.class);
    tvBigShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These eight text and icon views are bound for display only and get no listener; the
    // goods_list_ll_ views bound below take the clicks.
    target.tvCommCircle = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_comm_circle, "field 'tvCommCircle'", TextView.class);
    target.ivCommCircle = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_comm_circle, "field 'ivCommCircle'", ImageView.class);
    target.tvAllProject = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_all_project, "field 'tvAllProject'", TextView.class);
    target.ivAllProject = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_all_project, "field 'ivAllProject'", ImageView.class);
    target.tvort = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_sort, "field 'tvort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_sort, "field 'ivSort'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_filter, "field 'ivFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_hospital, "field 'tvospital' and method 'onViewClicked'");
    target.tvospital = Utils.castView(view, R.id.tv_home_tablayout_hospital, "field 'tvospital'", TextView.class);
    tvHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });



    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_good_store, "field 'tvGoodStore' and method 'onViewClicked'");
    target.tvGoodStore = Utils.castView(view, R.id.tv_home_tablayout_good_store, "field 'tvGoodStore'", TextView.class);
    tvGoodStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });




    // From here on only the click is wired: the description names just the method, the view is
    // kept in this class, and no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.goods_list_ll_count, "method 'onViewClicked'");
    goodsListCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_all_project, "method 'onViewClicked'");
    allProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_sort, "method 'onViewClicked'");
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_filter, "method 'onViewClicked'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field so the statements below can still reach
    // the fragment; a second call finds null and throws.
    HomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field means the fragment no longer holds references into the old view tree
    // after unbinding.
    target.recyclerview = null;
    target.vHead = null;
    target.homeTitleBarLayout = null;
    target.tabLayout = null;
    target.refreshLayout = null;
    target.viewPlace = null;
    target.viewPager = null;
    target.container_normal = null;
    target.mScrollView = null;
    target.container_top = null;
    target.tvChosen = null;
    target.tvLike = null;
    target.tvDoctor = null;
    target.tvBigShot = null;
    target.tvCommCircle = null;
    target.ivCommCircle = null;
    target.tvAllProject = null;
    target.ivAllProject = null;
    target.tvort = null;
    target.ivSort = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.tvospital = null;
    target.tvGoodStore = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the fragment, and the view would keep it reachable for as long as the listener stayed
    // attached.
    tvChosenView.setOnClickListener(null);
    tvChosenView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvDoctorView.setOnClickListener(null);
    tvDoctorView = null;
    tvBigShotView.setOnClickListener(null);
    tvBigShotView = null;
    tvHospitalView.setOnClickListener(null);
    tvHospitalView = null;
    tvGoodStoreView.setOnClickListener(null);
    tvGoodStoreView = null;
    goodsListCountView.setOnClickListener(null);
    goodsListCountView = null;
    allProjectView.setOnClickListener(null);
    allProjectView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
