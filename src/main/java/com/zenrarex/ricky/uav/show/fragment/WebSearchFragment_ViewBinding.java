/*
 * Binds the search fragment's refresh layout, list, empty layout and five hot-word labels to its
 * fields by view id, and clears them on unbind. findRequiredViewAsType fails, naming the quoted
 * field, when a view is missing or has another type. The constructor must run before unbind, and
 * unbind can succeed only once.
 */
package com.zenrarex.ricky.uav.show.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class WebSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private WebSearchFragment target;

  public WebSearchFragment_ViewBinding(WebSearchFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.tv_hot_1 = Utils.findRequiredViewAsType(source, R.id.tv_hot_1, "field 'tv_hot_1'", TextView.class);

    target.tv_hot_2 = Utils.findRequiredViewAsType(source, R.id.tv_hot_2, "field 'tv_hot_2'", TextView.class);

    target.tv_hot_3 = Utils.findRequiredViewAsType(source, R.id.tv_hot_3, "field 'tv_hot_3'", TextView.class);

    target.tv_hot_4 = Utils.findRequiredViewAsType(source, R.id.tv_hot_4, "field 'tv_hot_4'", TextView.class);

    target.tv_hot_5 = Utils.findRequiredViewAsType(source, R.id.tv_hot_5, "field 'tv_hot_5'", TextView.class);
  }

  @Override
  public void unbind() {
    WebSearchFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.ll_empty = null;

    target.tv_hot_1 = null;
    target.tv_hot_2 = null;
    target.tv_hot_3 = null;
    target.tv_hot_4 = null;
    target.tv_hot_5 = null;
  }
}
