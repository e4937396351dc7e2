package org.tornetix.shue.kina;

import android.app.Activity;
import android.media.AudioManager;

public class AudioSetup {

    /** The volume keys set the volume of the sounds. */
    public static void configure(Activity activity) {
        // Without this, the volume keys may set another stream's volume instead of the sounds'.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
}
