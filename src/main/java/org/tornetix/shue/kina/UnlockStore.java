package org.tornetix.shue.kina;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Which sounds are unlocked: the first ones, as many as are free at first, and one more for each reward.
 * Kept in the shared preferences.
 */
public class UnlockStore<T> {

    private static final String UNLOCKED = "unlocked";
    private static final String NEW_UNLOCK = "new_unlock";

    protected final Context context;
    protected List<T> items = new ArrayList<T>();

    public UnlockStore(Context context) {
        this.context = context;
    }

    public static int getUnlockedCount(Context context) {
        // Before any reward, the count is the freeSounds resource. For example, 4 becomes 6 after
        // two unlockNext calls.
        return PrefsUtil.getPrefs(context).getInt(UNLOCKED, context.getResources().getInteger(R.integer.freeSounds));
    }

    /** Unlocks the next sound, if one is locked; {@link #hasNewUnlock} tells whether it did. */
    public static void unlockNext(Context context) {
        boolean unlock = hasLockedItems(context);
        if (unlock) {
            PrefsUtil.putInt(context, UNLOCKED, getUnlockedCount(context) + 1);
        }
        // Written on every call, so it is false after a call that found nothing locked.
        PrefsUtil.putBoolean(context, NEW_UNLOCK, unlock);
    }

    public static boolean hasNewUnlock(Context context) {
        return PrefsUtil.getPrefs(context).getBoolean(NEW_UNLOCK, false);
    }

    public static List<SoundItem> getItems(Context context) {
        return ButtonResources.buildItems(context);
    }

    public static boolean hasLockedItems(Context context) {
        return getUnlockedCount(context) < ButtonResources.listSoundIds().size();
    }

    public T getLastUnlocked() {
        // A count of n makes index n-1 the last unlocked. A count of 0, or one above the item
        // count, makes get throw.
        return items.get(getUnlockedCount(context) - 1);
    }
}
