package org.tornetix.shue.kina;

import android.app.Activity;

/**
 * What every ad is: it can be shown in an activity, and answers the type it was built for.
 */
public interface AdDisplay {

    void show(Activity activity);

    /**
     * Types follow the numbers in AdLoaderImpl, such as 2 for a banner.
     */
    int getType();

    void onActivityAttached(Activity activity);
}
