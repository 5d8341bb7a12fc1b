/*
 * Loads the "url" extra, resolved through URLBuilder.getUrl, into a WebView with JavaScript and
 * DOM storage turned on. The "title" extra either hides the title bar, sets its text, or leaves it
 * as it is when absent.
 */
package com.quaratra.demeanor.ui.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.base.URLBuilder;

/** 网页:extra "url" 为地址,"title" 为标题("no" 不显示标题栏) */
public class NormalWebViewActivity extends BaseActivity {
    WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_normal_webview;
    }

    @Override
    protected void initView() {
        webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        String title = getIntent().getStringExtra("title");
        if ("no".equals(title)) {
            hideTitle();
        } else if (title != null) {
            setTitleText(title);
        }
        setBlackVisibility();
    }

    @Override
    protected void initData() {
        webView.loadUrl(URLBuilder.getUrl(getIntent().getStringExtra("url")));
    }

    @Override
    public void onBackPressed() {
        // Back first walks through the page history and closes the screen only when no earlier
        // page remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
