/*
 * Callbacks an ad reports to, each declared to throw Exception, so a caller must catch it or pass
 * it on; loading and failure each come in more than one form, and AbstractAdListener sends two of
 * the load forms to one method.
 */
package org.tornetix.shue.kina;

/**
 * The one listener every ad reports its events to. Each event does nothing unless overridden.
 */
public interface AdEventListener {

    default void onLoaded(AdDisplay ad) throws Exception {
    }

    default void onFailed(AdDisplay ad) throws Exception {
    }

    default void onAdLoaded(AdDisplay ad) throws Exception {
    }

    default void onAdFailed(AdDisplay ad) throws Exception {
    }

    default void onAdFailedToLoad(AdDisplay ad) throws Exception {
    }

    default void onAdClosed(AdDisplay ad) throws Exception {
    }

    default void onAdClicked(AdDisplay ad) throws Exception {
    }

    default void onAdShown(AdDisplay ad) throws Exception {
    }

    default void onAdFinished(AdDisplay ad) throws Exception {
    }

    /**
     * Carries the amount and the name of the reward given.
     */
    default void onRewarded(int amount, String name) throws Exception {
    }

    default void onNoReward() throws Exception {
    }
}
