/*
 * Binds the phone-number screen's two text inputs and its send view into the activity's fields,
 * and routes taps on the send view and on one more button to the activity's onClick. The
 * constructor fills etTel, tvSend and etVerify and attaches both listeners. unbind reverses that:
 * it nulls the fields and detaches both listeners, and it may run only once.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MinePersonalTelActivity_ViewBinding implements Unbinder {
    private MinePersonalTelActivity target;

    /**
     * Held only so unbind can detach the send view's click listener; view2131297165 does the same
     * for the button found below.
     */
    private View view2131297169;
    private View view2131297165;

    public MinePersonalTelActivity_ViewBinding(MinePersonalTelActivity target) {
        // Uses the window's decor view as the search root, so every lookup covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public MinePersonalTelActivity_ViewBinding(final MinePersonalTelActivity target, View source) {
        this.target = target;

        View view;
        target.etTel = Utils.findRequiredViewAsType(source, R.id.mine_personal_tel_ettel, "field 'etTel'", EditText.class);
        // One lookup serves both the field and the click handler, and the description names both,
        // so a missing view reports every binding that depends on it.
        view = Utils.findRequiredView(source, R.id.mine_personal_tel_verify, "field 'tvSend' and method 'onClick'");
        target.tvSend = Utils.castView(view, R.id.mine_personal_tel_verify, "field 'tvSend'", TextView.class);
        view2131297169 = view;
        // Both listeners pass the tapped view to the same onClick, so the activity tells the two
        // apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etVerify = Utils.findRequiredViewAsType(source, R.id.mine_personal_tel_etverify, "field 'etVerify'", EditText.class);
        // This button has no field on the activity; only its listener is bound, so this class
        // holds the only reference to it.
        view = Utils.findRequiredView(source, R.id.mine_personal_tel_btn, "method 'onClick'");
        view2131297165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MinePersonalTelActivity target = this.target;
        // A second unbind call fails here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTel = null;
        target.tvSend = null;
        target.etVerify = null;

        // Detaching the listeners means the views no longer reach the activity through them once
        // it is unbound.
        view2131297169.setOnClickListener(null);
        view2131297169 = null;
        view2131297165.setOnClickListener(null);
        view2131297165 = null;
    }
}
