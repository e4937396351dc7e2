/*
 * Stand-in for the Appodeal ad service, which can't be had here.
 * Caching reports "loaded" while the device is online, "failed to load" otherwise;
 * showing a loaded rewarded video reports it shown, finished with a reward of 1, and closed.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.appodeal.ads.utils.Log;

public class Appodeal {

    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static SkippableVideoCallbacks skippableVideoCallbacks;
    private static final UserSettings userSettings = new UserSettings();
    private static int loadedTypes;

    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void confirm(int adTypes) {
    }

    public static void setTesting(boolean testing) {
    }

    public static void setLogLevel(Log.LogLevel logLevel) {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setSkippableVideoCallbacks(SkippableVideoCallbacks callbacks) {
        skippableVideoCallbacks = callbacks;
    }

    public static UserSettings getUserSettings(Context context) {
        return userSettings;
    }

    /**
     * The result is decided at once from the active network, and the rewarded callbacks are called
     * before this returns, whatever types are asked for; the real SDK loads over the network and
     * reports later.
     */
    public static void cache(Activity activity, int adTypes) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            loadedTypes |= adTypes;
            rewardedVideoCallbacks.onRewardedVideoLoaded();
        } else {
            loadedTypes &= ~adTypes;
            rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
        }
    }

    public static boolean isLoaded(int adTypes) {
        return (loadedTypes & adTypes) != 0;
    }

    /**
     * Also synchronous, and nothing is displayed.
     */
    public static void show(Activity activity, int adTypes) {
        if (isLoaded(adTypes)) {
            loadedTypes &= ~adTypes;
            rewardedVideoCallbacks.onRewardedVideoShown();
            rewardedVideoCallbacks.onRewardedVideoFinished(1, "");
            rewardedVideoCallbacks.onRewardedVideoClosed(true);
        }
    }
}
