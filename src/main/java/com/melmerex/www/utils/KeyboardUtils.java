package com.melmerex.www.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    /**
     * A gap between the window bottom and the visible frame above this many dp counts as an open
     * keyboard; smaller gaps are system bars.
     */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 150;

    private KeyboardUtils() {
    }

    /**
     * Opens the keyboard when it is closed and closes it when it is open. A non-null view gets the
     * focus first; a null view (e.g. after the bindings were cleared) only toggles.
     */
    @SuppressWarnings("deprecation")
    public static void toggleSoftInput(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * True when the visible frame of the window is smaller than the decor view by more than a
     * keyboard's height.
     */
    public static boolean isSoftInputVisible(Activity activity) {
        if (activity.getWindow() == null) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        int hidden = decorView.getBottom() - frame.bottom;
        return hidden > DisplayUtils.dp2px(KEYBOARD_MIN_HEIGHT_DP);
    }
}
