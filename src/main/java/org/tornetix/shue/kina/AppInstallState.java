package org.tornetix.shue.kina;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * How many of the promoted apps are installed, and how many are known.
 */
public class AppInstallState {

    private static int appCount;

    /** Counts the promoted apps that are installed; they become the known apps. */
    public static int getInstalledCount(Context context) {
        String[] packageNames = context.getResources().getStringArray(R.array.promo_apps);
        // appCount is set as a side effect, so getAppCount gives 0 until this has run once.
        appCount = packageNames.length;
        int installed = 0;
        for (String packageName : packageNames) {
            try {
                // Throws NameNotFoundException when the package is not installed; that is how
                // absence is detected.
                context.getPackageManager().getPackageInfo(packageName, 0);
                installed++;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return installed;
    }

    /** How many promoted apps the last count knew. */
    public static int getAppCount() {
        return appCount;
    }
}
