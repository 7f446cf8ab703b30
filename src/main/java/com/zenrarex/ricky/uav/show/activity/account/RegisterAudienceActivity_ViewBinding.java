/*
 * Binds a RegisterAudienceActivity to its layout. Eight views are looked up by id and assigned to
 * the activity's fields. The send label, back icon and register button get debouncing listeners
 * that call the activity's onClick. The activity's fields are filled only after the constructor
 * runs. unbind nulls them again, so the views must not be used after unbinding.
 */
package com.zenrarex.ricky.uav.show.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class RegisterAudienceActivity_ViewBinding implements Unbinder {
  private RegisterAudienceActivity target;

  /**
   * Listener holders kept for unbind; of the three, only the send view is also stored in an
   * activity field.
   */
  private View tvRegView;

  private View ivBackView;

  private View tvSendView;

  public RegisterAudienceActivity_ViewBinding(RegisterAudienceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAudienceActivity_ViewBinding(final RegisterAudienceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // naming the field in the message.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radioButton_1, "field 'mRadioButton'", RadioButton.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_card = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'ed_card'", EditText.class);
    target.ed_password = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'ed_password'", EditText.class);
    target.ed_confirm = Utils.findRequiredViewAsType(source, R.id.ed_confirm, "field 'ed_confirm'", EditText.class);
    target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
    // One lookup serves both the tv_send field and the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap reaches onClick once.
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
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled;
    // a second call throws.
    RegisterAudienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mRadioButton = null;
    target.ed_name = null;
    target.ed_phone = null;
    target.ed_card = null;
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
