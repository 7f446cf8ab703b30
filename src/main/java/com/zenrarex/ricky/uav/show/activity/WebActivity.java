package com.zenrarex.ricky.uav.show.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.constant.IntentKeys;
import com.melmerex.www.base.BaseActivity;

/**
 * @description 网页：打开 "url" 传入的地址
 */
public class WebActivity extends BaseActivity {

    private TextView tv_title;
    private ProgressBar mProgressBar;
    private WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        tv_title = findViewById(R.id.tv_title);
        mProgressBar = findViewById(R.id.progressBar);
        mWebView = findViewById(R.id.webView);
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this WebView instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page title is used only when the url named none.
                if (TextUtils.isEmpty(tv_title.getText())) {
                    tv_title.setText(title);
                }
            }
        });

        String url = getIntent().getStringExtra(IntentKeys.URL);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Many callers append "&title=关于我们" and the like; that names the header.
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            tv_title.setText(uri.getQueryParameter("title"));
        }
        mWebView.loadUrl(url);
    }

    /**
     * Back first walks the page history, then leaves.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Detached and destroyed so a playing page (the live stream) stops with the screen.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
