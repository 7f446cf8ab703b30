/*
 * Shows a shipment's carrier name and tracking number, with a close button and a copy button. Copy
 * writes only the tracking number to the system clipboard as plain text, confirms with a toast and
 * closes. If the clipboard service is unavailable, it shows a failure toast and stays open.
 */
package com.zenrarex.ricky.uav.show.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrarex.ricky.uav.show.R;
import com.melmerex.www.base.BaseDialog;
import com.melmerex.www.utils.ToastUtils;

public class LogisticsDialog extends BaseDialog {

    /**
     * Kept to look up the clipboard service when copy is tapped.
     */
    private Context mContext;
    private String company, num;

    public LogisticsDialog(Context context, String company, String num) {
        super(context);
        mContext = context;
        this.company = company;
        this.num = num;
    }

    @Override
    protected void setCustomView() {
        setContentView(R.layout.dialog_logistics);
        setCanceledOnTouchOutside(true);
        // With no window, initView is skipped, so the company and number are never shown and
        // neither button works.
        if (getWindow() == null) {
            return;
        }
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        initView();
    }

    private void initView() {
        TextView dialogCompany = findViewById(R.id.dialog_company);
        TextView dialogNum = findViewById(R.id.dialog_num);

        dialogCompany.setText(company);
        dialogNum.setText(num);

        findViewById(R.id.dialog_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.dialog_copy).setOnClickListener(v -> {
            ClipboardManager manager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            if (null == manager) {
                ToastUtils.showShort("复制失败，请重试！");
            } else {
                // "Label" is only the clip's descriptive label; the content that gets pasted is
                // num.
                ClipData data = ClipData.newPlainText("Label", num);
                manager.setPrimaryClip(data);
                ToastUtils.showShort("已复制到粘贴板");
                dismiss();
            }
        });
    }

}
