package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Intent;

/**
 * The activity's ads: the activity hands its lifecycle on, and asks for overlays and banners.
 */
public interface ActivityCallbacks {

    void addListener(ActivityListener listener);

    void setFinished(boolean isFinished);

    /**
     * DelegateActivity calls this right after building the delegate and before
     * onCreateWithDelegate.
     */
    void onCreate();

    void onResume();

    void onNewIntent(Intent intent);

    void onBackPressed();

    void onPause();

    void onDestroy();

    void loadOverlay();

    void showOverlay();

    AdManager getAdManager();

    void showBannerInLayout(Activity activity, int viewId);
}
