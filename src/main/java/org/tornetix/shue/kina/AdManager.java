package org.tornetix.shue.kina;

import android.app.Activity;

/**
 * Makes the provider of each type of ad.
 */
public interface AdManager {

    /**
     * AdLoaderImpl returns null for a type it has no provider for.
     */
    AdComponents.ContextBase create(Activity activity, int type);
}
