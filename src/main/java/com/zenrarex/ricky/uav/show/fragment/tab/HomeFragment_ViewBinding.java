/*
 * Connects HomeFragment to its inflated layout. The constructor copies three required views into
 * the fragment's fields and gives each of sixteen views a click listener that forwards to
 * HomeFragment.onClick. unbind undoes both steps and drops the stored target, so it can succeed
 * only once per binding. After unbind the fragment's view fields are null, which HomeFragment's
 * banner callback handles by looking the view up again.
 */
package com.zenrarex.ricky.uav.show.fragment.tab;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;
import com.zenrarex.ricky.uav.show.weight.scrollviewwithlistener.ScrollViewWithListener;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null also marks the bindings as
     * already cleared.
     */
    private HomeFragment target;

    /**
     * Each click view is kept so unbind can remove its listener; the sixteen fields match the
     * sixteen ids in HomeFragment's OnClick annotation.
     */
    private View ivShoppingCarView;
    private View rlSearchView;
    private View tvHot1View;
    private View tvHot2View;
    private View tvHot3View;
    private View tvHot4View;
    private View tvCenter1View;
    private View tvCenter2View;
    private View tvCenter3View;
    private View tvCenter4View;
    private View tvCenter5View;
    private View tvCenter6View;
    private View tvCenter7View;
    private View tvCenter8View;
    private View tvNewsMoreView;
    private View tvNewsMore2View;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", ScrollViewWithListener.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'mBanner'", Banner.class);
        target.rcv_news = Utils.findRequiredViewAsType(source, R.id.rcv_news, "field 'rcv_news'", RecyclerView.class);

        // One local is reused for every click view: looked up by id, stored in its field, then
        // given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_shoppingCar, "method 'onClick'");
        ivShoppingCarView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a
        // quick double tap runs onClick once. The anonymous listener holds target, which is why
        // unbind must remove it.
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
        view = Utils.findRequiredView(source, R.id.tv_hot_1, "method 'onClick'");
        tvHot1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_2, "method 'onClick'");
        tvHot2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_3, "method 'onClick'");
        tvHot3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hot_4, "method 'onClick'");
        tvHot4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_1, "method 'onClick'");
        tvCenter1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_2, "method 'onClick'");
        tvCenter2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_3, "method 'onClick'");
        tvCenter3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_4, "method 'onClick'");
        tvCenter4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_5, "method 'onClick'");
        tvCenter5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_6, "method 'onClick'");
        tvCenter6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_7, "method 'onClick'");
        tvCenter7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_center_8, "method 'onClick'");
        tvCenter8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_newsMore, "method 'onClick'");
        tvNewsMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last of the sixteen click views; adding a clickable id to HomeFragment's annotation
        // needs a matching lookup, field and unbind step in this class.
        view = Utils.findRequiredView(source, R.id.tv_newsMore_2, "method 'onClick'");
        tvNewsMore2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local before the field is cleared so the fragment's fields can still be
        // reached below.
        final HomeFragment target = this.target;
        // A second unbind call finds target null and throws rather than clearing views that are
        // already gone.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // From here on HomeFragment's view fields are null; code that runs later, such as network
        // callbacks, must not assume they are set.
        target.mScrollView = null;
        target.mBanner = null;
        target.rcv_news = null;

        // Removing each listener breaks the path from the view to the fragment through the
        // anonymous listener; the field is then dropped as well.
        ivShoppingCarView.setOnClickListener(null);
        ivShoppingCarView = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        tvHot1View.setOnClickListener(null);
        tvHot1View = null;
        tvHot2View.setOnClickListener(null);
        tvHot2View = null;
        tvHot3View.setOnClickListener(null);
        tvHot3View = null;
        tvHot4View.setOnClickListener(null);
        tvHot4View = null;
        tvCenter1View.setOnClickListener(null);
        tvCenter1View = null;
        tvCenter2View.setOnClickListener(null);
        tvCenter2View = null;
        tvCenter3View.setOnClickListener(null);
        tvCenter3View = null;
        tvCenter4View.setOnClickListener(null);
        tvCenter4View = null;
        tvCenter5View.setOnClickListener(null);
        tvCenter5View = null;
        tvCenter6View.setOnClickListener(null);
        tvCenter6View = null;
        tvCenter7View.setOnClickListener(null);
        tvCenter7View = null;
        tvCenter8View.setOnClickListener(null);
        tvCenter8View = null;
        tvNewsMoreView.setOnClickListener(null);
        tvNewsMoreView = null;
        tvNewsMore2View.setOnClickListener(null);
        tvNewsMore2View = null;
    }
}
