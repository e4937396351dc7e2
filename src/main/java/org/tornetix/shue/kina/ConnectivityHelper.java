/*
 * Tells whether the device has an active network that is connected.
 */
package org.tornetix.shue.kina;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityHelper {

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return network != null && network.isConnected();
    }
}
