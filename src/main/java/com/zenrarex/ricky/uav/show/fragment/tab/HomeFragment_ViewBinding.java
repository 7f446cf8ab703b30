package com.zenrarex.ricky.uav.show.fragment.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.weight.scrollviewwithlistener.ScrollViewWithListener;
import com.youth.banner.Banner;

/**
 * Binds HomeFragment's views and click handlers to the layout. unbind() undoes every binding and
 * may only be called once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Each clicked view is kept so unbind() can remove its listener. Each field is named after its
     * resource id.
     */
    private View view7f080151;
    private View view7f0801fc;
    private View view7f0802a6;
    private View view7f0802a7;
    private View view7f0802a8;
    private View view7f0802a9;
    private View view7f080277;
    private View view7f080278;
    private View view7f080279;
    private View view7f08027a;
    private View view7f08027b;
    private View view7f08027c;
    private View view7f08027d;
    private View view7f08027e;
    private View view7f0802b8;
    private View view7f0802b9;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is missing or has another type. The message
        // names the field that failed.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollViewWithListener.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBanner'", Banner.class);
        target.rcv_news = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcv_news'", RecyclerView.class);

        // This one variable is reused for every lookup below, and each result is copied into its
        // own field.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_shoppingCar, "method 'onClick'");
        view7f080151 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click goes to the single HomeFragment.onClick, which switches on the view
                // id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
        view7f0801fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_1, "method 'onClick'");
        view7f0802a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_2, "method 'onClick'");
        view7f0802a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_3, "method 'onClick'");
        view7f0802a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_4, "method 'onClick'");
        view7f0802a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_1, "method 'onClick'");
        view7f080277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_2, "method 'onClick'");
        view7f080278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_3, "method 'onClick'");
        view7f080279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_4, "method 'onClick'");
        view7f08027a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_5, "method 'onClick'");
        view7f08027b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_6, "method 'onClick'");
        view7f08027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_7, "method 'onClick'");
        view7f08027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_8, "method 'onClick'");
        view7f08027e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_newsMore, "method 'onClick'");
        view7f0802b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_newsMore_2, "method 'onClick'");
        view7f0802b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind() already ran, and a second call throws.
        final HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later call fails the check above.
        this.target = null;

        // After this, HomeFragment callbacks that arrive late find mBanner null. getBanner handles
        // that by looking the view up again.
        target.mScrollView = null;
        target.mBanner = null;
        target.rcv_news = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer keep the fragment reachable.
        view7f080151.setOnClickListener(null);
        view7f080151 = null;
        view7f0801fc.setOnClickListener(null);
        view7f0801fc = null;
        view7f0802a6.setOnClickListener(null);
        view7f0802a6 = null;
        view7f0802a7.setOnClickListener(null);
        view7f0802a7 = null;
        view7f0802a8.setOnClickListener(null);
        view7f0802a8 = null;
        view7f0802a9.setOnClickListener(null);
        view7f0802a9 = null;
        view7f080277.setOnClickListener(null);
        view7f080277 = null;
        view7f080278.setOnClickListener(null);
        view7f080278 = null;
        view7f080279.setOnClickListener(null);
        view7f080279 = null;
        view7f08027a.setOnClickListener(null);
        view7f08027a = null;
        view7f08027b.setOnClickListener(null);
        view7f08027b = null;
        view7f08027c.setOnClickListener(null);
        view7f08027c = null;
        view7f08027d.setOnClickListener(null);
        view7f08027d = null;
        view7f08027e.setOnClickListener(null);
        view7f08027e = null;
        view7f0802b8.setOnClickListener(null);
        view7f0802b8 = null;
        view7f0802b9.setOnClickListener(null);
        view7f0802b9 = null;
    }
}
