/*
 * Binds GameDetailActivity's views and click handlers with ButterKnife. The constructor looks up
 * each view by id under a root view, stores it in the activity's fields and routes clicks on two
 * of them to target.onClick; unbind undoes that. When only the activity is given, the root is the
 * window's decor view. The two clickable views are also fields, and their references are kept so
 * unbind can detach the listeners.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class GameDetailActivity_ViewBinding implements Unbinder {
  private GameDetailActivity target;

  private View view_goods_detial_add;

  private View view_goods_detial_rl_return;

  public GameDetailActivity_ViewBinding(GameDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view is of another class, so a layout mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
    // The view is looked up once and then cast, so the same object fills tvBtn and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.goods_detial_add, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = Utils.castView(view, R.id.goods_detial_add, "field 'tvBtn'", TextView.class);
    view_goods_detial_add = view;
    // DebouncingOnClickListener drops repeat clicks until the current one has been dispatched, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.goods_detial_xieyi, "field 'rlGoodTopTablayout'", RelativeLayout.class);
    target.vHead = Utils.findRequiredView(source, R.id.vHead, "field 'vHead'");
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "field 'imReturn' and method 'onClick'");
    target.imReturn = Utils.castView(view, R.id.goods_detial_rl_return, "field 'imReturn'", ImageView.class);
    view_goods_detial_rl_return = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GameDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvBtn = null;
    target.rlGoodTopTablayout = null;
    target.vHead = null;
    target.imReturn = null;
    target.tvTitle = null;

    // Removing the listeners stops the views from referring to the binding and, through its
    // captured target, to the activity.
    view_goods_detial_add.setOnClickListener(null);
    view_goods_detial_add = null;
    view_goods_detial_rl_return.setOnClickListener(null);
    view_goods_detial_rl_return = null;
  }
}
