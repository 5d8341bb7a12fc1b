/*
 * Binds an activity's views to its fields and sends clicks on three of them to one handler, then
 * releases all of it on unbind. The constructor finds each view under a root view, casts it to the
 * field's type and stores it on the target. The three clickable views are also kept here so that
 * unbind can detach their listeners. unbind may run only once: a second call finds the target
 * already cleared and throws IllegalStateException.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class StoreSettleInActivity_ViewBinding implements Unbinder {
  private StoreSettleInActivity target;

  private View view2131297804;

  private View view2131297161;

  private View view2131297169;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public StoreSettleInActivity_ViewBinding(StoreSettleInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreSettleInActivity_ViewBinding(StoreSettleInActivity target, View source) {
    this.target = target;

    View view;
    target.etMyinfoIdNum = Utils.findRequiredViewAsType(source, R.id.et_myinfo_id_num, "field 'etMyinfoIdNum'", EditText.class);
    // This lookup and the two like it keep the raw view in a field so unbind can remove its
    // listener later.
    view = Utils.findRequiredView(source, R.id.tv_city_, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city_, "field 'tvCity'", TextView.class);
    view2131297804 = view;
    // All three clickable views call the same onViewClicked, which must tell them apart by the
    // view it is passed; the debouncing listener ignores a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tvCityDetail = Utils.findRequiredViewAsType(source, R.id.tv_city_detail, "field 'tvCityDetail'", EditText.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", EditText.class);
    target.tvStoreTel = Utils.findRequiredViewAsType(source, R.id.tv_store_tel, "field 'tvStoreTel'", EditText.class);
    target.tvTelEtverify = Utils.findRequiredViewAsType(source, R.id.mine_personal_tel_etverify, "field 'tvTelEtverify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mine_personal_pwd_btn, "field 'minePersonalPwdBtn' and method 'onViewClicked'");
    target.minePersonalPwdBtn = Utils.castView(view, R.id.mine_personal_pwd_btn, "field 'minePersonalPwdBtn'", Button.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_personal_tel_verify, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.mine_personal_tel_verify, "field 'tvSend'", TextView.class);
    view2131297169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StoreSettleInActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMyinfoIdNum = null;
    target.tvCity = null;
    target.tvTitle = null;
    target.tvCityDetail = null;
    target.tvStoreName = null;
    target.tvStoreTel = null;
    target.tvTelEtverify = null;
    target.minePersonalPwdBtn = null;
    target.tvSend = null;

    // Each anonymous listener holds the target, so removing it stops the view from keeping the
    // activity reachable.
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297169.setOnClickListener(null);
    view2131297169 = null;
  }
}
