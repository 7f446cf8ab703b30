/*
 * Connects WebFragment to its layout. The constructor looks up seven views in the inflated source
 * and writes them straight into the fragment's fields. It then finds fifteen clickable views,
 * keeps a private reference to each, and gives each a debouncing listener that forwards to the
 * fragment's single onClick(View). unbind() reverses both halves, nulling the fragment's fields
 * and detaching every listener, and works only once per binding. Every id used must exist in the
 * layout, because each lookup is a required one.
 */
package com.zenrarex.ricky.uav.show.fragment.tab;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.weight.scrollviewwithlistener.ScrollViewWithListener;
import com.youth.banner.Banner;

/**
 * Implements Butter Knife's Unbinder so the fragment can release all of these bindings through one
 * unbind() call.
 */
public class WebFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(). A null value means the bindings are already
   * released, which is how a repeated unbind() is detected.
   */
  private WebFragment target;

  /**
   * This field and the fourteen like it below are never handed to the fragment. They are kept only
   * so unbind() can remove the listener from each view.
   */
  private View rlSearchView;

  private View ivShoppingCarView;

  private View tvHot1View;

  private View tvHot2View;

  private View tvHot3View;

  private View tvHot4View;

  private View ivType1View;

  private View ivType2View;

  private View ivType3View;

  private View ivType4View;

  private View ivType5View;

  private View ivType6View;

  private View ivLiveView;

  private View tvDynamicMoreView;

  private View tvExhibitorMoreView;

  /**
   * Butter Knife's required lookups throw instead of returning null, and the message includes the
   * quoted description, such as field 'mBanner'. A missing id therefore stops binding at the first
   * failing lookup and leaves the later views unbound.
   */
  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    // Reused as scratch for every clickable lookup. Each value is copied to its own field before
    // the next lookup overwrites it.
    View view;
    // The AsType lookups also cast to the given class. An id that belongs to a different widget
    // type therefore fails here rather than at first use in the fragment.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollViewWithListener.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBanner'", Banner.class);
    // The field rcv_news is bound to the id rcv_dynamic. Because the names differ, a rename on
    // either side must keep this pairing.
    target.rcv_news = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic, "field 'rcv_news'", RecyclerView.class);
    target.rcv_partner = Utils.findRequiredViewAsType(source, R.id.rcv_partner, "field 'rcv_partner'", RecyclerView.class);
    target.rcv_exhibitor = Utils.findRequiredViewAsType(source, R.id.rcv_exhibitor, "field 'rcv_exhibitor'", RecyclerView.class);
    target.rcv_product = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcv_product'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearchView = view;
    // The debouncing base class calls doClick only for clicks it does not filter out as rapid
    // repeats of an earlier click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Captures the constructor's target parameter rather than the field, so nulling the field
        // in unbind() does not stop this call; only removing the listener does. All fifteen views
        // call the same onClick, which must tell them apart by v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shoppingCar, "method 'onClick'");
    ivShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four tv_hot views follow the same pattern. Each gets its own listener instance and
    // field, so their order here has no effect.
    view = Utils.findRequiredView(source, R.id.tv_hot_1, "method 'onClick'");
    tvHot1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_2, "method 'onClick'");
    tvHot2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_3, "method 'onClick'");
    tvHot3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_4, "method 'onClick'");
    tvHot4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The six iv_type views work the same way. Adding one needs a new field, a lookup here and a
    // matching release in unbind().
    view = Utils.findRequiredView(source, R.id.iv_type_1, "method 'onClick'");
    ivType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_2, "method 'onClick'");
    ivType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_3, "method 'onClick'");
    ivType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_4, "method 'onClick'");
    ivType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_5, "method 'onClick'");
    ivType5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_6, "method 'onClick'");
    ivType6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live, "method 'onClick'");
    ivLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic_more, "method 'onClick'");
    tvDynamicMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exhibitor_more, "method 'onClick'");
    tvExhibitorMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    // A second call finds target already null and throws, so the owner must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the binding already counts as released even if a
    // later step throws.
    this.target = null;

    // After this the fragment must not rely on these fields, which stay null until a new binding
    // is created.
    target.mScrollView = null;
    target.mBanner = null;
    target.rcv_news = null;
    target.rcv_partner = null;
    target.rcv_exhibitor = null;
    target.rcv_product = null;
    target.mProgressBar = null;

    // Each listener is detached before its reference is dropped. Each listener holds the fragment
    // directly, so without this step the views would keep calling it.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivShoppingCarView.setOnClickListener(null);
    ivShoppingCarView = null;
    tvHot1View.setOnClickListener(null);
    tvHot1View = null;
    tvHot2View.setOnClickListener(null);
    tvHot2View = null;
    tvHot3View.setOnClickListener(null);
    tvHot3View = null;
    tvHot4View.setOnClickListener(null);
    tvHot4View = null;
    ivType1View.setOnClickListener(null);
    ivType1View = null;
    ivType2View.setOnClickListener(null);
    ivType2View = null;
    ivType3View.setOnClickListener(null);
    ivType3View = null;
    ivType4View.setOnClickListener(null);
    ivType4View = null;
    ivType5View.setOnClickListener(null);
    ivType5View = null;
    ivType6View.setOnClickListener(null);
    ivType6View = null;
    ivLiveView.setOnClickListener(null);
    ivLiveView = null;
    tvDynamicMoreView.setOnClickListener(null);
    tvDynamicMoreView = null;
    tvExhibitorMoreView.setOnClickListener(null);
    tvExhibitorMoreView = null;
  }
}
