package org.tornetix.shue.kina;

import android.content.Context;

/**
 * An ad that a {@link AdComponents.ConfigProvider} makes.
 */
public abstract class ConfigAd extends AdComponents.BasePromo {

    public ConfigAd(Context context) {
        super(context);
    }
}
