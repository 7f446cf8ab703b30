/*
 * Connects HomeSearchFragment's view fields to the inflated layout and later clears them. The
 * constructor looks up each field by id in source and assigns it on the fragment. The lookup fails
 * at once if a view is missing or is of another type. unbind sets the same fields back to null so
 * the fragment no longer holds the views, and it may be called only once.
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

public class HomeSearchFragment_ViewBinding implements Unbinder {
  private HomeSearchFragment target;

  public HomeSearchFragment_ViewBinding(HomeSearchFragment target, View source) {
    this.target = target;

    // The string names the field in the error message if this lookup fails.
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
    HomeSearchFragment target = this.target;
    // target is cleared just below, so a second unbind finds null here and throws.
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
