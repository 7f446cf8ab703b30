/*
 * Finds each view the fragment needs in the given root, casts it to its field's type and stores it
 * in the fragment. Clicks on the search box, the two mode buttons and the release button are sent
 * to the fragment's onClick. The clickable views are also kept in fields of their own, so unbind
 * can remove their listeners after it clears the fragment's fields.
 */
package com.zenrarex.ricky.uav.show.fragment.tab;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.weight.scrollviewwithlistener.ScrollViewWithListener;
import com.zenrarex.ricky.uav.show.weight.tabLayout.TabLayout;

public class ExchangeFragment_ViewBinding implements Unbinder {
  private ExchangeFragment target;

  /**
   * These four fields hold the views that got click listeners, so unbind can remove them. The
   * release button has no field in the fragment, so tvReleaseView is the only reference to it.
   */
  private View edSearchView;

  private View llTechnologyView;

  private View llDemandView;

  private View tvReleaseView;

  public ExchangeFragment_ViewBinding(final ExchangeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, so a layout without one of
    // these views fails when it is bound rather than later.
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'ed_search' and method 'onClick'");
    target.ed_search = Utils.castView(view, R.id.ed_search, "field 'ed_search'", EditText.class);
    edSearchView = view;
    // A debouncing listener drops a further click that arrives before it re-enables itself on the
    // next main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_technology, "field 'll_technology' and method 'onClick'");
    target.ll_technology = Utils.castView(view, R.id.ll_technology, "field 'll_technology'", LinearLayout.class);
    llTechnologyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_technology = Utils.findRequiredViewAsType(source, R.id.iv_technology, "field 'iv_technology'", ImageView.class);
    target.tv_technology = Utils.findRequiredViewAsType(source, R.id.tv_technology, "field 'tv_technology'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_demand, "field 'll_demand' and method 'onClick'");
    target.ll_demand = Utils.castView(view, R.id.ll_demand, "field 'll_demand'", LinearLayout.class);
    llDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_demand = Utils.findRequiredViewAsType(source, R.id.iv_demand, "field 'iv_demand'", ImageView.class);
    target.tv_demand = Utils.findRequiredViewAsType(source, R.id.tv_demand, "field 'tv_demand'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollViewWithListener.class);
    target.rcv_technology = Utils.findRequiredViewAsType(source, R.id.rcv_technology, "field 'rcv_technology'", RecyclerView.class);
    target.ll_demandTab = Utils.findRequiredViewAsType(source, R.id.ll_demand_tab, "field 'll_demandTab'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.rcv_demand = Utils.findRequiredViewAsType(source, R.id.rcv_demand, "field 'rcv_demand'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    // The release button is bound only for its click and not to a field.
    view = Utils.findRequiredView(source, R.id.tv_release, "method 'onClick'");
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_search = null;
    target.ll_technology = null;
    target.iv_technology = null;
    target.tv_technology = null;
    target.ll_demand = null;
    target.iv_demand = null;
    target.tv_demand = null;
    target.mScrollView = null;
    target.rcv_technology = null;
    target.ll_demandTab = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.rcv_demand = null;
    target.mProgressBar = null;

    // The anonymous listeners hold the fragment, so removing them means these views no longer
    // reference it.
    edSearchView.setOnClickListener(null);
    edSearchView = null;
    llTechnologyView.setOnClickListener(null);
    llTechnologyView = null;
    llDemandView.setOnClickListener(null);
    llDemandView = null;
    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
