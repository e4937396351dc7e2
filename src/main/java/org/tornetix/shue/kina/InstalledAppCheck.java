/*
 * Passes when AppInstallState reports a nonzero installed count for the given context.
 */
package org.tornetix.shue.kina;

import android.content.Context;

public final class InstalledAppCheck extends PermissionBase {

    public boolean check(Context ctx) {
        return hasInstalledPackage(ctx);
    }

    private boolean hasInstalledPackage(Context ctx) {
        return 0 != AppInstallState.getInstalledCount(ctx);
    }
}
