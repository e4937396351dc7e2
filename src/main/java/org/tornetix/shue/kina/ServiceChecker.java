package org.tornetix.shue.kina;

import android.content.Context;

/**
 * Whether the ad service can be reached.
 */
public class ServiceChecker {

    /** @return 1 when online, else 0. */
    public static int getStatus(Context context) {
        // Reports connectivity only; the ad service itself is not contacted.
        return ConnectivityHelper.isOnline(context) ? 1 : 0;
    }
}
