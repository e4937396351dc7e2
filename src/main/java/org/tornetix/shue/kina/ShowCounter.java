/*
 * Increments an integer counter in the default shared preferences, starting from 0; apply writes
 * the change asynchronously.
 */
package org.tornetix.shue.kina;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ShowCounter {

    public static void incrementCounter(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        int full_ad_show_count = settings.getInt("drvuc", 0);
        settings.edit().putInt("drvuc", full_ad_show_count + 1).apply();
    }
}
