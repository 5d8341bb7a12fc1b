/*
 * Binds six views of a MyBillListActivity layout into its fields and routes clicks on three more
 * views to its single onViewClicked method. Unbinding reverses all of this. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks up each view by
 * id, and ButterKnife's Utils throws if a required view is missing. The clickable views are kept
 * in fields so that unbind can detach their listeners. unbind works once; a second call throws.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

public class MyBillListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value marks the bindings as already
     * cleared.
     */
    private MyBillListActivity target;
    /**
     * Kept only so unbind can remove this view's click listener.
     */
    private View view2131297382;
    private View view2131297384;
    private View view2131297711;

    public MyBillListActivity_ViewBinding(MyBillListActivity target) {
        // The decor view is the window's root, so any view in the activity's layout can be found
        // from it.
        this(target, target.getWindow().getDecorView());
    }

    public MyBillListActivity_ViewBinding(final MyBillListActivity target, View source) {
        this.target = target;

        View view;
        target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_, "field 'mArrowIv'", ImageView.class);
        target.rlFilterTitle = Utils.findRequiredViewAsType(source, R.id.rl_filter_title, "field 'rlFilterTitle'", RelativeLayout.class);
        target.tvDateChoose = Utils.findRequiredViewAsType(source, R.id.tv_date_choose, "field 'tvDateChoose'", TextView.class);
        target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
        target.tvExpenses = Utils.findRequiredViewAsType(source, R.id.tv_expenses, "field 'tvExpenses'", TextView.class);
        target.listViewPager = Utils.findRequiredViewAsType(source, R.id.CviewPager, "field 'listViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.rl_collet_good_num, "method 'onViewClicked'");
        view2131297382 = view;
        // The debouncing listener filters out rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three clickable views share this handler, which must tell them apart by the
                // view passed in.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_collet_video_num, "method 'onViewClicked'");
        view2131297384 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
        view2131297711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the target's fields are cleared.
        MyBillListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mArrowIv = null;
        target.rlFilterTitle = null;
        target.tvDateChoose = null;
        target.tvIncome = null;
        target.tvExpenses = null;
        target.listViewPager = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        view2131297382.setOnClickListener(null);
        view2131297382 = null;
        view2131297384.setOnClickListener(null);
        view2131297384 = null;
        view2131297711.setOnClickListener(null);
        view2131297711 = null;
    }
}
