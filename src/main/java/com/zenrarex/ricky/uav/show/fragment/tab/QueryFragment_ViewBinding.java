/*
 * Finds the QueryFragment's views inside a root view, stores the typed ones in the fragment's
 * fields and sends clicks on five of them to the fragment's single onClick(View). The constructor
 * must run after the layout is inflated, and unbind() reverses it by nulling the fragment's fields
 * and detaching the listeners. The five private View fields hold the clicked views so unbind() can
 * reach them, including the search area and cart icon, which have no field on the fragment.
 */
package com.zenrarex.ricky.uav.show.fragment.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.weight.view.SideBar;

/**
 * Binds a fragment once per instance; after unbind() this object is spent and cannot be reused.
 */
public class QueryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind(); unbind() uses null here to detect a second
     * call.
     */
    private QueryFragment target;

    public QueryFragment_ViewBinding(QueryFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the quoted text names the
        // field and method in that exception's message, so a layout missing rb_query_1 fails at
        // bind time rather than at first click.
        view = Utils.findRequiredView(source, R.id.rb_query_1, "field 'rb_query_1' and method 'onClick'");
        target.rb_query_1 = Utils.castView(view, R.id.rb_query_1, "field 'rb_query_1'", ImageView.class);
        rbQuery1View = view;
        // ButterKnife's debouncing listener shares one enable flag across all its instances, so a
        // burst of taps on any of these views reaches onClick once until the flag is posted back
        // on.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_query_2, "field 'rb_query_2' and method 'onClick'");
        target.rb_query_2 = Utils.castView(view, R.id.rb_query_2, "field 'rb_query_2'", ImageView.class);
        rbQuery2View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_query_3, "field 'rb_query_3' and method 'onClick'");
        target.rb_query_3 = Utils.castView(view, R.id.rb_query_3, "field 'rb_query_3'", ImageView.class);
        rbQuery3View = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These three views only get fields, with no click listener, so unbind() needs no stored
        // View for them.
        target.rvc_product = Utils.findRequiredViewAsType(source, R.id.rvc_product, "field 'rvc_product'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", SideBar.class);
        target.tv_dialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'tv_dialog'", TextView.class);
        // rl_search is looked up only to attach the click handler; the fragment has no field for
        // it, so rlSearchView is the only reference kept.
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
        rlSearchView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shoppingCar, "method 'onClick'");
        ivShoppingCarView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        QueryFragment target = this.target;
        // A second unbind() on the same object throws here instead of dereferencing the
        // already-cleared views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rb_query_1 = null;
        target.rb_query_2 = null;
        target.rb_query_3 = null;
        target.rvc_product = null;
        target.mSideBar = null;
        target.tv_dialog = null;

        // Listeners are removed before the references are dropped, so a view that outlives the
        // binding no longer calls into the fragment.
        rbQuery1View.setOnClickListener(null);
        rbQuery1View = null;
        rbQuery2View.setOnClickListener(null);
        rbQuery2View = null;
        rbQuery3View.setOnClickListener(null);
        rbQuery3View = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        ivShoppingCarView.setOnClickListener(null);
        ivShoppingCarView = null;
    }

    /**
     * Filled only in the constructor and cleared in unbind(); Java allows them to be declared
     * after the methods that use them.
     */
    private View rbQuery1View;
    private View rbQuery2View;
    private View rbQuery3View;
    private View rlSearchView;
    private View ivShoppingCarView;
}
