/*
 * Looks up SubscribeDetailsActivity's views under a given root, stores them in the activity's
 * fields and gives the clickable ones debounced listeners. Every listener forwards the clicked
 * view to the activity's onClick, which must tell the views apart by id. The activity-only
 * constructor uses the window's decor view as root, so it only finds the views once the content
 * view has been set. unbind() undoes the work: it clears the fields and detaches the listeners,
 * and it may be called only once.
 */
package com.zenrarex.ricky.uav.show.activity.b2b;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

/**
 * Binds SubscribeDetailsActivity's views and routes its six clickable views to onClick.
 */
public class SubscribeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run, which doubles as the "already unbound" flag.
   */
  private SubscribeDetailsActivity target;

  /**
   * One field per clickable view, kept so unbind() can detach the listeners, including on views
   * that have no activity field.
   */
  private View rlSubsidiaryView;

  private View tvReasonView;

  private View ivBackView;

  private View rlTimeView;

  private View rlServiceTypeView;

  private View btnSubscribeView;

  public SubscribeDetailsActivity_ViewBinding(SubscribeDetailsActivity target) {
    // Searching from the decor view covers the whole window, so it needs the layout to be inflated
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public SubscribeDetailsActivity_ViewBinding(final SubscribeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or the view is not a TextView,
    // so layout and activity must change together.
    target.tv_subsidiary = Utils.findRequiredViewAsType(source, R.id.tv_subsidiary, "field 'tv_subsidiary'", TextView.class);
    // rl_subsidiary and tv_reason are both fields and click targets, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.rl_subsidiary, "field 'rl_subsidiary' and method 'onClick'");
    target.rl_subsidiary = Utils.castView(view, R.id.rl_subsidiary, "field 'rl_subsidiary'", RelativeLayout.class);
    rlSubsidiaryView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has
    // finished handling the previous one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_serviceType = Utils.findRequiredViewAsType(source, R.id.tv_serviceType, "field 'tv_serviceType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tv_reason' and method 'onClick'");
    target.tv_reason = Utils.castView(view, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    tvReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_reason = Utils.findRequiredViewAsType(source, R.id.ed_reason, "field 'ed_reason'", EditText.class);
    // iv_back, rl_time, rl_serviceType and btn_subscribe have no field on the activity; only their
    // click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_serviceType, "method 'onClick'");
    rlServiceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_subscribe, "method 'onClick'");
    btnSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribeDetailsActivity target = this.target;
    // A second unbind() fails loudly instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subsidiary = null;
    target.rl_subsidiary = null;
    target.tv_company = null;
    target.tv_address = null;
    target.tv_time = null;
    target.tv_serviceType = null;
    target.tv_reason = null;
    target.ed_reason = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from holding
    // it after unbind.
    rlSubsidiaryView.setOnClickListener(null);
    rlSubsidiaryView = null;
    tvReasonView.setOnClickListener(null);
    tvReasonView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlServiceTypeView.setOnClickListener(null);
    rlServiceTypeView = null;
    btnSubscribeView.setOnClickListener(null);
    btnSubscribeView = null;
  }
}
