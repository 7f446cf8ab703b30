/*
 * Binds the tab layout and pager fields of OrderCenterActivity, routes back-button clicks to its
 * onClick, and clears both in unbind. The single-argument constructor searches from the window's
 * decor view.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.weight.tabLayout.XTabLayout;

public class OrderCenterActivity_ViewBinding implements Unbinder {
    private OrderCenterActivity target;
    private View ivBackView;

    public OrderCenterActivity_ViewBinding(OrderCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing or wrongly typed view throws during construction, with the message naming the
     * field or method.
     */
    public OrderCenterActivity_ViewBinding(final OrderCenterActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", XTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);

        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Throws on a second call because target is nulled first. Clearing the fields and the back
     * listener drops the references between the views and the activity.
     */
    @Override
    public void unbind() {
        OrderCenterActivity target = this.target;

        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
