/*
 * Binds DemandDetailsActivity's eleven view fields to views under a root view, and routes clicks
 * on four views to its single onClick: the input row, back, search and release. onClick tells
 * these apart by view id. unbind clears every field and listener in one pass and can run only once
 * per binder. A missing id or a view of the wrong type throws during construction, so the layout
 * and field types must stay in step.
 */
package com.zenrarex.ricky.uav.show.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class DemandDetailsActivity_ViewBinding implements Unbinder {
    private DemandDetailsActivity target;

    private View ivBackView;
    private View rlSearchView;
    private View rlReleaseView;
    private View rlInputView;

    public DemandDetailsActivity_ViewBinding(DemandDetailsActivity target) {
        // The activity window's decor view is the root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    public DemandDetailsActivity_ViewBinding(final DemandDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        // The input row is both a field and a click target, so it is found once and cast to
        // RelativeLayout rather than looked up twice. That same View object then gets the
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_input, "field 'rl_input' and method 'onClick'");
        target.rl_input = Utils.castView(view, R.id.rl_input, "field 'rl_input'", RelativeLayout.class);
        rlInputView = view;
        // Each listener forwards the clicked view, so onClick can tell the four sources apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
        target.rcv_comment = Utils.findRequiredViewAsType(source, R.id.rcv_comment, "field 'rcv_comment'", RecyclerView.class);
        target.rl_edit = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'rl_edit'", RelativeLayout.class);
        target.ed_comment = Utils.findRequiredViewAsType(source, R.id.ed_comment, "field 'ed_comment'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // DebouncingOnClickListener ignores extra clicks until its re-enable runs on the main
        // thread, so a quick double tap on any of these views reaches onClick once.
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
        // The release button has no activity field. rlReleaseView is its only reference, kept so
        // unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.rl_release, "method 'onClick'");
        rlReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DemandDetailsActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views after unbinding.
        target.mScrollView = null;
        target.tv_title = null;
        target.tv_company = null;
        target.tv_date = null;
        target.tv_content = null;
        target.rl_input = null;
        target.rl_bottom = null;
        target.ll_comment = null;
        target.rcv_comment = null;
        target.rl_edit = null;
        target.ed_comment = null;

        // Listeners are removed from the four stored views, which are then released.
        rlInputView.setOnClickListener(null);
        rlInputView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        rlReleaseView.setOnClickListener(null);
        rlReleaseView = null;
    }
}
