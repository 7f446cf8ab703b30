package com.melmerex.www.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog built in onCreate from getLayoutId, then bindView and bindListener, so the views exist
 * once show() returns. The window gets getBackDrawable as background, then configAttrs may edit
 * the window attributes, which are applied after it.
 */
public abstract class XDialog extends Dialog {

    public XDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        bindView();
        bindListener();
        Window window = getWindow();
        if (window != null) {
            Drawable background = getBackDrawable();
            if (background != null) {
                window.setBackgroundDrawable(background);
            }
            WindowManager.LayoutParams params = window.getAttributes();
            configAttrs(params, window, background != null);
            window.setAttributes(params);
        }
    }

    protected abstract int getLayoutId();

    /**
     * Looks up the views; runs right after setContentView.
     */
    protected abstract void bindView();

    /**
     * Sets the listeners; runs after bindView.
     */
    protected abstract void bindListener();

    /**
     * Window background; null keeps the theme's.
     */
    protected Drawable getBackDrawable() {
        return null;
    }

    /**
     * Hook to edit the window attributes before they are applied. bg tells whether
     * getBackDrawable gave a background.
     */
    protected void configAttrs(WindowManager.LayoutParams params, Window window, boolean bg) {
    }
}
