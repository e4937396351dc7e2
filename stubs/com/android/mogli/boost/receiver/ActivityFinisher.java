/*
 * Stand-in for the maker's ActivityFinisher receiver, which no registry serves.
 * It keeps the activities registered with it; nothing here finishes them.
 */
package com.android.mogli.boost.receiver;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ActivityFinisher {

    private static final List<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();

    public static void registerActivity(Activity activity) {
        activities.add(new WeakReference<Activity>(activity));
    }
}
