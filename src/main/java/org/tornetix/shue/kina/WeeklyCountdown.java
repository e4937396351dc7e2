package org.tornetix.shue.kina;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The ad-free first week: it runs for seven days from the first launch.
 */
public class WeeklyCountdown {

    private static final String FIRST_LAUNCH = "first_launch";
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; the L keeps the product a long.
     */
    private static final long WEEK_MS = 7L * 24 * 60 * 60 * 1000;

    private final SharedPreferences prefs;

    public WeeklyCountdown(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Stamps the first launch, once. */
    public void update() {
        // The presence check keeps later launches from moving the start.
        if (!prefs.contains(FIRST_LAUNCH)) {
            prefs.edit().putLong(FIRST_LAUNCH, System.currentTimeMillis()).apply();
        }
    }

    public boolean isRunning() {
        // Before update runs, the default of 0 ends the week 604,800,000 ms after the epoch, so
        // this answers false.
        return System.currentTimeMillis() < prefs.getLong(FIRST_LAUNCH, 0) + WEEK_MS;
    }
}
