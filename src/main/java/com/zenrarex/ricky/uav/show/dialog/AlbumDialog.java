/*
 * Offers a choice between taking a photo and picking from the album. The camera row reports 0 and
 * the album row reports 1 to OnMediaSelectListener, then the dialog closes; cancel closes it
 * without a callback.
 */
package com.zenrarex.ricky.uav.show.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrarex.ricky.uav.show.R;
import com.melmerex.www.base.BaseDialog;

public class AlbumDialog extends BaseDialog {

    private OnMediaSelectListener listener;

    public AlbumDialog(Context context) {
        super(context);
    }

    @Override
    protected void setCustomView() {
        setContentView(R.layout.dialog_select_album);
        setCanceledOnTouchOutside(true);
        // Returning here skips initView, so no option responds to taps.
        if (getWindow() == null) {
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.anim_popup);

        initView();
    }

    /**
     * The camera row's label is set in code, overriding whatever text the layout gives it.
     */
    private void initView() {
        ((TextView) findViewById(R.id.dialog_camera)).setText("拍照");
        findViewById(R.id.dialog_camera).setOnClickListener(v -> {
            // A selection is reported only when a listener is set, but the dialog closes either
            // way.
            if (null != listener) listener.onSelect(0);
            dismiss();
        });
        findViewById(R.id.dialog_album).setOnClickListener(v -> {
            if (null != listener) listener.onSelect(1);
            dismiss();
        });

        findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnMediaSelectListener(OnMediaSelectListener listener) {
        this.listener = listener;
    }

    public interface OnMediaSelectListener {
        void onSelect(int position);
    }
}
