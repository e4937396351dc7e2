/*
 * Adds ready, shown and activity-class state to BasePromo. isReady is left to subclasses.
 * onPrepared, onDismissed and attach are empty hooks that subclasses override.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;

public abstract class InterstitialAdBase extends AdComponents.BasePromo {

    /**
     * Stays null until setActivityClass is called.
     */
    private Class<? extends Activity> activityClass;
    /**
     * Starts false; AdComponent.init sets it back to false when an ad is reset.
     */
    private boolean isShown = false;

    public InterstitialAdBase(Context context) {
        super(context);
    }

    public abstract boolean isReady();

    public void onPrepared(Activity promoActivity) {}

    public void onDismissed() {}

    @Override
    public void attach(Activity parent) {}

    public boolean isShown() {
        return isShown;
    }

    public void setShown(boolean value) {
        isShown = value;
    }

    public Class<? extends Activity> getActivityClass() { return activityClass; }

    public void setActivityClass(Class<? extends Activity> activityClass) {
        this.activityClass = activityClass;
    }
}
