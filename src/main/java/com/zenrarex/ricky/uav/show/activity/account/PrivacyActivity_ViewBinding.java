/*
 * Connects a PrivacyActivity's back icon and three agreement rows to the activity's onClick
 * method, and later disconnects them. The constructor finds each view by id under the given root,
 * keeps a reference to it and installs a debouncing listener that passes the clicked view on.
 * unbind undoes this and may run only once.
 */
package com.zenrarex.ricky.uav.show.activity.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity itself gets no field for this view
   * or for the three agreement rows.
   */
  private View ivBackView;

  private View rlAgreement1View;

  private View rlAgreement2View;

  private View rlAgreement3View;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    // Uses the window's decor view as the search root, so a view anywhere in the activity's
    // content is found.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(final PrivacyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, so a layout missing any of these four
    // views fails at bind time, not on click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement_1, "method 'onClick'");
    rlAgreement1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement_2, "method 'onClick'");
    rlAgreement2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agreement_3, "method 'onClick'");
    rlAgreement3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw at once, before it could touch the
    // already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAgreement1View.setOnClickListener(null);
    rlAgreement1View = null;
    rlAgreement2View.setOnClickListener(null);
    rlAgreement2View = null;
    rlAgreement3View.setOnClickListener(null);
    rlAgreement3View = null;
  }
}
