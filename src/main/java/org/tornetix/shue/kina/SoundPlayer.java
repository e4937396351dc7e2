/*
 * Creates and starts a MediaPlayer for an item's raw sound and returns it. The caller later passes
 * it to stop, which halts and releases it and does nothing on null.
 */
package org.tornetix.shue.kina;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a sound of the grid.
 */
public class SoundPlayer {

    public static MediaPlayer play(Context context, SoundItem item) {
        MediaPlayer player = MediaPlayer.create(context, item.getSoundId());
        player.start();
        return player;
    }

    public static void stop(MediaPlayer player) {
        if (player != null) {
            player.stop();
            player.release();
        }
    }
}
