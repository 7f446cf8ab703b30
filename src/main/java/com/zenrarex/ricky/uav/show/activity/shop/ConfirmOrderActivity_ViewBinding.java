/*
 * Connects ConfirmOrderActivity's @BindView fields and its @OnClick handler to views in its
 * layout. The constructor looks up each id under a root view, casts it to the field's type and
 * assigns it into the activity. For the address row, the pay button and the back arrow, it also
 * installs a DebouncingOnClickListener that forwards to target.onClick, which keeps rapid repeat
 * taps from firing twice. unbind reverses all of this and may be called only once.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private ConfirmOrderActivity target;

    /**
     * The three clickable views are kept so unbind can remove their listeners, which otherwise
     * keep a reference to the activity.
     */
    private View rlAddressView;
    private View tvPayView;
    private View ivBackView;

    public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
        // With no explicit root, lookups run against the window's decor view, so setContentView
        // must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
        target.tv_userPhone = Utils.findRequiredViewAsType(source, R.id.tv_userPhone, "field 'tv_userPhone'", TextView.class);
        target.tv_userAddress = Utils.findRequiredViewAsType(source, R.id.tv_userAddress, "field 'tv_userAddress'", TextView.class);
        // The address row is looked up once and serves both the rl_address field and the click
        // listener.
        View view = Utils.findRequiredView(source, R.id.rl_address, "field 'rl_address' and method 'onClick'");
        target.rl_address = Utils.castView(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
        rlAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        target.ed_message = Utils.findRequiredViewAsType(source, R.id.ed_message, "field 'ed_message'", EditText.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_allPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tv_allPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tv_pay' and method 'onClick'");
        target.tv_pay = Utils.castView(view, R.id.tv_pay, "field 'tv_pay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back arrow has no field in the activity, only the click handler, so it is kept only
        // in ivBackView.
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
        ConfirmOrderActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_userName = null;
        target.tv_userPhone = null;
        target.tv_userAddress = null;
        target.rl_address = null;
        target.ll_product = null;
        target.tv_price = null;
        target.tv_freight = null;
        target.ed_message = null;
        target.tv_count = null;
        target.tv_allPrice = null;
        target.tv_pay = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the activity.
        rlAddressView.setOnClickListener(null);
        rlAddressView = null;
        tvPayView.setOnClickListener(null);
        tvPayView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
