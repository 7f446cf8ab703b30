/*
 * Binds the tab strip and pager to the activity's fields and sends back taps to onClick. unbind
 * clears them and may run only once.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.weight.tabLayout.TabLayout;

public class TestSiteActivity_ViewBinding implements Unbinder {
  private TestSiteActivity target;

  private View ivBackView;

  public TestSiteActivity_ViewBinding(TestSiteActivity target) {
    // Searches the decor view, so the layout must be set first or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TestSiteActivity_ViewBinding(final TestSiteActivity target, View source) {
    this.target = target;

    View view;
    // Throws if either id is missing or has another type; the quoted text names the field in the
    // error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestSiteActivity target = this.target;
    // The first call nulls target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener drops the captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
