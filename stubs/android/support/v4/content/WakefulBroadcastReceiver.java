/*
 * Stand-in for the old support library's WakefulBroadcastReceiver, which no registry serves.
 * A plain BroadcastReceiver: this stand-in holds no wake lock.
 */
package android.support.v4.content;

import android.content.BroadcastReceiver;

/**
 * There is no startWakefulService or completeWakefulIntent here, unlike the support library.
 */
public abstract class WakefulBroadcastReceiver extends BroadcastReceiver {
}
