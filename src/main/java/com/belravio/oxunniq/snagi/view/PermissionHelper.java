package com.belravio.oxunniq.snagi.view;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for READ_PHONE_STATE, the runtime permission the app declares. The answer arrives in the
 * activity's onRequestPermissionsResult, which BaseActivity hands to onRequestPermissionsResult
 * here.
 */
public class PermissionHelper {
    private static final int REQUEST_CODE = 1024;
    /**
     * Holds one callback; a second request before the answer replaces the first, which is then
     * never called.
     */
    private static PermissionCallback pending;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Returns false when the permission is already granted (the callback is not called);
     * otherwise asks for it, returns true and later calls onGranted or onDenied.
     */
    public static boolean ensurePermission(Activity activity, PermissionCallback callback) {
        String permission = Manifest.permission.READ_PHONE_STATE;
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        pending = callback;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        return true;
    }

    /**
     * Calls the waiting callback with the answer to the request made by ensurePermission.
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Results with another request code, or with no waiting callback, are ignored.
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        // Cleared before the call, so the callback may ask again.
        PermissionCallback callback = pending;
        pending = null;
        // An empty result, as from a cancelled request, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
