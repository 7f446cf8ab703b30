/*
 * Binds LaunchActivity's launcher image, advertisement container and VideoView from the view tree.
 * It also forwards clicks on the skip text to the activity's onClick. unbind clears the three
 * fields and the listener and can succeed only once.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  private View tvJumpView;

  public LaunchActivity_ViewBinding(LaunchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    // Each lookup is required. The quoted text names the field in the error raised when the view
    // is absent.
    target.iv_launcher = Utils.findRequiredViewAsType(source, R.id.iv_launcher, "field 'iv_launcher'", ImageView.class);
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_advertisement, "field 'rl_ad'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    View view;
    // The skip view is not stored on the activity. Only its click is forwarded, so this class
    // keeps it in order to remove the listener later.
    view = Utils.findRequiredView(source, R.id.tv_jump, "method 'onClick'");
    tvJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_launcher = null;
    target.rl_ad = null;
    target.mVideoView = null;

    // Removing the listener drops the skip view's reference to the activity.
    tvJumpView.setOnClickListener(null);
    tvJumpView = null;
  }
}
