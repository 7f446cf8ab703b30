/*
 * Binds CloudExhibitionActivity's refresh layout and grid fields to views under a root view, and
 * routes clicks on the back and search views to its onClick; unbind reverses both. Each required
 * lookup throws if the id is absent or the view has the wrong type, so a layout change shows up at
 * binding time.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

//云展会
public class CloudExhibitionActivity_ViewBinding implements Unbinder {
    private CloudExhibitionActivity target;

    private View ivBackView;
    private View rlSearchView;

    public CloudExhibitionActivity_ViewBinding(CloudExhibitionActivity target) {
        // Without an explicit root, views are looked up in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CloudExhibitionActivity_ViewBinding(final CloudExhibitionActivity target, View source) {
        this.target = target;

        View view;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // DebouncingOnClickListener drops further clicks until its re-enable runs on the main
        // thread, so a rapid double tap reaches onClick once.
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
    }

    @Override
    public void unbind() {
        CloudExhibitionActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

        // The two clickable views are held only so their listeners can be removed here.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
    }
}
