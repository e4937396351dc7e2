package org.tornetix.shue.kina;

import android.app.Activity;

public class InterstitialLoader {
	static void showInterstitial(final AdHost app) {
		try {
			final Activity activity = (Activity) app;
			AdComponent.Ad ad = app.getAdApplication().getAdsManager().createAd(activity, 11);
			ad.setListener(new AbstractAdListener() {
				@Override
				public void onAdLoaded(AdDisplay ad) throws Exception {
					if (ad != null) {
						if (!activity.isFinishing()) {
							ad.show(activity);
						}
					}
				}
			});
			AdComponent.Interstitial interstitialWrapper = (AdComponent.Interstitial) ad.getImplementation();
			interstitialWrapper.load();
		} catch (Exception e) {

		}
	}

}
