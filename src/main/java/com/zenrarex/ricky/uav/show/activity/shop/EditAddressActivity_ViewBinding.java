/*
 * Binds EditAddressActivity's view fields and click handlers to views found under a root view, by
 * default the window's decor view, and releases them in unbind. Each required lookup throws an
 * exception naming the field or method if the id is missing or the view has the wrong type. The
 * three clickable views forward to target.onClick, which switches on the view id. These views are
 * kept in fields so unbind can detach their listeners.
 */
package com.zenrarex.ricky.uav.show.activity.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.ricky.uav.show.R;

public class EditAddressActivity_ViewBinding implements Unbinder {

    private EditAddressActivity target;
    private View tvInfoView;
    private View ivBackView;
    private View btnSaveView;

    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
        // tv_info is both a field and a click source, so it is looked up once with
        // findRequiredView and then cast, instead of using findRequiredViewAsType.
        View view = Utils.findRequiredView(source, R.id.tv_info, "field 'tv_info' and method 'onClick'");
        target.tv_info =Utils.castView(view,R.id.tv_info,"field 'tv_info'", TextView.class);
        tvInfoView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ed_detail = Utils.findRequiredViewAsType(source, R.id.ed_detail, "field 'ed_detail'", EditText.class);
        target.ed_postalCode = Utils.findRequiredViewAsType(source, R.id.ed_postalCode, "field 'ed_postalCode'", EditText.class);
        target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", EditText.class);
        target.ed_phone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'ed_phone'", EditText.class);
        target.checkbox_isDefault = Utils.findRequiredViewAsType(source, R.id.checkbox_isDefault, "field 'checkbox_isDefault'", CheckBox.class);

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
        btnSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Can be called only once: target is cleared first, so a second call throws. It nulls every
     * bound field and detaches each listener, so the views no longer hold a reference back to the
     * activity.
     */
    @Override
    public void unbind() {
        EditAddressActivity target = this.target;

        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_title=null;
        target.tv_top=null;
        target.tv_info=null;
        target.ed_detail=null;
        target.ed_postalCode=null;
        target.ed_name=null;
        target.ed_phone=null;
        target.checkbox_isDefault=null;

        tvInfoView.setOnClickListener(null);
        tvInfoView=null;
        ivBackView.setOnClickListener(null);
        ivBackView=null;
        btnSaveView.setOnClickListener(null);
        btnSaveView=null;
    }
}
