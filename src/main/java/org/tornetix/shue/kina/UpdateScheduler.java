package org.tornetix.shue.kina;

import android.content.Context;

/**
 * Starts the update of the cross-promotion data when the device is online.
 */
public class UpdateScheduler {

    public static void schedule(Context context) {
        // Offline, nothing starts and nothing is queued for later.
        if (ConnectivityHelper.isOnline(context)) {
            SyncStarter.start(context);
        }
    }
}
