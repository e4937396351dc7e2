/*
 * Runs the flow that unlocks SoundItem entries in exchange for a rewarded video. loadAd gets a
 * type-7 ViewHost from the delegate's ad manager, registers this controller as its listener and
 * loads the ad it creates. awaitingReward is set by onRewarded and cleared by onNoReward or
 * onAdLoaded. When the ad then closes or finishes with the flag set, the next item is unlocked and
 * the adapter refreshed; 500 ms later a dialog shows the unlocked icon and reloads the ad if items
 * stay locked. resume, pause and release pass lifecycle calls to the current ad when there is one.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.os.Handler;

public class RewardController  implements AdEventListener, ItemClickListener<SoundItem> {
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the controller, and
     * the delayed dialog runs on that thread.
     */
    private Handler handler = new Handler();
    private AdComponents.ConfiguredBase currentAd;
    private final ActivityCallbacks delegate;
    private UnlockStore<SoundItem> unlockStore;
    private Activity activity;
    private BaseItemAdapter adapter;
    private boolean awaitingReward;
    public RewardController(Activity activity, ActivityCallbacks delegate, BaseItemAdapter adapter, UnlockStore<SoundItem> unlockStore) {
        this.activity = activity;
        this.delegate = delegate;
        this.adapter = adapter;
        this.unlockStore = unlockStore;
    }
    public void loadAd() {
        try {
            // A wrong host type throws ClassCastException. The catch below only prints it, so
            // currentAd keeps its earlier value, which is null on a first call.
            AdComponents.ViewHost host = (AdComponents.ViewHost) delegate.getAdManager().create(activity, 7);
            host.setConfig(this);
            currentAd = host.createView();
            currentAd.load();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewarded(int amount, String name) throws Exception {
        awaitingReward = true;
    }
    @Override
    public void onNoReward() throws Exception {
        awaitingReward = false;
    }
    @Override
    public void onAdClosed(AdDisplay ad) throws Exception {
        handleAdClosed(ad);
    }
    private void handleAdClosed(AdDisplay ad) {
        // onAdClosed and onAdFinished both lead here. Clearing the flag first makes the second
        // call do nothing, so one video unlocks at most one item.
        if (awaitingReward && ad.getType() == 7) {
            awaitingReward = false;
            UnlockStore.unlockNext(activity);
            if (UnlockStore.hasNewUnlock(activity)) {
                final SoundItem item = unlockStore.getLastUnlocked();
                // The store is updated before this refresh, so the adapter receives the list that
                // includes the new unlock.
                adapter.setItems(UnlockStore.getItems(activity));
                adapter.notifyDataSetChanged();
                ShowCounter.incrementCounter(activity);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AlertDialogs.showCustomAlert(activity, item.getIcon(), new AlertDialogs.DialogCallback() {
                            @Override
                            public void onConfirm() {
                                if (UnlockStore.hasLockedItems(activity)) {
                                    // Reloads the same ad object for the next unlock, but only
                                    // while some items are still locked.
                                    currentAd.load();
                                }
                            }
                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                }, 500);
            }
        }

    }

    @Override
    public void onAdFailedToLoad(AdDisplay ad) throws Exception {

    }

    @Override
    public void onAdFinished(AdDisplay ad) throws Exception {
        handleAdClosed(ad);
    }

    @Override
    public void onAdLoaded(AdDisplay ad) throws Exception {
        if (ad instanceof AdComponents.ConfiguredBase) {
            // A fresh load clears any reward flag left from an earlier video.
            awaitingReward = false;
        }
    }

    @Override
    public void onAdShown(AdDisplay ad) throws Exception {

    }
    @Override
    public void onItemClick(int position, SoundItem item, boolean isLocked) {
        if (isLocked) {
            // currentAd is passed as it stands, which may be null if loadAd was never called or
            // failed early.
            AlertDialogs.showIntroIfFirstRun(activity, new AlertDialogs.DialogCallback() {
                @Override
                public void onConfirm() {

                }

                @Override
                public void onCancel() {

                }
            }, currentAd);
        }
    }
    public void resume() {
        if (currentAd != null) {
            currentAd.resume();
        }
    }
    public void pause() {
        if (currentAd != null) {
            currentAd.pause();
        }
    }
    public void release() {
        if (currentAd != null) {
            currentAd.destroy();
        }
    }
}
