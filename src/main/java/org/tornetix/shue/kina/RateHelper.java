/*
 * Builds store page addresses and starts intents with them. Sharing sends the app's own address as
 * text, and opening a listing views the address for a given package. Each address is a stored
 * prefix followed by the package name.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Share and store page intents.
 */
public class RateHelper {

    private static final String STORE_URL = "store_url";

    /** The address of an app's store page; its start is a setting whose default is a string resource. */
    public static String getStoreUrl(Context context, String packageName) {
        // Example: with the prefix "p/" and the package "a.b", the result is "p/a.b"; nothing is
        // inserted between the two parts.
        return PrefsUtil.getPrefs(context).getString(STORE_URL, context.getString(R.string.store_url)) + packageName;
    }

    public static void shareApp(Activity activity, int requestCode) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, getStoreUrl(activity, activity.getPackageName()));
        // The chooser is started for a result, so the activity gets requestCode back when the
        // share ends.
        activity.startActivityForResult(Intent.createChooser(share, activity.getString(R.string.share_title)), requestCode);
    }

    public static void openStoreListing(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl(context, packageName)));
        // NEW_TASK is needed because the Context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openRating(Activity activity) {
        openStoreListing(activity, activity.getPackageName());
    }
}
