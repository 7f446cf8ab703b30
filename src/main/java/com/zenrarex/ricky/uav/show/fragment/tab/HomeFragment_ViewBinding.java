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
    private View viewIvShoppingCar;
    private View viewRlSearch;
    private View viewTvHot1;
    private View viewTvHot2;
    private View viewTvHot3;
    private View viewTvHot4;
    private View viewTvCenter1;
    private View viewTvCenter2;
    private View viewTvCenter3;
    private View viewTvCenter4;
    private View viewTvCenter5;
    private View viewTvCenter6;
    private View viewTvCenter7;
    private View viewTvCenter8;
    private View viewTvNewsMore;
    private View viewTvNewsMore2;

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
        viewIvShoppingCar = view;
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
        viewRlSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_1, "method 'onClick'");
        viewTvHot1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_2, "method 'onClick'");
        viewTvHot2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_3, "method 'onClick'");
        viewTvHot3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_4, "method 'onClick'");
        viewTvHot4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_1, "method 'onClick'");
        viewTvCenter1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_2, "method 'onClick'");
        viewTvCenter2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_3, "method 'onClick'");
        viewTvCenter3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_4, "method 'onClick'");
        viewTvCenter4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_5, "method 'onClick'");
        viewTvCenter5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_6, "method 'onClick'");
        viewTvCenter6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_7, "method 'onClick'");
        viewTvCenter7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_8, "method 'onClick'");
        viewTvCenter8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_newsMore, "method 'onClick'");
        viewTvNewsMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_newsMore_2, "method 'onClick'");
        viewTvNewsMore2 = view;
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
        viewIvShoppingCar.setOnClickListener(null);
        viewIvShoppingCar = null;
        viewRlSearch.setOnClickListener(null);
        viewRlSearch = null;
        viewTvHot1.setOnClickListener(null);
        viewTvHot1 = null;
        viewTvHot2.setOnClickListener(null);
        viewTvHot2 = null;
        viewTvHot3.setOnClickListener(null);
        viewTvHot3 = null;
        viewTvHot4.setOnClickListener(null);
        viewTvHot4 = null;
        viewTvCenter1.setOnClickListener(null);
        viewTvCenter1 = null;
        viewTvCenter2.setOnClickListener(null);
        viewTvCenter2 = null;
        viewTvCenter3.setOnClickListener(null);
        viewTvCenter3 = null;
        viewTvCenter4.setOnClickListener(null);
        viewTvCenter4 = null;
        viewTvCenter5.setOnClickListener(null);
        viewTvCenter5 = null;
        viewTvCenter6.setOnClickListener(null);
        viewTvCenter6 = null;
        viewTvCenter7.setOnClickListener(null);
        viewTvCenter7 = null;
        viewTvCenter8.setOnClickListener(null);
        viewTvCenter8 = null;
        viewTvNewsMore.setOnClickListener(null);
        viewTvNewsMore = null;
        viewTvNewsMore2.setOnClickListener(null);
        viewTvNewsMore2 = null;
    }
}
