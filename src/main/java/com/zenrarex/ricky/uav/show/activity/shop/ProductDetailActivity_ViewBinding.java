/*
 * Connects ProductDetailActivity's annotated view fields and click handler to the views in its
 * layout, and undoes both in unbind. The constructor looks up each id in the source view and
 * stores the result in the matching activity field, failing if a required view is missing. It
 * wraps seven buttons in debouncing listeners that all forward to the activity's single onClick.
 * It also keeps its own references to those seven buttons so unbind can clear their listeners
 * after nulling the activity's fields. unbind is valid only once.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.weight.CustomNestedScrollWebView;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ProductDetailActivity target;

  /**
   * Button references kept only so unbind can detach their listeners.
   */
  private View ivBackView;
  private View rlSearchView;
  private View ivShoppingCarView;
  private View tvShareView;
  private View tvCustomerServiceView;
  private View tvAddShopCarView;
  private View tvGotoBuyView;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted string names the field in that error.
    target.iv_showBig = Utils.findRequiredViewAsType(source, R.id.iv_showBig, "field 'iv_showBig'", ImageView.class);
    target.ll_show = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'll_show'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_details, "field 'mWebView'", CustomNestedScrollWebView.class);
    target.tv_companyTitle = Utils.findRequiredViewAsType(source, R.id.tv_companyTitle, "field 'tv_companyTitle'", TextView.class);
    target.tv_companyDes = Utils.findRequiredViewAsType(source, R.id.tv_companyDes, "field 'tv_companyDes'", TextView.class);
    target.rcv_product = Utils.findRequiredViewAsType(source, R.id.rcv_product, "field 'rcv_product'", RecyclerView.class);
    // For each clickable view the steps are the same: find it, remember it and route clicks to
    // onClick, which receives the view itself so it can switch on its id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shoppingCar, "method 'onClick'");
    ivShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customerService, "method 'onClick'");
    tvCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addShopCar, "method 'onClick'");
    tvAddShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gotoBuy, "method 'onClick'");
    tvGotoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // Rejects a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it no longer holds these views.
    target.iv_showBig = null;
    target.ll_show = null;
    target.tv_title = null;
    target.tv_des = null;
    target.tv_price = null;
    target.tv_freight = null;
    target.tv_count = null;
    target.mWebView = null;
    target.tv_companyTitle = null;
    target.tv_companyDes = null;
    target.rcv_product = null;

    // Removing each listener drops the reference from the view back to the activity that the
    // anonymous listener holds.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivShoppingCarView.setOnClickListener(null);
    ivShoppingCarView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
    tvAddShopCarView.setOnClickListener(null);
    tvAddShopCarView = null;
    tvGotoBuyView.setOnClickListener(null);
    tvGotoBuyView = null;
  }
}
