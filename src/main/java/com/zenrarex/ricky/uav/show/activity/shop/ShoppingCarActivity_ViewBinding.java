/*
 * Connects the shopping-cart screen's layout to a ShoppingCarActivity. The constructor looks up
 * each required view by id and stores typed references in the activity's fields. It also sends
 * clicks on six views into the activity's single onClick. Views that only need click handling are
 * also kept in this object's own fields, so unbind can later detach their listeners. Binding needs
 * the activity's content view to be inflated already. unbind works only once; a second call
 * throws.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
    private ShoppingCarActivity target;

    /**
     * These six fields hold every view given a click listener so unbind can clear each one.
     * iv_back, tv_shopping and tv_bug are held only here, because the activity gets no field for
     * them.
     */
    private View ivDeleteView;
    private View checkboxAllView;
    private View tvBottomDeleteView;
    private View ivBackView;
    private View tvShoppingView;
    private View tvBugView;

    public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
        // This convenience constructor searches the whole window through its decor view, so
        // setContentView must have run before it.
        this(target, target.getWindow().getDecorView());
    }

    public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the field and method text in the message when the id is
        // missing from source. A layout without this view therefore fails here at bind time rather
        // than later as a null field.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        ivDeleteView = view;
        // Every listener forwards the clicked view to the same onClick, so the activity must tell
        // the six views apart by id. The debouncing base class filters rapid repeat clicks before
        // doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.checkbox_all, "field 'checkbox_all' and method 'onClick'");
        target.checkbox_all = Utils.castView(view, R.id.checkbox_all, "field 'checkbox_all'", CheckBox.class);
        checkboxAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_bottomBuy = Utils.findRequiredViewAsType(source, R.id.ll_bottomBuy, "field 'll_bottomBuy'", LinearLayout.class);
        target.tv_allPrice = Utils.findRequiredViewAsType(source, R.id.tv_allPrice, "field 'tv_allPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bottomDelete, "field 'tv_bottomDelete' and method 'onClick'");
        target.tv_bottomDelete = Utils.castView(view, R.id.tv_bottomDelete, "field 'tv_bottomDelete'", TextView.class);
        tvBottomDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These three views are bound only for clicks; the activity keeps no reference to them.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shopping, "method 'onClick'");
        tvShoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bug, "method 'onClick'");
        tvBugView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShoppingCarActivity target = this.target;
        // Setting target to null right after this check makes unbind single-use: a second call
        // finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields lets the layout be released once the activity is
        // torn down.
        target.iv_delete = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.ll_empty = null;
        target.checkbox_all = null;
        target.ll_bottomBuy = null;
        target.tv_allPrice = null;
        target.tv_bottomDelete = null;

        // Each listener captures the target activity, so removing the listeners breaks that
        // reference from the views back to the activity.
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        checkboxAllView.setOnClickListener(null);
        checkboxAllView = null;
        tvBottomDeleteView.setOnClickListener(null);
        tvBottomDeleteView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvShoppingView.setOnClickListener(null);
        tvShoppingView = null;
        tvBugView.setOnClickListener(null);
        tvBugView = null;
    }
}
