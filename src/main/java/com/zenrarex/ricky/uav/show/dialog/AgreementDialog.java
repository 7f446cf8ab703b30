/*
 * Shows the user and privacy agreement texts with clickable titles and keeps the agree button
 * disabled during a countdown. bindView fills the texts and caches both buttons, and bindListener
 * forwards taps to onUserListener. startConfirmTimer, which needs tv_confirm from bindView, drives
 * a one-second TimerHandler tick until the button is enabled.
 */
package com.zenrarex.ricky.uav.show.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenrarex.ricky.uav.show.R;
import com.melmerex.www.base.XDialog;
import com.melmerex.www.utils.DisplayUtils;

import java.lang.ref.WeakReference;

/**
 * 用户协议同意弹窗
 */
public class AgreementDialog extends XDialog {

    /**
     * Countdown value; each handled tick decrements it, and it ends at -1 after the button is
     * enabled.
     */
    private int second = 8;
    private TimerHandler handler;
    private TextView tv_confirm, tv_exit_app;
    private onUserListener onUserListener;

    /**
     * Holds the dialog only through a WeakReference, so queued delayed messages do not keep a
     * dismissed dialog reachable; once the reference is cleared, ticks do nothing.
     */
    private static class TimerHandler extends Handler {

        private WeakReference<AgreementDialog> weakReference;

        private TimerHandler(AgreementDialog dialog) {
            this.weakReference = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            AgreementDialog dialog = weakReference.get();
            if (null != dialog) {
                // Starting from 8, the ticks that show 8 down to 1 each queue the next tick one
                // second later and keep the button disabled. The ninth tick sees 0, enables the
                // button and queues nothing, so the countdown ends about eight seconds after
                // startConfirmTimer.
                if (dialog.second > 0) {
                    if (dialog.handler != null) {
                        dialog.handler.sendEmptyMessageDelayed(0, 1000);
                    } else {
                        // If the handler field is null, a new TimerHandler is created so the next
                        // tick is still queued.
                        dialog.handler = new TimerHandler(dialog);
                        dialog.handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    dialog.tv_confirm.setEnabled(false);
                    dialog.tv_confirm.setText("请先阅读协议，" + dialog.second + "秒后可点击");
                } else {
                    dialog.tv_confirm.setEnabled(true);
                    dialog.tv_confirm.setText("同意");
                    dialog.tv_confirm.setBackgroundResource(R.drawable.corner_99_bg_2d4899);
                }
                dialog.second--;
            }
        }
    }

    public AgreementDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_agreement;
    }

    @Override
    protected void bindView() {
        TextView tv_content1 = findViewById(R.id.tv_content1);
        TextView tv_content2 = findViewById(R.id.tv_content2);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_exit_app = findViewById(R.id.tv_exit_app);
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.app_agreement));
        ClickableSpan user_agreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onUserListener.onUserClick();
            }
        };
        ClickableSpan privacy_agreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onUserListener.onPrivacyClick();
            }
        };
        // Span ranges are fixed character offsets into R.string.app_agreement: 49–55 for the user
        // agreement and 56–62 for the privacy policy. Editing that string requires updating these
        // offsets, and an offset past its length makes setSpan throw.
        spannableString.setSpan(user_agreement, 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacy_agreement, 56, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099FF")), 49, 55, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099FF")), 56, 62, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content1.append(spannableString);
        // LinkMovementMethod routes taps on the text to the ClickableSpans; without it the titles
        // are colored but not clickable.
        tv_content1.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content2.setText(getContext().getString(R.string.app_contract));
    }

    @Override
    protected Drawable getBackDrawable() {
        GradientDrawable dr = new GradientDrawable();
        dr.setColor(Color.parseColor("#00000000"));
        dr.setCornerRadius(DisplayUtils.dp2px(4));
        return dr;
    }

    @Override
    protected void configAttrs(WindowManager.LayoutParams params, Window window, boolean bg) {
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.DialogCenterAnimations);
    }

    @Override
    protected void bindListener() {
        // Every callback here and in the spans calls onUserListener directly, so setOnUserListener
        // must be called before the user can tap.
        tv_confirm.setOnClickListener(v -> onUserListener.onAgreement());
        tv_exit_app.setOnClickListener(v -> onUserListener.onExitApp());
    }

    public void startConfirmTimer() {
        tv_confirm.setBackgroundResource(R.drawable.corner_99_bg_999999);
        tv_confirm.setText("请先阅读协议，" + second + "秒后可点击");
        handler = new TimerHandler(this);
        // The first tick runs without delay, so the starting count appears at once.
        handler.sendEmptyMessage(0);
    }

    public void release() {
        if (this.handler != null) {
            // Removing every queued tick stops the countdown where it is, and the button keeps its
            // current state.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    public interface onUserListener {
        /**
         * 用户协议点击事件
         */
        void onUserClick();

        /**
         * 隐私协议点击事件
         */
        void onPrivacyClick();

        /**
         * 同意协议
         */
        void onAgreement();

        /**
         * 退出应用
         */
        void onExitApp();
    }

    public void setOnUserListener(AgreementDialog.onUserListener listener) {
        this.onUserListener = listener;
    }

}
