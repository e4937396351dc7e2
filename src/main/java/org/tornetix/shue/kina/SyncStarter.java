package org.tornetix.shue.kina;

import android.content.Context;

/**
 * Refreshes the cross-promotion data: loads a promoted app in the background, so that it is ready offline.
 */
public class SyncStarter {

    public static void start(Context context) {
        final AppSource source = new AppSource(context);
        final PromoAppSelector selector = new PromoAppSelector(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread. pickRandomApp hands null to fetchApp when no app is
                // listed.
                source.fetchApp(selector.pickRandomApp());
            }
        }).start();
    }
}
