/*
 * Binds the four display views of RegisterSuccessActivity into its fields and routes taps on the
 * back icon to the activity's onClick. Views are found under the window decor view or under a
 * given root. unbind reverses this exactly once: it nulls the activity's fields, detaches the back
 * listener, and throws if the binding is already cleared.
 */
package com.zenrarex.ricky.uav.show.activity.b2b;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
  private RegisterSuccessActivity target;

  /**
   * The back icon has no field on the activity, so this reference is the only way unbind can reach
   * it to remove the listener.
   */
  private View ivBackView;

  public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.iv_QRCode = Utils.findRequiredViewAsType(source, R.id.iv_QRCode, "field 'iv_QRCode'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_web = Utils.findRequiredViewAsType(source, R.id.tv_web, "field 'tv_web'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Debounced, so repeated taps before the main thread re-enables clicks do not call
    // onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterSuccessActivity target = this.target;
    // The target is nulled right after this check, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_QRCode = null;
    target.tv_name = null;
    target.tv_company = null;
    target.tv_web = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
