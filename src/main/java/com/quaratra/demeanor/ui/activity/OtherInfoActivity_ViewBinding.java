/*
 * Looks up the views of OtherInfoActivity by resource id under a root view, stores them in the
 * activity's fields, and attaches debounced click listeners to seven of them, all of which forward
 * to the activity's onViewClicked. The constructor must run once the layout is in place, because
 * every lookup is required. unbind reverses that work by nulling the activity's fields and
 * detaching each listener, and may be called only once per binding.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.widget.InterceptScrollView;
import com.quaratra.praise.widget.tablayout.SlidingTabLayout;

public class OtherInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private OtherInfoActivity target;

    /**
     * References to the seven clickable views, kept so unbind can detach their listeners. Four of
     * them are never stored on the activity at all, so these fields are the only handle on them.
     */
    private View view2131297887;
    private View view2131297764;
    private View view2131297181;
    private View view2131296350;
    private View view2131297182;
    private View view2131297154;
    private View view2131297802;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups below fail.
     */
    public OtherInfoActivity_ViewBinding(OtherInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below searches source. A missing id or a view of the wrong class makes Butter
     * Knife throw an IllegalStateException that includes the quoted description string, so a
     * layout change that drops or retypes one of these ids fails here at bind time.
     */
    public OtherInfoActivity_ViewBinding(final OtherInfoActivity target, View source) {
        this.target = target;

        View view;
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llTop'", RelativeLayout.class);
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeadImg'", RoundedImageView.class);
        target.ivSmallHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_small_header, "field 'ivSmallHeadImg'", RoundedImageView.class);
        target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
        target.topInfo = Utils.findRequiredViewAsType(source, R.id.top_info, "field 'topInfo'", RelativeLayout.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.ivSetting, "field 'ivSetting'", ImageView.class);
        target.topBg = Utils.findRequiredViewAsType(source, R.id.img_mine_background, "field 'topBg'", ImageView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.autofitviewpager = Utils.findRequiredViewAsType(source, R.id.autofitviewpager, "field 'autofitviewpager'", ViewPager.class);
        target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
        target.container_top = Utils.findRequiredViewAsType(source, R.id.container_top, "field 'container_top'", LinearLayout.class);
        target.container_normal = Utils.findRequiredViewAsType(source, R.id.container_normal, "field 'container_normal'", LinearLayout.class);
        // viewPlace, like VHead below, is bound as a plain View, so no class check is made on it.
        target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // One lookup serves both the field cast and the listener, so tvFan and the view passed to
        // onViewClicked are the same object.
        view = Utils.findRequiredView(source, R.id.tv_fan, "field 'tvFan' and method 'onViewClicked'");
        target.tvFan = Utils.castView(view, R.id.tv_fan, "field 'tvFan'", TextView.class);
        view2131297887 = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until a re-enable
        // posted to the main thread has run, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All seven listeners call the same onViewClicked with the clicked view, so that
                // method has to tell the sources apart, for example by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        view2131297764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_to_info, "field 'tvBtnFans' and method 'onViewClicked'");
        target.tvBtnFans = Utils.castView(view, R.id.mine_to_info, "field 'tvBtnFans'", TextView.class);
        view2131297181 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_mine_nickname, "field 'tvNickname'", TextView.class);
        target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_mine_userIntro, "field 'tvUserIntro'", TextView.class);
        target.VHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'VHead'");
        target.titleCenterLayout = Utils.findRequiredViewAsType(source, R.id.title_center_layout, "field 'titleCenterLayout'", ViewGroup.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.interceptScrollView, "field 'mScrollView'", InterceptScrollView.class);
        // Listener-only binding: the view is not assigned to any activity field, so view2131297182
        // holds the sole reference needed to unbind it.
        view = Utils.findRequiredView(source, R.id.mine_tv_to_game, "method 'onViewClicked'");
        view2131297182 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_my_wallet, "method 'onViewClicked'");
        view2131297154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_bg_img, "method 'onViewClicked'");
        view2131297802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.advisory_layout, "method 'onViewClicked'");
        view2131296350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OtherInfoActivity target = this.target;
        // A second unbind fails fast here instead of reaching the already-nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so even a failure later in this method leaves the binding
        // marked as unbound.
        this.target = null;

        // Nulling the fields lets the activity drop its references to the view hierarchy once the
        // bindings are released.
        target.llTop = null;
        target.ivHeadImg = null;
        target.ivSmallHeadImg = null;
        target.ivGender = null;
        target.topInfo = null;
        target.ivSetting = null;
        target.topBg = null;
        target.tabLayout = null;
        target.autofitviewpager = null;
        target.imReturn = null;
        target.container_top = null;
        target.container_normal = null;
        target.viewPlace = null;
        target.tvTopTitle = null;
        target.tvFan = null;
        target.tvAttention = null;
        target.tvPraise = null;
        target.tvBtnFans = null;
        target.tvNickname = null;
        target.tvUserIntro = null;
        target.VHead = null;
        target.titleCenterLayout = null;
        target.mScrollView = null;

        // Each listener is an anonymous class that captures target, so detaching it removes the
        // views' route back to the activity; the view field is then nulled too.
        view2131297887.setOnClickListener(null);
        view2131297887 = null;
        view2131297764.setOnClickListener(null);
        view2131297764 = null;
        view2131297181.setOnClickListener(null);
        view2131297181 = null;
        view2131297182.setOnClickListener(null);
        view2131297182 = null;
        view2131297154.setOnClickListener(null);
        view2131297154 = null;
        view2131297802.setOnClickListener(null);
        view2131297802 = null;
        view2131296350.setOnClickListener(null);
        view2131296350 = null;
    }
}
