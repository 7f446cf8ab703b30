/*
 * Connects ExhibitorListActivity to its inflated views. It looks up the refresh layout and
 * RecyclerView into the activity's fields and routes clicks on the back and search views to the
 * activity's onClick. unbind reverses all of this, clearing the fields and listeners, and can
 * succeed only once.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class ExhibitorListActivity_ViewBinding implements Unbinder {
  private ExhibitorListActivity target;

  private View ivBackView;

  private View rlSearchView;

  public ExhibitorListActivity_ViewBinding(ExhibitorListActivity target) {
    // The one-argument form searches the activity's decor view, which covers its whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ExhibitorListActivity_ViewBinding(final ExhibitorListActivity target, View source) {
    this.target = target;

    // Each lookup is required. The quoted text names the field in the error raised when the id is
    // absent or the view has the wrong type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap does not act twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExhibitorListActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
