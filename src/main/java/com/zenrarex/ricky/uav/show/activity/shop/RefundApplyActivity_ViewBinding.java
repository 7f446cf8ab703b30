/*
 * Connects RefundApplyActivity's bound fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it into the activity's field, and gives the
 * four clickable views a DebouncingOnClickListener that forwards each click to target.onClick,
 * where the view id selects the action. The clickable views are also kept in fields so that unbind
 * can detach their listeners, then clear the activity's view fields and its own references.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class RefundApplyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RefundApplyActivity target;

    private View ivLogoView;
    private View ivBackView;
    private View rlCauseView;
    private View btnCommitView;

    public RefundApplyActivity_ViewBinding(RefundApplyActivity target) {
        // Uses the activity window's decor view as the root for all id lookups.
        this(target, target.getWindow().getDecorView());
    }

    public RefundApplyActivity_ViewBinding(final RefundApplyActivity target, View source) {
        this.target = target;

        View view;
        target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
        target.tv_cause = Utils.findRequiredViewAsType(source, R.id.tv_cause, "field 'tv_cause'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
        target.ed_message = Utils.findRequiredViewAsType(source, R.id.ed_message, "field 'ed_message'", EditText.class);
        // iv_logo is both a bound field and a click target, so it is looked up once and then cast
        // into the field.
        view = Utils.findRequiredView(source, R.id.iv_logo, "field 'iv_logo' and method 'onClick'");
        target.iv_logo = Utils.castView(view, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        ivLogoView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_back, rl_cause and btn_commit have no field in the activity; their views are kept
        // here only so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_cause, "method 'onClick'");
        rlCauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RefundApplyActivity target = this.target;
        // A second call throws rather than silently doing nothing, because target was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_product = null;
        target.tv_cause = null;
        target.tv_price = null;
        target.tv_hint = null;
        target.ed_message = null;
        target.iv_logo = null;

        // The listeners are removed so the views stop forwarding clicks to the unbound activity.
        ivLogoView.setOnClickListener(null);
        ivLogoView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlCauseView.setOnClickListener(null);
        rlCauseView = null;
        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
