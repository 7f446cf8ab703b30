/*
 * Connects NormalPersonalCenterActivity's annotated fields and click method to its views. The
 * constructor looks up every required view in source, which is the window's decor view when only
 * the activity is passed. It assigns the six text fields and two text views into the activity's
 * package-visible fields, and attaches a debouncing listener to four clickable ids that forwards
 * each click to target.onClick. unbind undoes all of this and nulls target, so a second call
 * throws IllegalStateException.
 */
package com.zenrarex.ricky.uav.show.activity.b2b;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class NormalPersonalCenterActivity_ViewBinding implements Unbinder {
  private NormalPersonalCenterActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners; iv_back and btn_save have
   * no field in the activity to reach them through.
   */
  private View tvStartView;

  private View tvNationalityView;

  private View ivBackView;

  private View btnSaveView;

  public NormalPersonalCenterActivity_ViewBinding(NormalPersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NormalPersonalCenterActivity_ViewBinding(final NormalPersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is of another type; the quoted
    // text names the member in that error.
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_company = Utils.findRequiredViewAsType(source, R.id.ed_company, "field 'ed_company'", EditText.class);
    target.ed_job = Utils.findRequiredViewAsType(source, R.id.ed_job, "field 'ed_job'", EditText.class);
    target.ed_mailbox = Utils.findRequiredViewAsType(source, R.id.ed_mailbox, "field 'ed_mailbox'", EditText.class);
    target.ed_idCard = Utils.findRequiredViewAsType(source, R.id.ed_idCard, "field 'ed_idCard'", EditText.class);
    // tv_start is looked up once and used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nationality, "field 'tv_nationality' and method 'onClick'");
    target.tv_nationality = Utils.castView(view, R.id.tv_nationality, "field 'tv_nationality'", TextView.class);
    tvNationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back only needs a click listener, so it is found without a cast.
    view = Utils
        .findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NormalPersonalCenterActivity target = this.target;
    // target doubles as the bound flag; it is cleared before the fields so any later unbind fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_name = null;
    target.ed_phone = null;
    target.ed_company = null;
    target.ed_job = null;
    target.ed_mailbox = null;
    target.ed_idCard = null;
    target.tv_start = null;
    target.tv_nationality = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold a
    // reference to the activity.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvNationalityView.setOnClickListener(null);
    tvNationalityView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
