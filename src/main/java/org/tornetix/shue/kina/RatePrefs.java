/*
 * Keeps a rated flag in the preferences; it reads false until markRated stores true.
 */
package org.tornetix.shue.kina;

import android.content.Context;

/**
 * Whether the user has rated the app.
 */
public class RatePrefs {

    private static final String RATED = "rated";

    public static boolean isRated(Context context) {
        return PrefsUtil.getPrefs(context).getBoolean(RATED, false);
    }

    public static void markRated(Context context) {
        PrefsUtil.putBoolean(context, RATED, true);
    }
}
