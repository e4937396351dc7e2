/*
 * Wraps the Appodeal SDK's rewarded and skippable video ads as a ConfiguredBase and reports their
 * events through config, the AdEventListener given at construction. Each SDK callback is forwarded
 * to one config method, and exceptions are printed rather than thrown back into the SDK. The
 * skipped flag ties the skippable callbacks together: it is cleared when the video is shown, set
 * when it finishes and checked on close, so onNoReward goes out only for a video closed before it
 * finished.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.appodeal.ads.SkippableVideoCallbacks;
import com.appodeal.ads.utils.Log;

public class AppodealRewardedAd extends AdComponents.ConfiguredBase implements RewardedVideoCallbacks, SkippableVideoCallbacks {
    /**
     * The single ad-type value passed to setAutoCache, cache, show and isLoaded, so those calls
     * all refer to the same ad.
     */
    private int adType = 128;
    private boolean skipped = false;
    public AppodealRewardedAd(Context context, AdEventListener config) {
        super(context, config);
    }
    @Override
    public void load() {
        // With auto-caching off, the explicit cache call below is the only load request, and
        // isReady stays false until it completes.
        Appodeal.setAutoCache(adType, false);
        Appodeal.confirm(2);
        Appodeal.setRewardedVideoCallbacks(this);
        UserSettingsHelper.apply(context, Appodeal.getUserSettings(context));
        Appodeal.setSkippableVideoCallbacks(this);
        // Casts context to Activity; this throws ClassCastException for any other Context.
        Appodeal.cache((Activity) context, adType);
        Appodeal.setTesting(testing);
        Appodeal.setLogLevel(testing  ? Log.LogLevel.verbose : Log.LogLevel.none);
        // getAppKey and testing are inherited from ConfiguredBase.
        Appodeal.initialize((Activity) context, getAppKey(), AppodealConfig.AD_TYPES);
    }
    @Override
    public void show(Activity activity) {
        Appodeal.show(activity, adType);
    }

    @Override
    public boolean isReady() {
        return Appodeal.isLoaded(adType);
    }

    @Override
    public void onRewardedVideoLoaded() {
        try {
            config.onAdLoaded(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoFailedToLoad() {
        try {
            config.onAdFailedToLoad(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoShown() {
        try {
            config.onAdShown(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoFinished(int amount, String name) {
        try {
            config.onRewarded(amount, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoClosed(boolean finished) {
        try {
            config.onAdClosed(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkippableVideoLoaded() {
        try {
            config.onAdLoaded(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkippableVideoFailedToLoad() {
        try {
            // A failed skippable load is reported as onNoReward, not as onAdFailedToLoad.
            config.onNoReward();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkippableVideoShown() {
        skipped = false;
        try {
            config.onAdShown(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkippableVideoFinished() {
        skipped = true;
        try {
            // Reports a reward with amount 0 and an empty name. RewardController treats this like
            // any reward and sets awaitingReward.
            config.onRewarded(0,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSkippableVideoClosed(boolean finished) {
        try {
            // skipped is true only if onSkippableVideoFinished ran since the last show. A video
            // closed before its end therefore sends onNoReward before onAdClosed, in that order.
            if (!skipped) config.onNoReward();
            config.onAdClosed(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
