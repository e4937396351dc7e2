package org.tornetix.shue.kina;

import android.content.Context;

/**
 * Used when no ad is loaded, prevents null which needs checking.
 */
public class NullBannerView extends AdComponents.AdComponent {

    public NullBannerView(Context context) {
        super(context);
    }

    /**
     * Never ready and loads nothing, so callers can skip null checks.
     */
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void load() {
        //nop
    }
}
