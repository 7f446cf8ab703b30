// Part of the XXPermissions stand-in (com.hjq.permissions): a view-less fragment that receives the permission answer.
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system for the missing permissions and passes the answer to the callback, then
 * removes itself. Recreated without a callback (after a configuration change) it only removes
 * itself.
 */
public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 1;

    private List<String> mGranted;
    private List<String> mAsked;
    private OnPermissionCallback mCallback;

    static void request(FragmentActivity activity, List<String> granted, List<String> asked, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mGranted = granted;
        fragment.mAsked = asked;
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) {
            removeSelf();
            return;
        }
        requestPermissions(mAsked.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        OnPermissionCallback callback = mCallback;
        mCallback = null;
        removeSelf();
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>(mGranted);
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (int i = 0; i < mAsked.size(); i++) {
            String permission = mAsked.get(i);
            if (i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
                if (i < grantResults.length && !shouldShowRequestPermissionRationale(permission)) {
                    never = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, never);
        }
    }

    private void removeSelf() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
