/*
 * Connects CartFrag to its layout: the constructor finds fifteen views by id, stores them in the
 * fragment's fields, and wires seven of them to the fragment's single onViewClicked(View) handler
 * through debouncing click listeners. Each clickable view is also kept in a field of the binding
 * so unbind can detach its listener. unbind then clears every fragment field and those references.
 * The binding must be built from the inflated layout before the fragment uses its views, and
 * unbound only once.
 */
package com.quaratra.demeanor.ui.mainHomeFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class CartFrag_ViewBinding implements Unbinder {
  private CartFrag target;

  /**
   * Views kept only for unbind, which removes their listeners; rlMoneyClickView has no matching
   * fragment field at all.
   */
  private View rlEditClickView;
  private View tvClearClickView;
  private View cbAllClickView;
  private View tvTotalClickView;
  private View tvSolveClickView;
  private View tvDeleteClickView;
  private View rlMoneyClickView;

  @UiThread
  public CartFrag_ViewBinding(final CartFrag target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView gets it once, castView checks its type for
    // the field, and the same object then receives the listener.
    View view;
    target.vHead = Utils.findRequiredView(source, R.id.frag_cart_head, "field 'vHead'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.frag_cart_tv_edit, "field 'tvEdit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_cart_rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.frag_cart_rl_edit, "field 'rlEdit'", RelativeLayout.class);
    rlEditClickView = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debounced view, until
    // the main thread runs its next posted task, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the one handler can tell the seven sources apart.
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.shopping_cart_rlBottom, "field 'llBottom'", LinearLayout.class);
    target.accountInfo = Utils.findRequiredViewAsType(source, R.id.rl_cart_account_info, "field 'accountInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_cart_check, "field 'cbAll' and method 'onViewClicked'");
    // A CheckBox flips its checked state before its click listener runs, so the handler already
    // sees the new state.
    target.cbAll = Utils.castView(view, R.id.shopping_cart_check, "field 'cbAll'", CheckBox.class);
    cbAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingCartTv1 = Utils.findRequiredViewAsType(source, R.id.shopping_cart_tv1, "field 'shoppingCartTv1'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shopping_cat_total, "field 'tvTotal' and method 'onViewClicked'");
    target.tvTotal = Utils.castView(view, R.id.shopping_cat_total, "field 'tvTotal'", TextView.class);
    tvTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "field 'tvSolve' and method 'onViewClicked'");
    target.tvSolve = Utils.castView(view, R.id.frag_cart_tv_solve, "field 'tvSolve'", TextView.class);
    tvSolveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.frag_cart_tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // Bound only for its click; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.frag_cart_rl_money, "method 'onViewClicked'");
    rlMoneyClickView = view;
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
    CartFrag target = this.target;
    // Guards against a second unbind, which would otherwise meet click views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHead = null;
    target.titleTv = null;
    target.tvEdit = null;
    target.rlEdit = null;
    target.llBottom = null;
    target.accountInfo = null;
    target.tvClear = null;
    target.cbAll = null;
    target.shoppingCartTv1 = null;
    target.tvGoodNum = null;
    target.tvTotal = null;
    target.tvSolve = null;
    target.tvDelete = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // Listeners are removed so the views no longer hold the fragment through the inner classes
    // that capture target.
    rlEditClickView.setOnClickListener(null);
    rlEditClickView = null;
    tvClearClickView.setOnClickListener(null);
    tvClearClickView = null;
    cbAllClickView.setOnClickListener(null);
    cbAllClickView = null;
    tvTotalClickView.setOnClickListener(null);
    tvTotalClickView = null;
    tvSolveClickView.setOnClickListener(null);
    tvSolveClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    rlMoneyClickView.setOnClickListener(null);
    rlMoneyClickView = null;
  }
}
