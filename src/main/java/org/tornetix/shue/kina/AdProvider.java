/*
 * Abstract base for ad providers. It keeps the context, limit, listeners, activity class and an ad
 * type, and build turns the subclass's createAd result into a configured ad. When that result is a
 * BaseAdItem, build stamps it with the stored type and with the unit id from getUnitId; any other
 * AdDisplay passes through untouched.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public abstract class AdProvider<AdType extends BaseAdItem> {
	protected Context context;
	protected int limit;
	protected AdEventListener settings;
	protected AdEventListener adListener;
	/**
	 * Stays -1 until setAdType is called, and build passes it as is, so an unset type reaches the
	 * item as -1.
	 */
	private int adType = -1;
	
	protected boolean enabled;
	public void setLimit(int limit) {
		this.limit=limit;
	}
 
	private Class<? extends Activity> activityClass;

	public AdProvider(Context context) {
		super();
		this.context = context;
	}

	public void setSettings(AdEventListener settings) {
		this.settings = settings;
	}
	
	@Deprecated
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Reads the preference named resName from the default shared preferences, falls back to the
	 * resource text when the key is absent, and trims the result.
	 */
	private  String getPrefString(String resName,int resId){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
       return prefs.getString(resName, context.getString(resId)).trim();
    }

	private String getFallbackString(String resName,int resId){
		// stored preferences are ignored, the resource value is used directly
		return getResourceString(resId);
    }
	
	protected String getResourceString(int resId){
		return context.getString(resId).trim();
	}
	
	/**
	 * Subclasses get the trimmed resource text; resName plays no part in the result.
	 */
	protected String getStringSetting(String resName,int resId){
		return getFallbackString(resName, resId);
		
	}
	
	public Class<? extends Activity> getActivityClass() {
		return activityClass;
	}

	public void setActivityClass(Class<? extends Activity> activityClass) {
		this.activityClass = activityClass;
	}

	protected abstract String getUnitId();

	
	public abstract AdDisplay createAd();

	public void setListener(AdEventListener listener) {
		this.adListener = listener;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	/** Creates the ad, for this provider's type and unit. */
	public AdDisplay build() {
		AdDisplay ad = createAd();
		if (ad instanceof BaseAdItem) {
			((BaseAdItem) ad).setItemType(adType);
			((BaseAdItem) ad).setPlacementId(getUnitId());
		}
		return ad;
	}

}
