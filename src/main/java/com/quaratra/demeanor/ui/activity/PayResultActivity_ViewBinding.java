/*
 * Binds PayResultActivity's four TextViews from its layout and sends clicks on the bespeak button
 * to the activity's onClick. unbind clears those fields and detaches the listener, and calling it
 * a second time throws.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

/**
 * 充值结果
 */
public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    /**
     * The only clickable view, held so unbind can remove its listener.
     */
    private View view2131297285;

    public PayResultActivity_ViewBinding(PayResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.pay_result_tv1, "field 'tv1'", TextView.class);
        // One lookup gives both btnBespeak and the view that receives the debounced listener, so
        // they are the same object.
        view = Utils.findRequiredView(source, R.id.pay_result_btn_bespeak, "field 'btnBespeak' and method 'onClick'");
        target.btnBespeak = Utils.castView(view, R.id.pay_result_btn_bespeak, "field 'btnBespeak'", TextView.class);
        view2131297285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvTitle'", TextView.class);
        target.tvBalanceC = Utils.findRequiredViewAsType(source, R.id.tv_balance_c, "field 'tvBalanceC'", TextView.class);
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        // A second unbind fails here instead of reaching the already-nulled view field below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv1 = null;
        target.btnBespeak = null;
        target.tvTitle = null;
        target.tvBalanceC = null;

        // Removes the listener, which captures target, so the button no longer refers back to the
        // activity.
        view2131297285.setOnClickListener(null);
        view2131297285 = null;
    }
}
