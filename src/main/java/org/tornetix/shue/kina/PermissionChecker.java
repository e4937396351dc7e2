/*
 * Reports whether the app still lacks a permission its manifest requests. It reads the requested
 * permissions from the package info and checks each one for the caller or the app itself.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Checks that every permission the manifest asks for is granted.
 */
public class PermissionChecker {

    public boolean hasMissingPermission(Activity activity) throws PackageManager.NameNotFoundException {
        PackageInfo info = activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
        // The array can be null when nothing is requested; that case returns false.
        if (info.requestedPermissions != null) {
            for (String permission : info.requestedPermissions) {
                if (activity.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    // Stops at the first permission that is not granted.
                    return true;
                }
            }
        }
        return false;
    }
}
