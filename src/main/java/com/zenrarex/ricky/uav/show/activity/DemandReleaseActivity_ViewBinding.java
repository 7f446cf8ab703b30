/*
 * Connects DemandReleaseActivity's annotated fields and click handler to views found under a given
 * root. The constructor looks up each view by id and fails if one is missing or has the wrong
 * type. It routes both click targets to the activity's onClick through debouncing listeners, and
 * unbind undoes all of this once.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.weight.FlowRadioGroup;

public class DemandReleaseActivity_ViewBinding implements Unbinder {
  private DemandReleaseActivity target;

  private View ivBackView;

  private View btnReleaseView;

  public DemandReleaseActivity_ViewBinding(DemandReleaseActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under source; the two clickable views are also kept in fields so that
   * unbind can detach their listeners.
   */
  public DemandReleaseActivity_ViewBinding(final DemandReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_type = Utils.findRequiredViewAsType(source, R.id.ed_type, "field 'ed_type'", EditText.class);
    target.ed_company = Utils.findRequiredViewAsType(source, R.id.ed_company, "field 'ed_company'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_contacts = Utils.findRequiredViewAsType(source, R.id.ed_contacts, "field 'ed_contacts'", EditText.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", EditText.class);
    target.ed_detail = Utils.findRequiredViewAsType(source, R.id.ed_detail, "field 'ed_detail'", EditText.class);
    target.mFlowRadioGroup = Utils.findRequiredViewAsType(source, R.id.flowRadioGroup, "field 'mFlowRadioGroup'", FlowRadioGroup.class);
    target.mRadioButton = Utils.findRequiredViewAsType(source, R.id.radioButton_1, "field 'mRadioButton'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still pending
    // on the main thread, which limits repeated submits from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DemandReleaseActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in the activity that touches these fields sees null, so view access
    // must stop before unbinding.
    target.ed_name = null;
    target.ed_type = null;
    target.ed_company = null;
    target.ed_phone = null;
    target.ed_contacts = null;
    target.ed_address = null;
    target.ed_detail = null;
    target.mFlowRadioGroup = null;
    target.mRadioButton = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
