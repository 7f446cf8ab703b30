/*
 * Binds the refund-detail screen. It finds each view by id under a root view and stores it in the
 * matching field of the activity. Clicks on tv_again, iv_back and tv_service all go to the
 * activity's single onClick, which tells them apart by view id. The clickable views are also kept
 * here so unbind can detach their listeners after nulling the activity's view fields, and unbind
 * may run only once.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.weight.WordAlignTextView;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  /**
   * Click sources are kept so unbind can remove their listeners; iv_back and tv_service are held
   * only here, not in the activity.
   */
  private View tvAgainClickView;

  private View ivBackClickView;

  private View tvServiceClickView;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so a layout change fails here at bind time.
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    target.tv_cause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tv_cause'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_applyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tv_applyTime'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", WordAlignTextView.class);
    target.tv_refuseCause = Utils.findRequiredViewAsType(source, R.id.tv_refuseCause, "field 'tv_refuseCause'", WordAlignTextView.class);
    target.ll_refuseCause = Utils.findRequiredViewAsType(source, R.id.ll_refuseCause, "field 'll_refuseCause'", LinearLayout.class);
    // One lookup serves both the tv_again field and its click listener; castView then checks the
    // type.
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tv_again' and method 'onClick'");
    target.tv_again = Utils.castView(view, R.id.tv_again, "field 'tv_again'", TextView.class);
    tvAgainClickView = view;
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the first, so one double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second unbind fails here before it can touch the view references it already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_status = null;
    target.tv_status = null;
    target.tv_time = null;
    target.ll_product = null;
    target.tv_cause = null;
    target.tv_price = null;
    target.tv_applyTime = null;
    target.tv_num = null;
    target.tv_message = null;
    target.tv_refuseCause = null;
    target.ll_refuseCause = null;
    target.tv_again = null;

    // Removing the listeners also drops their reference to the activity.
    tvAgainClickView.setOnClickListener(null);
    tvAgainClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvServiceClickView.setOnClickListener(null);
    tvServiceClickView = null;
  }
}
