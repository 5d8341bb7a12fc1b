/*
 * Binds BillDetailActivity's six text views and account row from a source view and clears them on
 * unbind.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // An activity passes its window decor view as the view to search.
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the text names the field for the
    // error raised otherwise.
    target.tvBillTitle = Utils.findRequiredViewAsType(source, R.id.tv_bill_title_, "field 'tvBillTitle'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_bill_pic_, "field 'tvPic'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.order_detial_goods_price, "field 'tvDesc'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.order_detial_total, "field 'tvAccount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.order_detial_rest_, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.order_detial_sendcost, "field 'tvNum'", TextView.class);
    target.rlZhanghu = Utils.findRequiredViewAsType(source, R.id.rl_zhanghu, "field 'rlZhanghu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BillDetailActivity target = this.target;
    // Unbinding twice throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails at the check above.
    this.target = null;

    target.tvBillTitle = null;
    target.tvPic = null;
    target.tvDesc = null;
    target.tvAccount = null;
    target.tvTime = null;
    target.tvNum = null;
    target.rlZhanghu = null;
  }
}
