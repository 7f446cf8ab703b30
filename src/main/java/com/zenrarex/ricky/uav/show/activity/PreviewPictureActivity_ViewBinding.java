/*
 * Looks up PreviewPictureActivity's counter text and pager from a root view and sends debounced
 * clicks on its back view to the activity's onClick. The one-argument constructor binds against
 * the window's decor view. unbind clears both fields and the listener; it works once, and a second
 * call throws.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class PreviewPictureActivity_ViewBinding implements Unbinder {
  private PreviewPictureActivity target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View viewPreviewPictureBack;

  @UiThread
  public PreviewPictureActivity_ViewBinding(PreviewPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewPictureActivity_ViewBinding(final PreviewPictureActivity target, View source) {
    this.target = target;

    View view;
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.previewPicture_count, "field 'tv_count'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.previewPicture_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.previewPicture_back, "method 'onClick'");
    viewPreviewPictureBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind fail the check above.
    this.target = null;

    target.tv_count = null;
    target.viewPager = null;

    viewPreviewPictureBack.setOnClickListener(null);
    viewPreviewPictureBack = null;
  }
}
