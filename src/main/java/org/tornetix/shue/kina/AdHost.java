package org.tornetix.shue.kina;

/**
 * An activity that holds ads.
 */
public interface AdHost {

    /**
     * DelegateActivity returns its ActivityDelegate, which is null until its onCreate has run.
     */
    ActivityCallbacks getAdApplication();
}
