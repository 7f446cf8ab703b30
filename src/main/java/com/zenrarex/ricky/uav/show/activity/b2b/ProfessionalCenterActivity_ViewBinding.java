/*
 * Binds the views of a ProfessionalCenterActivity layout into the activity's fields and routes
 * taps on seven of them to the activity's single onClick method. One constructor searches under
 * the activity window's decor view and the other under any given root. Each lookup passes the view
 * ID plus a description of the field or method, which ButterKnife's Utils uses in the error it
 * raises when the ID is absent. The seven clickable views are kept in private fields so that
 * unbind can later detach their listeners. unbind clears everything and can succeed only once per
 * binding.
 */
package com.zenrarex.ricky.uav.show.activity.b2b;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class ProfessionalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private ProfessionalCenterActivity target;

  /**
   * Kept only so unbind can remove the listeners. iv_back, tv_logoUpload, ll_productType, btn_save
   * and btn_commit have no matching activity field, so these references are the only handle on
   * those views.
   */
  private View tvStartView;
  private View tvNationalityView;
  private View ivBackView;
  private View tvLogoUploadView;
  private View llProductTypeView;
  private View btnSaveView;
  private View btnCommitView;

  public ProfessionalCenterActivity_ViewBinding(ProfessionalCenterActivity target) {
    // The decor view is the search root, so the activity's content must already be in its window
    // before this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ProfessionalCenterActivity_ViewBinding(final ProfessionalCenterActivity target, View source) {
    this.target = target;

    View view;
    target.rl_status = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'rl_status'", RelativeLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.rl_suggest = Utils.findRequiredViewAsType(source, R.id.rl_suggest, "field 'rl_suggest'", RelativeLayout.class);
    target.tv_suggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tv_suggest'", TextView.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_job = Utils.findRequiredViewAsType(source, R.id.ed_job, "field 'ed_job'", EditText.class);
    target.ed_idCard = Utils.findRequiredViewAsType(source, R.id.ed_idCard, "field 'ed_idCard'", EditText.class);
    // tv_start is both a field and a click target, so it is found once as a plain View, cast to
    // TextView for the field, and kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tv_start' and method 'onClick'");
    target.tv_start = Utils.castView(view, R.id.tv_start, "field 'tv_start'", TextView.class);
    tvStartView = view;
    // DebouncingOnClickListener ignores taps that arrive before a re-enable it posts to the main
    // thread has run, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same target.onClick, so the view passed in is the
        // only way to tell which one was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nationality, "field 'tv_nationality' and method 'onClick'");
    target.tv_nationality = Utils.castView(view, R.id.tv_nationality, "field 'tv_nationality'", TextView.class);
    tvNationalityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed_mailbox = Utils.findRequiredViewAsType(source, R.id.ed_mailbox, "field 'ed_mailbox'", EditText.class);
    target.ed_companyName = Utils.findRequiredViewAsType(source, R.id.ed_companyName, "field 'ed_companyName'", EditText.class);
    target.ed_abbreviation = Utils.findRequiredViewAsType(source, R.id.ed_abbreviation, "field 'ed_abbreviation'", EditText.class);
    target.iv_companyLogo = Utils.findRequiredViewAsType(source, R.id.iv_companyLogo, "field 'iv_companyLogo'", ImageView.class);
    target.radioButton_1 = Utils.findRequiredViewAsType(source, R.id.radioButton_1, "field 'radioButton_1'", RadioButton.class);
    target.radioButton_2 = Utils.findRequiredViewAsType(source, R.id.radioButton_2, "field 'radioButton_2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tv_productType = Utils.findRequiredViewAsType(source, R.id.tv_productType, "field 'tv_productType'", TextView.class);
    target.ed_address = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'ed_address'", EditText.class);
    target.ed_tel = Utils.findRequiredViewAsType(source, R.id.ed_tel, "field 'ed_tel'", EditText.class);
    target.ed_web = Utils.findRequiredViewAsType(source, R.id.ed_web, "field 'ed_web'", EditText.class);
    target.ed_introduction = Utils.findRequiredViewAsType(source, R.id.ed_introduction, "field 'ed_introduction'", EditText.class);
    // From here on the views are bound only for clicks, which is why the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logoUpload, "method 'onClick'");
    tvLogoUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_productType, "method 'onClick'");
    llProductTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * First it takes and nulls the target, so a second call fails. Then it nulls every bound field
   * on the activity so it stops holding the views. Last it removes each click listener, because
   * the anonymous listeners capture the target.
   */
  @Override
  public void unbind() {
    ProfessionalCenterActivity target = this.target;
    // Fails on a repeated call instead of running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_status = null;
    target.tv_status = null;
    target.rl_suggest = null;
    target.tv_suggest = null;
    target.ed_name = null;
    target.ed_phone = null;
    target.ed_job = null;
    target.ed_idCard = null;
    target.tv_start = null;
    target.tv_nationality = null;
    target.ed_mailbox = null;
    target.ed_companyName = null;
    target.ed_abbreviation = null;
    target.iv_companyLogo = null;
    target.radioButton_1 = null;
    target.radioButton_2 = null;
    target.radioGroup = null;
    target.tv_productType = null;
    target.ed_address = null;
    target.ed_tel = null;
    target.ed_web = null;
    target.ed_introduction = null;

    // Listeners are detached before the view references are dropped. Otherwise the views would
    // keep the activity reachable through the captured target.
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvNationalityView.setOnClickListener(null);
    tvNationalityView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLogoUploadView.setOnClickListener(null);
    tvLogoUploadView = null;
    llProductTypeView.setOnClickListener(null);
    llProductTypeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
