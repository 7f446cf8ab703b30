// Stand-in for XXPermissions' XXPermissions (com.hjq.permissions): runtime permission requests.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the permissions with Android's own check. All granted: onGranted(list, true) at once.
 * Otherwise the system asks the user (the context is the app's FragmentActivity) and onGranted
 * gets the ones allowed, if any.
 */
public final class XXPermissions {

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        mPermissions.add(permission);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionFragment.request((FragmentActivity) mContext, mPermissions, callback);
                return;
            }
        }
        callback.onGranted(mPermissions, true);
    }
}
