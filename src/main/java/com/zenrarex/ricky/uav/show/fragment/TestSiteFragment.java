package com.zenrarex.ricky.uav.show.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.http.HttpUrls;
import com.melmerex.www.base.BaseFragment;

/**
 * One page of the test site screen: the editor-made H5 page with the given id.
 */
public class TestSiteFragment extends BaseFragment {

    @BindView(R.id.webView)
    WebView mWebView;

    private long id;

    public TestSiteFragment() {
    }

    public TestSiteFragment(long id) {
        this.id = id;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test_site;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links open inside this WebView instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(HttpUrls.URL_H5_HTML + id);
    }
}
