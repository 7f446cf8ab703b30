package com.melmerex.www.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Holds the application context for the static helpers (toasts, network state, preferences).
 * The Application class sets it at start.
 */
public class Utils {

    private static Context sContext;

    private Utils() {
    }

    /**
     * Keeps the application context of the given context.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The application context, or null before init.
     */
    public static Context getContext() {
        return sContext;
    }

    /**
     * Reads the debuggable flag of the app's ApplicationInfo. Before init it returns false, so a
     * static initialiser that runs early does not throw.
     */
    public static boolean isApkDebug() {
        if (sContext == null) {
            return false;
        }
        ApplicationInfo info = sContext.getApplicationInfo();
        return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
