/*
 * Loads and shows one interstitial for a host that must also be an Activity. It asks the host's ad
 * manager for provider type 11, shows the ad once loaded unless the activity is finishing, and
 * swallows any exception, so a failure just means no ad.
 */
package org.tornetix.shue.kina;

import android.app.Activity;

public class InterstitialLoader {
	static void showInterstitial(final AdHost app) {
		try {
			final Activity activity = (Activity) app;
			AdComponents.ContextBase provider = app.getAdApplication().getAdManager().create(activity, 11);
			provider.setListener(new AbstractAdListener() {
				@Override
				public void onAdLoaded(AdDisplay ad) throws Exception {
					if (ad != null) {
						if (!activity.isFinishing()) {
							ad.show(activity);
						}
					}
				}
			});
			AdComponents.AdComponent interstitialWrapper = (AdComponents.AdComponent) provider.build();
			interstitialWrapper.load();
		} catch (Exception e) {

		}
	}

}
