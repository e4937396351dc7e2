package org.tornetix.shue.kina;

/**
 * An ad listener that hands "loaded" on to {@link #onEvent} and "closed" on to {@link #onClosed}.
 */
public abstract class AbstractAdListener implements AdEventListener {

    /**
     * Called for both onLoaded and onAdLoaded, so a subclass overriding it sees either event.
     */
    public void onEvent(AdDisplay display) throws Exception {
    }

    /**
     * Called for onAdClosed; does nothing unless overridden.
     */
    public void onClosed(AdDisplay display) throws Exception {
    }

    @Override
    public void onLoaded(AdDisplay ad) throws Exception {
        onEvent(ad);
    }

    @Override
    public void onAdLoaded(AdDisplay ad) throws Exception {
        onEvent(ad);
    }

    @Override
    public void onAdClosed(AdDisplay ad) throws Exception {
        onClosed(ad);
    }
}
