/*
 * Looks up the WebView by id and assigns it to TestSiteFragment's mWebView. unbind clears that
 * field and throws if it is called a second time.
 */
package com.zenrarex.ricky.uav.show.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class TestSiteFragment_ViewBinding implements Unbinder {
  private TestSiteFragment target;

  public TestSiteFragment_ViewBinding(TestSiteFragment target, View source) {
    this.target = target;

    // Fails at once if the layout has no WebView with this id.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    TestSiteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
