/*
 * Connects OrderDetailActivity to its layout. The constructor looks up each bound view in the
 * given root, or in the activity window's decor view when only the activity is passed, and stores
 * it in the activity's field. For the seven clickable ids it installs a listener that forwards to
 * the activity's onClick. unbind reverses this: it clears the fields, detaches the listeners and
 * drops the activity reference, so it can run only once.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already released.
   */
  private OrderDetailActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener; back and pay are held only
   * here, as the activity has no field for them.
   */
  private View editAddressClickTarget;
  private View cancelOrderClickTarget;
  private View receiptClickTarget;
  private View deleteOrderClickTarget;
  private View serviceClickTarget;
  private View backClickTarget;
  private View payClickTarget;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // With only the activity given, views are searched in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, quoting the description, if the id is missing from the layout or the
    // view has another type, so the layout must contain all these ids.
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_userPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tv_userPhone'", TextView.class);
    // A click-bound view is found once, cast into its field, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_editAddress, "field 'tv_editAddress' and method 'onClick'");
    target.tv_editAddress = Utils.castView(view, R.id.tv_editAddress, "field 'tv_editAddress'", TextView.class);
    editAddressClickTarget = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_userAddress = Utils.findRequiredViewAsType(source, R.id.tv_userAddress, "field 'tv_userAddress'", TextView.class);
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.ed_message = Utils.findRequiredViewAsType(source, R.id.ed_message, "field 'ed_message'", EditText.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_allPrice_1 = Utils.findRequiredViewAsType(source, R.id.tv_allPrice_1, "field 'tv_allPrice_1'", TextView.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_createTime, "field 'tv_createTime'", TextView.class);
    target.tv_payTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tv_payTime'", TextView.class);
    target.rl_payTime = Utils.findRequiredViewAsType(source, R.id.rl_payTime, "field 'rl_payTime'", RelativeLayout.class);
    target.tv_allPrice_2 = Utils.findRequiredViewAsType(source, R.id.tv_allPrice_2, "field 'tv_allPrice_2'", TextView.class);
    target.rl_bottom_noPay = Utils.findRequiredViewAsType(source, R.id.rl_bottom_noPay, "field 'rl_bottom_noPay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancelOrder, "field 'tv_cancelOrder' and method 'onClick'");
    target.tv_cancelOrder = Utils.castView(view, R.id.tv_cancelOrder, "field 'tv_cancelOrder'", TextView.class);
    cancelOrderClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receipt, "field 'tv_receipt' and method 'onClick'");
    target.tv_receipt = Utils.castView(view, R.id.tv_receipt, "field 'tv_receipt'", TextView.class);
    receiptClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deleteOrder, "field 'tv_deleteOrder' and method 'onClick'");
    target.tv_deleteOrder = Utils.castView(view, R.id.tv_deleteOrder, "field 'tv_deleteOrder'", TextView.class);
    deleteOrderClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'onClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    serviceClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and pay get only a listener, so their description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object lives on; reading them after
    // this gives null.
    target.iv_status = null;
    target.tv_status = null;
    target.tv_userName = null;
    target.tv_userPhone = null;
    target.tv_editAddress = null;
    target.tv_userAddress = null;
    target.ll_product = null;
    target.tv_freight = null;
    target.ed_message = null;
    target.tv_message = null;
    target.tv_price = null;
    target.tv_allPrice_1 = null;
    target.tv_orderNum = null;
    target.tv_createTime = null;
    target.tv_payTime = null;
    target.rl_payTime = null;
    target.tv_allPrice_2 = null;
    target.rl_bottom_noPay = null;
    target.tv_cancelOrder = null;
    target.tv_receipt = null;
    target.tv_deleteOrder = null;
    target.tv_service = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    editAddressClickTarget.setOnClickListener(null);
    editAddressClickTarget = null;
    cancelOrderClickTarget.setOnClickListener(null);
    cancelOrderClickTarget = null;
    receiptClickTarget.setOnClickListener(null);
    receiptClickTarget = null;
    deleteOrderClickTarget.setOnClickListener(null);
    deleteOrderClickTarget = null;
    serviceClickTarget.setOnClickListener(null);
    serviceClickTarget = null;
    backClickTarget.setOnClickListener(null);
    backClickTarget = null;
    payClickTarget.setOnClickListener(null);
    payClickTarget = null;
  }
}
