/*
 * Broadcast receiver that calls SyncStarter.start whenever a broadcast arrives while
 * ConnectivityHelper reports the device online. It does not check the intent's action, and a
 * broadcast that arrives while offline does nothing.
 */
package org.tornetix.shue.kina;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent pIntent) {
        if(ConnectivityHelper.isOnline(context)) {
            SyncStarter.start(context);
        }
    }

}
