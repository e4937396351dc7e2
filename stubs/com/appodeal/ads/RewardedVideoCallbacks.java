/*
 * Stand-in for Appodeal's rewarded video callbacks (the ad service can't be had here).
 */
package com.appodeal.ads;

public interface RewardedVideoCallbacks {
    void onRewardedVideoLoaded();

    void onRewardedVideoFailedToLoad();

    void onRewardedVideoShown();

    void onRewardedVideoFinished(int amount, String name);

    void onRewardedVideoClosed(boolean finished);
}
