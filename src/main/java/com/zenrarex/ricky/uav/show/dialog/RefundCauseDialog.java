/*
 * Lets the user pick a refund reason from five fixed options. Each option passes its own Chinese
 * reason text, not an index, to OnCauseListener and then closes the dialog. The close button and
 * touches outside dismiss it without a callback.
 */
package com.zenrarex.ricky.uav.show.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.zenrarex.ricky.uav.show.R;
import com.melmerex.www.base.BaseDialog;

public class RefundCauseDialog extends BaseDialog {

    private OnCauseListener listener;

    public RefundCauseDialog(Context context) {
        super(context);
    }

    @Override
    protected void setCustomView() {
        setContentView(R.layout.dialog_refund_cause);
        setCanceledOnTouchOutside(true);
        // Without a window the method returns before initView, leaving every option without a
        // listener.
        if (getWindow() == null) {
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.anim_popup);

        initView();
    }

    private void initView() {
        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        // Callers receive the display text itself, so any logic or request that uses the cause
        // depends on these exact strings; changing one changes what is passed on.
        findViewById(R.id.dialog_cause_1).setOnClickListener(v -> {
            if (null != listener) listener.onSelect("订单信息拍错了（规格等）");
            dismiss();
        });
        findViewById(R.id.dialog_cause_2).setOnClickListener(v -> {
            if (null != listener) listener.onSelect("我不想要了");
            dismiss();
        });
        findViewById(R.id.dialog_cause_3).setOnClickListener(v -> {
            if (null != listener) listener.onSelect("地址/电话信息填写错误");
            dismiss();
        });
        findViewById(R.id.dialog_cause_4).setOnClickListener(v -> {
            if (null != listener) listener.onSelect("缺货");
            dismiss();
        });
        findViewById(R.id.dialog_cause_5).setOnClickListener(v -> {
            if (null != listener) listener.onSelect("其他原因");
            dismiss();
        });
    }

    public interface OnCauseListener {
        void onSelect(String cause);
    }

    /**
     * Register before the user can tap; a tap with no listener still closes the dialog.
     */
    public void setOnCauseListener(OnCauseListener listener) {
        this.listener = listener;
    }
}
