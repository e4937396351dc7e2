package org.tornetix.shue.kina;

import android.content.Context;

import com.appodeal.ads.UserSettings;

public class UserSettingsHelper {

    /** Copies the user settings kept in resources onto the ad service's. */
    public static void apply(Context context, UserSettings settings) {
        // Both values are fixed resource integers, the same for every user.
        settings.setAge(context.getResources().getInteger(ResourceIds.IntegerIds.age))
                .setGender(context.getResources().getInteger(ResourceIds.IntegerIds.gender));
    }
}
