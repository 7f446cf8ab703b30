package com.melmerex.www.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zenrarex.ricky.uav.show.R;

/**
 * The one loading dialog of a screen: a spinner with an optional line of text. It is made on the
 * first show and reused, so showing it again while it shows does not stack a second one.
 */
class LoadingDialog {

    private final Activity mActivity;
    private Dialog mDialog;
    private TextView mMessage;

    LoadingDialog(Activity activity) {
        mActivity = activity;
    }

    /**
     * Shows the dialog unless the activity is finishing or destroyed. An empty msg hides the text
     * line.
     */
    void show(boolean cancelable, String msg) {
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new Dialog(mActivity);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(R.layout.dialog_loading);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mMessage = mDialog.findViewById(R.id.tv_loading_message);
        }
        mMessage.setText(msg);
        mMessage.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(false);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * Dismisses the dialog if it shows; otherwise does nothing.
     */
    void hide() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
