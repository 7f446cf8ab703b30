/*
 * Attaches the six view fields of LogoffActivity from the inflated layout and sends clicks from
 * six views, tv_timer among them, to the activity's single onClick, which switches on the view id.
 * The views that carry listeners are kept in fields only so that unbind can detach them. unbind
 * also clears the activity's fields, and it may run once per binding.
 */
package com.zenrarex.ricky.uav.show.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class LogoffActivity_ViewBinding implements Unbinder {
    private LogoffActivity target;

    private View tvTimerView;
    private View ivBackView;
    private View tvAgreementView;
    private View tvNextView;
    private View tvCancelView;
    private View btnLogoffView;

    public LogoffActivity_ViewBinding(LogoffActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; findRequiredView throws when an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public LogoffActivity_ViewBinding(LogoffActivity target, View source) {
        this.target = target;

        // Each lookup also checks the widget class, so an id bound to a different kind of view
        // fails here at bind time rather than later.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.rl_step_1 = Utils.findRequiredViewAsType(source, R.id.rl_step_1, "field 'rl_step_1'", RelativeLayout.class);
        target.rl_step_2 = Utils.findRequiredViewAsType(source, R.id.rl_step_2, "field 'rl_step_2'", RelativeLayout.class);
        target.tv_smsPhone = Utils.findRequiredViewAsType(source, R.id.tv_smsPhone, "field 'tv_smsPhone'", TextView.class);
        target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
        View view;
        // tv_timer is both a field and a click source, so it is looked up once as a plain View and
        // then cast, instead of through findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.tv_timer, "field 'tv_timer' and method 'onClick'");
        target.tv_timer = Utils.castView(view, R.id.tv_timer, "field 'tv_timer'", TextView.class);
        tvTimerView = view;
        // The listeners capture the constructor's target parameter, not the field, so clearing
        // this.target in unbind does not stop them; removing them from the views does.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_logoff, "method 'onClick'");
        btnLogoffView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LogoffActivity target = this.target;
        // A second unbind finds no target left and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_phone = null;
        target.rl_step_1 = null;
        target.rl_step_2 = null;
        target.tv_smsPhone = null;
        target.ed_code = null;
        target.tv_timer = null;


        // Detaching the listeners drops the views' references to the activity held through the
        // anonymous listeners.
        tvTimerView.setOnClickListener(null);
        tvTimerView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;

        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;

        tvCancelView.setOnClickListener(null);
        tvCancelView = null;

        btnLogoffView.setOnClickListener(null);
        btnLogoffView = null;
    }
}
