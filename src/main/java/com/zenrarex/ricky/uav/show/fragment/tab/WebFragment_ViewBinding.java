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
 * Binds WebFragment's view fields and click handlers to views found under source, and undoes both
 * in unbind. Every lookup is required, so a layout without one of these ids, or with a view of
 * another type, fails the constructor; the quoted field or method name ends up in the error
 * message.
 */
public class WebFragment_ViewBinding implements Unbinder {
  /**
   * Set here and cleared only by unbind; once it is null, a second unbind throws.
   */
  private WebFragment target;

  /**
   * Each clickable view keeps its own field because unbind has to detach the listener from that
   * exact view.
   */
  private View viewRlSearch;

  private View viewIvShoppingCar;

  private View viewTvHot1;

  private View viewTvHot2;

  private View viewTvHot3;

  private View viewTvHot4;

  private View viewIvType1;

  private View viewIvType2;

  private View viewIvType3;

  private View viewIvType4;

  private View viewIvType5;

  private View viewIvType6;

  private View viewIvLive;

  private View viewTvDynamicMore;

  private View viewTvExhibitorMore;

  /**
   * Fields are filled first, then each of the fifteen clickable views gets a listener. Every
   * listener forwards to the same target.onClick, so that method must tell the views apart by the
   * View it receives.
   */
  public WebFragment_ViewBinding(final WebFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every lookup; each result is copied to its own field before the
    // next lookup overwrites it.
    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollViewWithListener.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBanner'", Banner.class);
    target.rcv_news = Utils.findRequiredViewAsType(source, R.id.rcv_dynamic, "field 'rcv_news'", RecyclerView.class);
    target.rcv_partner = Utils.findRequiredViewAsType(source, R.id.rcv_partner, "field 'rcv_partner'", RecyclerView.class);
    target.rcv_exhibitor = Utils.findRequiredViewAsType(source, R.id.rcv_exhibitor, "field 'rcv_exhibitor'", RecyclerView.class);
    target.rcv_product = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcv_product'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    viewRlSearch = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shoppingCar, "method 'onClick'");
    viewIvShoppingCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_1, "method 'onClick'");
    viewTvHot1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_2, "method 'onClick'");
    viewTvHot2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_3, "method 'onClick'");
    viewTvHot3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_4, "method 'onClick'");
    viewTvHot4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_1, "method 'onClick'");
    viewIvType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_2, "method 'onClick'");
    viewIvType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_3, "method 'onClick'");
    viewIvType3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_4, "method 'onClick'");
    viewIvType4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_5, "method 'onClick'");
    viewIvType5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_6, "method 'onClick'");
    viewIvType6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live, "method 'onClick'");
    viewIvLive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic_more, "method 'onClick'");
    viewTvDynamicMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exhibitor_more, "method 'onClick'");
    viewTvExhibitorMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call this once, while the fragment still holds these views; a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The marker is cleared before anything else, so the guard above already holds for any later
    // call.
    this.target = null;

    // Code that uses these fields after unbind sees null.
    target.mScrollView = null;
    target.mBanner = null;
    target.rcv_news = null;
    target.rcv_partner = null;
    target.rcv_exhibitor = null;
    target.rcv_product = null;
    target.mProgressBar = null;

    // Removing each listener drops the view's reference to target through the anonymous listener.
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewIvShoppingCar.setOnClickListener(null);
    viewIvShoppingCar = null;
    viewTvHot1.setOnClickListener(null);
    viewTvHot1 = null;
    viewTvHot2.setOnClickListener(null);
    viewTvHot2 = null;
    viewTvHot3.setOnClickListener(null);
    viewTvHot3 = null;
    viewTvHot4.setOnClickListener(null);
    viewTvHot4 = null;
    viewIvType1.setOnClickListener(null);
    viewIvType1 = null;
    viewIvType2.setOnClickListener(null);
    viewIvType2 = null;
    viewIvType3.setOnClickListener(null);
    viewIvType3 = null;
    viewIvType4.setOnClickListener(null);
    viewIvType4 = null;
    viewIvType5.setOnClickListener(null);
    viewIvType5 = null;
    viewIvType6.setOnClickListener(null);
    viewIvType6 = null;
    viewIvLive.setOnClickListener(null);
    viewIvLive = null;
    viewTvDynamicMore.setOnClickListener(null);
    viewTvDynamicMore = null;
    viewTvExhibitorMore.setOnClickListener(null);
    viewTvExhibitorMore = null;
  }
}
