package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.android.mogli.boost.receiver.ActivityFinisher;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles advert events.
 * Allows easy integration of adverts by Activities.
 * ActivityDelegate proxies some of the Activity methods, to get event callbacks from the Activity.
 * The Activity implements onCreate etc, and then passes through to this object. The event handling logic
 * is then in the delegate class.
 */
public final class ActivityDelegate implements ActivityCallbacks {
    private Activity activity;
    private AdComponents.AdComponent interstitialAd;
    private AdComponents.AdComponent exitAd;
    private AdManager adFactory;
    private AdComponents.SimpleBase bannerView;
    private AdComponents.AdComponent overlayAd;
    private List<ActivityListener> listeners = new ArrayList<ActivityListener>(2);
    private boolean finished = false;
    private boolean overlayShown = false;

    /**
     * adFactory stays null when the ad classes cannot be loaded, and every later load then fails
     * inside its own try block. No listener is registered yet at this point, so this dispatch
     * reaches none; onCreate dispatches the same extras again.
     */
    public ActivityDelegate(Activity activity, Bundle savedInstanceState) {
        this.activity = activity;
        try {
            // the ad classes may be missing, in which case no ads are loaded
            this.adFactory = new AdLoaderImpl();
        } catch (NoClassDefFoundError e) {
            //ignore
        }
        Intent intent = activity.getIntent();
        onNewIntent(intent);
    }

