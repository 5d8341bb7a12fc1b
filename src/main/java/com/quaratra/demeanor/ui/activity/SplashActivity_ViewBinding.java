/*
 * Binds the splash layout's root container and image onto SplashActivity's fields, looking each up
 * by id under the source view and throwing if one is missing. unbind clears both fields and throws
 * if called a second time.
 */
package com.quaratra.demeanor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;

/*开屏页*/
public class SplashActivity_ViewBinding implements Unbinder {


    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // The decor view is the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_splash, "field 'llContent'", RelativeLayout.class);
        target.ivSplash = Utils.findRequiredViewAsType(source, R.id.iv_splash_img, "field 'ivSplash'", ImageView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContent = null;
        target.ivSplash = null;
    }
}
