/*
 * Reports availability as true whenever AvailabilityCheck.getStatus returns a nonzero code; a zero
 * result means unavailable.
 */
package org.tornetix.shue.kina;

import android.content.Context;

public final class CrossPromoteAvailability extends PermissionBase{

    public boolean isAvailable(Context context) {
        return checkAvailability(context);
    }

    private boolean checkAvailability(final Context context) {
        int code = AvailabilityCheck.getStatus(context);
        return 0 != code;
    }
}
