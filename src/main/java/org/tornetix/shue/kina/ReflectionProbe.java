/*
 * Passes when this class declares a field with the name held in probeField; a NoSuchFieldException
 * counts as missing and makes check return false.
 */
package org.tornetix.shue.kina;

import android.content.Context;

public final class ReflectionProbe extends PermissionBase {

    private static String probeField = "OBF";

	public boolean check(Context ctx) {
		return !isProbeFieldMissing();

	}
	
	public boolean isProbeFieldMissing(){
		try {
			return (null == getClass().getDeclaredField(probeField));
		} catch (NoSuchFieldException e) {
			return true;
		}
	}

}
