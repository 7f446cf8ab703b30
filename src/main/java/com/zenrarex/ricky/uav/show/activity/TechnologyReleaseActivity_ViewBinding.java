/*
 * Binds the release screen's two text inputs and three photo slots to the activity's fields. Taps
 * on the slots, back and release all go to the activity's single onClick. unbind clears the fields
 * and listeners, and a second call throws.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class TechnologyReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; its null state is the guard against unbinding twice.
   */
  private TechnologyReleaseActivity target;

  /**
   * The tap views are kept only so unbind can remove their listeners.
   */
  private View ivPic1View;

  private View ivPic2View;

  private View ivPic3View;

  private View ivBackView;

  private View btnReleaseView;

  public TechnologyReleaseActivity_ViewBinding(TechnologyReleaseActivity target) {
    // Looks inside the decor view, so the layout must already be set or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  public TechnologyReleaseActivity_ViewBinding(final TechnologyReleaseActivity target, View source) {
    this.target = target;

    View view;
    target.ed_title = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'ed_title'", EditText.class);
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    // Each photo slot is both a field and a click source: found once, cast to ImageView for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_pic_1, "field 'iv_pic_1' and method 'onClick'");
    target.iv_pic_1 = Utils.castView(view, R.id.iv_pic_1, "field 'iv_pic_1'", ImageView.class);
    ivPic1View = view;
    // All five listeners call the same onClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_2, "field 'iv_pic_2' and method 'onClick'");
    target.iv_pic_2 = Utils.castView(view, R.id.iv_pic_2, "field 'iv_pic_2'", ImageView.class);
    ivPic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_3, "field 'iv_pic_3' and method 'onClick'");
    target.iv_pic_3 = Utils.castView(view, R.id.iv_pic_3, "field 'iv_pic_3'", ImageView.class);
    ivPic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and release have no activity field; only a listener and an unbind reference are set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_release, "method 'onClick'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TechnologyReleaseActivity target = this.target;
    // Throws on a second call because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_title = null;
    target.ed_content = null;
    target.iv_pic_1 = null;
    target.iv_pic_2 = null;
    target.iv_pic_3 = null;

    // The listeners capture target, so removing them stops the views from holding the activity.
    ivPic1View.setOnClickListener(null);
    ivPic1View = null;
    ivPic2View.setOnClickListener(null);
    ivPic2View = null;
    ivPic3View.setOnClickListener(null);
    ivPic3View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
