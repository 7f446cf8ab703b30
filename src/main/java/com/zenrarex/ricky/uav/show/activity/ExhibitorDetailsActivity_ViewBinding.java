/*
 * Connects ExhibitorDetailsActivity's eleven annotated view fields and its five click targets to
 * views found under a root. The constructor throws if any id is missing or has the wrong type.
 * Each click target forwards to the activity's single onClick through a debouncing listener.
 * unbind clears the fields and detaches the listeners, and may run only once.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class ExhibitorDetailsActivity_ViewBinding implements Unbinder {
  private ExhibitorDetailsActivity target;

  private View ivBackView;

  private View rlSearchView;

  private View ivShoppingCarView;

  private View llOnlineView;

  private View llSendView;

  public ExhibitorDetailsActivity_ViewBinding(ExhibitorDetailsActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each clickable view is stored in its own field so that unbind can remove its listener later.
   */
  public ExhibitorDetailsActivity_ViewBinding(final ExhibitorDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content_1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tv_content_1'", TextView.class);
    target.tv_content_2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tv_content_2'", TextView.class);
    target.tv_content_3 = Utils.findRequiredViewAsType(source, R.id.tv_content_3, "field 'tv_content_3'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.rcv_catalogue = Utils.findRequiredViewAsType(source, R.id.rcv_catalogue, "field 'rcv_catalogue'", RecyclerView.class);
    target.ll_catalogue = Utils.findRequiredViewAsType(source, R.id.ll_catalogue, "field 'll_catalogue'", LinearLayout.class);
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
    target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
    target.ed_ask = Utils.findRequiredViewAsType(source, R.id.ed_ask, "field 'ed_ask'", EditText.class);
    // All five targets call the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shoppingCar, "method 'onClick'");
    ivShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The order in which the click targets are bound has no effect, since each view gets its own
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_online, "method 'onClick'");
    llOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_send, "method 'onClick'");
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExhibitorDetailsActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that reads these fields gets null, so network callbacks that set
    // text after unbinding would fail.
    target.iv_logo = null;
    target.tv_title = null;
    target.tv_content_1 = null;
    target.tv_content_2 = null;
    target.tv_content_3 = null;
    target.tv_type = null;
    target.rcv_catalogue = null;
    target.ll_catalogue = null;
    target.ed_name = null;
    target.ed_phone = null;
    target.ed_ask = null;

    // Detaching the listeners drops the references from the views back to the target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivShoppingCarView.setOnClickListener(null);
    ivShoppingCarView = null;
    llOnlineView.setOnClickListener(null);
    llOnlineView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
  }
}
