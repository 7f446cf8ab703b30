package com.melmerex.www.utils;

import android.util.Log;

/**
 * Log output, only in debug builds.
 */
public class LogUtils {

    private LogUtils() {
    }

    /**
     * Error-level log of header followed by content.
     */
    public static void printE(String tag, String content, String header) {
        if (Utils.isApkDebug()) {
            Log.e(tag, header + content);
        }
    }
}
