/*
 * Answers whether a package is on the device by asking the PackageManager for its info and
 * treating NameNotFoundException as not installed.
 */
package com.zenrarex.ricky.uav.show.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Installed-app checks.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * True when the package is installed.
     */
    public static boolean isAPPInstall(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra details, because only whether the lookup succeeds matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
