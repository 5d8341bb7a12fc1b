/*
 * Shows the privacy policy in a WebView and lets the user either accept it, which moves on to the
 * app guide, or simply leave. PolicyAty_ViewBinding fills the view fields and sends both clicks to
 * onViewClicked.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;

/**
 * 隐私政策
 */

public class PolicyAty extends BaseActivity {

    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;
    @BindView(R.id.web)
    WebView web;

    @Override
    protected int getContentView() {
        return R.layout.aty_polity;
    }

    @Override
    protected void initView() {
        setTitleText("隐私政策");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {
        web.loadUrl("https://www.policy-site.example/yszc.html");
    }


    @OnClick({R.id.tv_agree,R.id.ll_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                // Accepting opens the guide and finishes this screen, so pressing Back from the
                // guide does not return to the policy.
                Intent intent = new Intent(this, AppGuideActivity.class);
                startActivity(intent);
                finish();
                break;
            // The other bound view only closes the screen and does not open the guide.
            case R.id.ll_agree:
               finish();
                break;
        }
    }
}
