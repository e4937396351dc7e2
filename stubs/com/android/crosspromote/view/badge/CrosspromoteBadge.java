/*
 * Stand-in for the maker's cross-promotion badge, which no registry serves.
 * A plain ad that loads and shows nothing.
 */
package com.android.crosspromote.view.badge;

import android.app.Activity;
import android.content.Context;

import org.tornetix.shue.kina.ConfigAd;

public class CrosspromoteBadge extends ConfigAd {

    public CrosspromoteBadge(Context context) {
        super(context);
    }

    @Override
    public void load() {
    }

    @Override
    public void attach(Activity activity) {
    }
}
