package org.tornetix.shue.kina;

import android.content.Context;

import com.android.crosspromote.model.App;

import java.util.Random;

/**
 * Picks one of the maker's other apps to promote.
 */
public class PromoAppSelector {

    private final Context context;
    private final Random random = new Random();

    public PromoAppSelector(Context context) {
        this.context = context;
    }

    /** A random app of the promoted ones; null when there is none. */
    public App pickRandomApp() {
        String[] packageNames = context.getResources().getStringArray(R.array.promo_apps);
        // nextInt(0) would throw, so an empty array answers null instead.
        if (packageNames.length == 0) {
            return null;
        }
        // Every listed package is equally likely; the array is read again on each call.
        return new App(packageNames[random.nextInt(packageNames.length)]);
    }
}
