/*
 * Binds a RegisterExhibitorActivity to its layout. The four input fields and the send label are
 * assigned into the activity, and the send label, back icon and register button get debouncing
 * listeners that call its onClick. unbind nulls those fields and removes the listeners. A second
 * call throws.
 */
package com.zenrarex.ricky.uav.show.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class RegisterExhibitorActivity_ViewBinding implements Unbinder {
  private RegisterExhibitorActivity target;

  /**
   * Listener holders kept for unbind; only the send view is also stored in an activity field.
   */
  private View tvSendView;

  private View ivBackView;

  private View tvRegView;

  public RegisterExhibitorActivity_ViewBinding(RegisterExhibitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterExhibitorActivity_ViewBinding(final RegisterExhibitorActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class, naming the field in
    // the message.
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    target.ed_confirm = Utils.findRequiredViewAsType(source, R.id.ed_confirm, "field 'ed_confirm'", EditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    // One lookup serves both the tv_send field and its listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    // The debouncing listener ignores clicks until the main thread has handled the current one, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "method 'onClick'");
    tvRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can be cleared after this.target is nulled.
    RegisterExhibitorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_phone = null;
    target.ed_password = null;
    target.ed_confirm = null;
    target.ed_code = null;
    target.tv_send = null;

    // Removing each listener drops the anonymous class's reference to the activity held by the
    // view.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRegView.setOnClickListener(null);
    tvRegView = null;
  }
}
