/*
 * Reports availability as true whenever ServiceChecker.getStatus returns any nonzero code for the
 * given context.
 */
package org.tornetix.shue.kina;

import android.content.Context;

public class AdAvailabilityChecker extends PermissionBase {

    public boolean isAvailable(Context context) {
        return checkAvailability(context);
    }

    private boolean checkAvailability(final Context context) {
        return ServiceChecker.getStatus(context) != 0;
    }
}
