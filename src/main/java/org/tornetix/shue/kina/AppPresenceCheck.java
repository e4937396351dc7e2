/*
 * Passes when AppInstallState reports a nonzero app count; the context argument is not used.
 */
package org.tornetix.shue.kina;

import android.content.Context;

public final class AppPresenceCheck extends PermissionBase {

	public boolean check(Context ctx) {
        return hasInstalledApps();
    }

    private boolean hasInstalledApps() {
        return 0 != AppInstallState.getAppCount();
    }
}
