package org.tornetix.shue.kina;

public class AppodealConfig {

    /** The ad types the app uses: the rewarded video. */
    public static final int AD_TYPES = 128;
}
