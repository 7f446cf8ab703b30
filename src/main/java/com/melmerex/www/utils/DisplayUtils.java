package com.melmerex.www.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Unit conversion.
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * dp to px, rounded. Uses the app's display metrics, or the system's before init.
     */
    public static int dp2px(float dp) {
        Context context = Utils.getContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return (int) (dp * resources.getDisplayMetrics().density + 0.5f);
    }
}