    @Override
    public void addListener(ActivityListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Indicates that ads should no longer be shown.
     *
     * @param isFinished true if no more promos should be shown by the delegate to this activity.
     */
    @Override
    public void setFinished(boolean isFinished) {
        this.finished = isFinished;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        // Runs first so a missing permission finishes the activity, but the rest of onCreate still
        // runs afterwards.
        finishIfBlocked();
        try {
            // NoClassDefFoundError is caught because the receiver class may be absent at runtime;
            // registration is then skipped.
            ActivityFinisher.registerActivity(activity);
        } catch (NoClassDefFoundError e) {
            // graceful failure - we might not have finish receiver available
        }
        Bundle extras = activity.getIntent().getExtras();
        dispatchExtras(extras);
        // The first instance only calls update, and a fresh instance on the application context
        // reads the state. Ads load only when the delegate is not finished and the countdown is
        // not running.
        new WeeklyCountdown(activity).update();
        WeeklyCountdown weeklyCountdown =
                new WeeklyCountdown(activity.getApplicationContext());
        if (!finished && !weeklyCountdown.isRunning()) {
            loadOverlayAd();
            loadExitAd();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        // Interstitial and exit ads resume only while not finished; overlay and banner resume
        // regardless.
        if (interstitialAd != null && !finished) {
            interstitialAd.resume();
        }
        if (exitAd != null && !finished) {
            exitAd.resume();
        }
        if (overlayAd != null) {
            overlayAd.resume();
        }
        if (bannerView != null) {
            bannerView.resume();
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onNewIntent(Intent intent) {
        dispatchExtras(intent.getExtras());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBackPressed() {
        // With a positive promptWithExitTime and an exit ad, back shows the ad if it is ready, and
        // its onClosed listener then finishes the activity. A not-ready ad or any exception
        // finishes at once.
        if (finished) {
            activity.finish();
        } else if (activity.getResources().getInteger(R.integer.promptWithExitTime) > 0
                && exitAd != null) {
            try {
                if (exitAd.isReady() && activity != null && !activity.isFinishing()) {
                    exitAd.show(activity);
                } else {
                    activity.finish();
                }
            } catch (Exception e) {
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        // Every component pauses whether or not the delegate is finished, unlike onResume.
        if (interstitialAd != null) {
            interstitialAd.pause();
        }
        if (exitAd != null) {
            exitAd.pause();
        }
        if (overlayAd != null) {
            overlayAd.pause();
        }
        if (bannerView != null) {
            bannerView.pause();
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (exitAd != null) {
            exitAd.destroy();
        }
        if (overlayAd != null) {
            overlayAd.destroy();
        }
    }

    /**
     * Send event to all registered listeners.
     * @param event the event to send
     */
    private void dispatchEvent(Enum event) {
        // Null listeners are skipped; the others get the event in registration order.
        for (ActivityListener listener : listeners) {
            if (listener != null) {
                listener.onActivityEvent(event);
            }
        }
    }

    /**
     * Dispatches any intent extras to listeners.
     * @param extras
     */
    private void dispatchExtras(Bundle extras) {
        // Only the int extra "rci" is used, and it is mapped to an event through EventType.fromId.
        if (extras != null && extras.containsKey("rci")) {
            Enum eventType = EventType.fromId(extras.getInt("rci"));
            dispatchEvent(eventType);
        }
    }

    /**
     * Loads a condition based prompt to exit the app.
     */
    private void loadExitAd() {
        // Uses ad type 0. A failure before build, including a null adFactory, leaves exitAd null,
        // so back just finishes.
        if (finished) {
            return;
        }
        try {
            AdComponents.ContextBase provider = adFactory.create(activity, 0);
            // Closing the exit ad finishes the activity, completing the back press it interrupted.
            provider.setListener(new AbstractAdListener() {
                @Override
                public void onClosed(AdDisplay display) {
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
            exitAd = (AdComponents.AdComponent) provider.build();
            exitAd.init();
            exitAd.load();
        } catch (Exception e) {
        }
    }

    /**
     * Loads an overlay ad and shows it once it is ready.
     */
    private void loadOverlayAd() {
        if (finished) {
            return;
        }
        try {
            // Type 5 is passed to both create and setAdType. The listener shows the ad on every
            // event while the activity is not finishing.
            AdComponents.ContextBase provider = adFactory.create(activity, 5);
            assert provider != null;
            provider.setListener(new AbstractAdListener() {
                @Override
                public void onEvent(AdDisplay display) throws Exception {
                        if (display != null && activity != null && !activity.isFinishing()) {
                            display.show(activity);
                        }
                }
            });
            provider.setAdType(5);
            interstitialAd = (AdComponents.AdComponent) provider.build();
            interstitialAd.load();
        } catch (Exception e) {
        }
    }

    /**
     * Loads an overlay ad without showing it.
     */
    @Override
    public void loadOverlay() {
        try {
            // Any previous overlay is destroyed before it is replaced. No listener is set, so the
            // loaded ad is not shown here.
            AdComponents.ContextBase provider = adFactory.create(activity, 6);
            provider.setAdType(6);
            if (overlayAd != null) {
                overlayAd.destroy();
            }
            overlayAd = (AdComponents.AdComponent) provider.build();
            overlayAd.load();
        } catch (Exception e) {
        }
    }

    /**
     * Loads an overlay ad and shows it once, when it is ready.
     */
    @Override
    public void showOverlay() {
        try {
            // Reset before building so the new ad is shown at most once, however many events its
            // listener receives.
            overlayShown = false;
            AdComponents.ContextBase provider = adFactory.create(activity, 6);
            provider.setListener(new AbstractAdListener() {
                @Override
                public void onEvent(AdDisplay display) throws Exception {
                    if (display != null && activity != null && !activity.isFinishing()) {
                        if (!overlayShown) {
                            display.show(activity);
                            overlayShown = true;
                        }
                    }
                }
            });
            if (overlayAd != null) {
                overlayAd.destroy();
            }
            overlayAd = (AdComponents.AdComponent) provider.build();
            overlayAd.load();
        } catch (Exception e) {
        }
    }


    /**
     * Convenience method for access to the adFactory.
     *
     * @return
     */
    @Override
    public AdManager getAdManager() {
        return this.adFactory;
    }

    /**
     * Finishes the activity when a permission is missing, and also when the check itself throws.
     */
    private void finishIfBlocked() {
        try {
            if (activity != null && new PermissionChecker().hasMissingPermission(activity)) {
                activity.finish();
            }
        } catch (Exception e) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Adds a banner to the given view, in the given activity.
     * @param activity
     * @param viewId id of a RelativeLayout object
     */
    @Override
    public void showBannerInLayout(Activity activity, int viewId) {
        showBannerInLayout(activity, viewId, false);
    }

    /**
     * Adds a banner into the given viewgroup.
     *
     * @param activity the owning Activity
     * @param containerId id of the containing view group.
     * @param top       true to insert the banner as the first child, false to append it.
     */
    public void showBannerInLayout(final Activity activity, int containerId, boolean top) {
        try {
            // The container must be a RelativeLayout, or the cast throws and no banner is added.
            // Its children are removed first, so the banner is left as the only child.
            final RelativeLayout contentView = (RelativeLayout) activity.findViewById(containerId);
            AdComponents.ContextBase provider = getAdManager().create(activity, 2);
            provider.setListener(new AbstractAdListener() {
                @Override
                public void onEvent(AdDisplay display) throws Exception {
                    display.show(activity);
                }
            });
            bannerView = (AdComponents.SimpleBase) provider.build();
            contentView.removeAllViews();
            // Index 0 inserts the banner first; -1 appends it.
            contentView.addView(bannerView.getView(), top ? 0 : -1, bannerView.getLayoutParams());
        } catch (Exception e) {
            //we just won't have a banner, graceful failure
        }
    }
}
