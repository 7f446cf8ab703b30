package com.melmerex.www.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/**
 * Base of the plain dialogs. setCustomView runs in onCreate, that is on the first show(), so a
 * subclass may use the fields its constructor sets after super(context).
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCustomView();
    }

    /**
     * Sets the content view and the window look.
     */
    protected abstract void setCustomView();
}
