package org.tornetix.shue.kina;

import android.content.Context;

/**
 * Whether cross-promotion is on (a setting whose default is a resource) and has apps.
 */
public class AvailabilityCheck {

    /** @return how many apps are promoted; 0 when cross-promotion is off. */
    public static int getStatus(Context context) {
        // A stored cp_enable preference wins; the resource bool is only the default.
        boolean enabled = PrefsUtil.getPrefs(context).getBoolean("cp_enable", context.getResources().getBoolean(R.bool.cp_enable));
        return enabled ? context.getResources().getStringArray(R.array.promo_apps).length : 0;
    }
}
