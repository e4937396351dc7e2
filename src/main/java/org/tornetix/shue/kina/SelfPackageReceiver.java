/*
 * Schedules an update through UpdateScheduler only for broadcasts whose intent explicitly names
 * this app's own package; intents without a package are ignored.
 */
package org.tornetix.shue.kina;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class SelfPackageReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getPackage();
        if (packageName == null) return;

        if (packageName.equals(context.getPackageName())) {
            UpdateScheduler.schedule(context);
        }
    }
}
