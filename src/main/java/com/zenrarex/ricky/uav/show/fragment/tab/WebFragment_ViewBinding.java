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
  private View view7f0801fc;

  private View view7f080151;

  private View view7f0802a6;

  private View view7f0802a7;

  private View view7f0802a8;

  private View view7f0802a9;

  private View view7f080157;

  private View view7f080158;

  private View view7f080159;

  private View view7f08015a;

  private View view7f08015b;

  private View view7f08015c;

  private View view7f08014b;

  private View view7f080296;

  private View view7f080299;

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
    view7f0801fc = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still being
    // handled, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shoppingCar, "method 'onClick'");
    view7f080151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_1, "method 'onClick'");
    view7f0802a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_2, "method 'onClick'");
    view7f0802a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_3, "method 'onClick'");
    view7f0802a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_4, "method 'onClick'");
    view7f0802a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_1, "method 'onClick'");
    view7f080157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_2, "method 'onClick'");
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_3, "method 'onClick'");
    view7f080159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_4, "method 'onClick'");
    view7f08015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_5, "method 'onClick'");
    view7f08015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_type_6, "method 'onClick'");
    view7f08015c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_live, "method 'onClick'");
    view7f08014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dynamic_more, "method 'onClick'");
    view7f080296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exhibitor_more, "method 'onClick'");
    view7f080299 = view;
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
    view7f0801fc.setOnClickListener(null);
    view7f0801fc = null;
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f0802a6.setOnClickListener(null);
    view7f0802a6 = null;
    view7f0802a7.setOnClickListener(null);
    view7f0802a7 = null;
    view7f0802a8.setOnClickListener(null);
    view7f0802a8 = null;
    view7f0802a9.setOnClickListener(null);
    view7f0802a9 = null;
    view7f080157.setOnClickListener(null);
    view7f080157 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f080159.setOnClickListener(null);
    view7f080159 = null;
    view7f08015a.setOnClickListener(null);
    view7f08015a = null;
    view7f08015b.setOnClickListener(null);
    view7f08015b = null;
    view7f08015c.setOnClickListener(null);
    view7f08015c = null;
    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
    view7f080296.setOnClickListener(null);
    view7f080296 = null;
    view7f080299.setOnClickListener(null);
    view7f080299 = null;
  }
}
