/*
 * Binds MeFragment's views from the source layout, sends clicks from eleven views to its single
 * onClick, and undoes both in unbind. The constructor writes six view fields into the target and
 * keeps the eleven clickable views in its own fields, because unbind needs them to detach
 * listeners and only ll_authorize is also a target field. Lookups use Butterknife's required-view
 * helpers, so a missing id or a wrong view class fails in the constructor. unbind may run only
 * once, since it clears target first and a second call finds it null.
 */
package com.zenrarex.ricky.uav.show.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null is the marker that the bindings were already
   * cleared.
   */
  private MeFragment target;

  /**
   * This and the nine button fields below hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View viewLlAuthorize;

  private View viewTvSetting;

  private View viewIvButton1;

  private View viewIvButton2;

  private View viewIvButton3;

  private View viewIvButton4;

  private View viewIvButton5;

  private View viewIvButton6;

  private View viewIvButton7;

  private View viewIvButton8;

  private View viewIvButton9;

  /**
   * source must contain every id used below; each lookup throws at once if a view is absent or of
   * the wrong class.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_authorize = Utils.findRequiredViewAsType(source, R.id.iv_authorize, "field 'iv_authorize'", ImageView.class);
    target.tv_authorize = Utils.findRequiredViewAsType(source, R.id.tv_authorize, "field 'tv_authorize'", TextView.class);
    View view;
    // Looked up once and then cast, so the same View becomes both the target field and the holder
    // of the click listener.
    view = Utils.findRequiredView(source, R.id.ll_authorize, "field 'll_authorize' and method 'onClick'");
    target.ll_authorize = Utils.castView(view, R.id.ll_authorize, "field 'll_authorize'", LinearLayout.class);
    viewLlAuthorize = view;
    // All eleven listeners pass the clicked view through unchanged, so the fragment's onClick
    // tells them apart by id; the debouncing base class ignores a click that comes before the
    // previous one has been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_setting has no target field; it is bound for its click only.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    viewTvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_button_1, "method 'onClick'");
    viewIvButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_button_2, "method 'onClick'");
    viewIvButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_button_3, "method 'onClick'");
    viewIvButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_button_4, "method 'onClick'");
    viewIvButton4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_button_5, "method 'onClick'");
    viewIvButton5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_button_6, "method 'onClick'");
    viewIvButton6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_button_7, "method 'onClick'");
    viewIvButton7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_button_8, "method 'onClick'");
    viewIvButton8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_button_9, "method 'onClick'");
    viewIvButton9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target fields and detaches every listener so the views no longer reference the
   * fragment through the anonymous listeners.
   */
  @Override
  public void unbind() {
    MeFragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later call hits the guard above.
    this.target = null;

    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.iv_authorize = null;
    target.tv_authorize = null;
    target.ll_authorize = null;

    // Listener set to null before the reference is dropped, so the view keeps no path back to the
    // target.
    viewLlAuthorize.setOnClickListener(null);
    viewLlAuthorize = null;
    viewTvSetting.setOnClickListener(null);
    viewTvSetting = null;
    viewIvButton1.setOnClickListener(null);
    viewIvButton1 = null;
    viewIvButton2.setOnClickListener(null);
    viewIvButton2 = null;
    viewIvButton3.setOnClickListener(null);
    viewIvButton3 = null;
    viewIvButton4.setOnClickListener(null);
    viewIvButton4 = null;
    viewIvButton5.setOnClickListener(null);
    viewIvButton5 = null;
    viewIvButton6.setOnClickListener(null);
    viewIvButton6 = null;
    viewIvButton7.setOnClickListener(null);
    viewIvButton7 = null;
    viewIvButton8.setOnClickListener(null);
    viewIvButton8 = null;
    viewIvButton9.setOnClickListener(null);
    viewIvButton9 = null;
  }
}
