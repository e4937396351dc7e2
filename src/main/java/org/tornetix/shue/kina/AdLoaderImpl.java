/*
 * Turns an ad type number into a new provider bound to the activity, and stamps the type on it;
 * several types share one provider class.
 */
package org.tornetix.shue.kina;

import android.app.Activity;

/**
 * The app's ad factory: 0 exit ad, 2 banner, 5 and 6 overlays, 7 rewarded video, 8 native ads,
 * 11 interstitial.
 */
public class AdLoaderImpl implements AdManager {

    @Override
    public AdComponents.ContextBase create(Activity activity, int type) {
        AdComponents.ContextBase provider;
        switch (type) {
            case 0:
            case 11:
                provider = new AdProviders.InterstitialAdProvider(activity);
                break;
            case 2:
                provider = new AdProviders.BannerProvider(activity);
                break;
            case 5:
            case 6:
                provider = new AdProviders.FullScreenProvider(activity);
                break;
            case 7:
                provider = new AdProviders.RewardedVideoProvider(activity);
                break;
            case 8:
                provider = new AdProviders.NativeProvider(activity);
                break;
            // Any other number, such as 1, 3, 4, 9 or 10, gets no provider and yields null, so
            // callers must check for it.
            default:
                return null;
        }
        // Types 0 and 11 both become interstitial providers, and only this stamped type tells them
        // apart.
        provider.setAdType(type);
        return provider;
    }
}
