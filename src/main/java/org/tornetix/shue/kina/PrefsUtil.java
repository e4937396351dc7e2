/*
 * Static helpers over the default shared preferences; writes go through apply, so they are
 * committed asynchronously.
 */
package org.tornetix.shue.kina;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsUtil {

	public static void putBoolean(Context ctx, String key,final boolean value){
		getPrefs(ctx).edit().putBoolean(key, value).apply();
	}
	
	public static void putInt(Context ctx, String key,final int value){
		getPrefs(ctx).edit().putInt(key, value).apply();
	}

	/**
	 * An absent key counts as 0, so the first call stores and returns 1.
	 */
	public static int incrementCounter(Context ctx, String key){
		final int value = getPrefs(ctx).getInt(key, 0) + 1;
		putInt(ctx, key, value);
		return value;
	}
	
	public static SharedPreferences getPrefs(Context ctx){
		return PreferenceManager.getDefaultSharedPreferences(ctx);
	}
	
}
