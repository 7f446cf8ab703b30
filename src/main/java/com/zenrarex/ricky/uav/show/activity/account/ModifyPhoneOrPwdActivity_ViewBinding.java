/*
 * Looks up every view of both forms, whichever one initData later shows, so the layout must
 * contain all nine ids. The four click sources are each kept in a field used only by unbind.
 * unbind reverses both the field assignments and the listeners and may run only once.
 */
package com.zenrarex.ricky.uav.show.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

/**
 * Binds both forms of ModifyPhoneOrPwdActivity and routes back, the code button and both confirm
 * buttons to onClick.
 */
public class ModifyPhoneOrPwdActivity_ViewBinding implements Unbinder {
    private ModifyPhoneOrPwdActivity target;


    private View ivBackView;
    private View tvCodeView;
    private View btnPhoneConfirmView;
    private View btnPwdConfirmView;

    public ModifyPhoneOrPwdActivity_ViewBinding(ModifyPhoneOrPwdActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; findRequiredView throws when an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPhoneOrPwdActivity_ViewBinding(ModifyPhoneOrPwdActivity target, View source) {
        this.target = target;


        // findRequiredViewAsType both finds and type-checks each view; a missing id or a different
        // widget class throws here, at bind time.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_modifyPhone = Utils.findRequiredViewAsType(source, R.id.ll_modifyPhone, "field 'll_modifyPhone'", LinearLayout.class);

        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
        target.ed_code = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'ed_code'", EditText.class);
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);

        target.ll_modifyPsd = Utils.findRequiredViewAsType(source, R.id.ll_modifyPsd, "field 'll_modifyPsd'", LinearLayout.class);
        target.ed_oldPsd = Utils.findRequiredViewAsType(source, R.id.ed_oldPsd, "field 'ed_oldPsd'", EditText.class);
        target.ed_newPsd = Utils.findRequiredViewAsType(source, R.id.ed_newPsd, "field 'ed_newPsd'", EditText.class);

        target.ed_confirmPsd = Utils.findRequiredViewAsType(source, R.id.ed_confirmPsd, "field 'ed_confirmPsd'", EditText.class);


        // tv_code is bound twice, as a field above and as a click source here, through separate
        // lookups of the same id.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        // Each listener captures the constructor's target parameter, so it keeps forwarding clicks
        // until unbind removes it from its view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_code, "method 'onClick'");
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_phoneConfirm, "method 'onClick'");
        btnPhoneConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_pwdConfirm, "method 'onClick'");
        btnPwdConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPhoneOrPwdActivity target = this.target;
        // Throws on a second call because the target reference is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity; the listener fields below are
        // kept only so they can be detached here.
        target.tv_title = null;
        target.ll_modifyPhone = null;
        target.ed_phone = null;
        target.ed_code = null;
        target.tv_code = null;
        target.ll_modifyPsd = null;
        target.ed_oldPsd = null;
        target.ed_newPsd = null;
        target.ed_confirmPsd = null;


        // Removing the listeners drops the views' hold on the activity through the captured
        // target.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        btnPhoneConfirmView.setOnClickListener(null);
        btnPhoneConfirmView = null;
        btnPwdConfirmView.setOnClickListener(null);
        btnPwdConfirmView = null;
    }
}
