/*
 * Holds, as constants, the resource ids of one button image, its clicked image and sixteen sounds.
 */
package org.tornetix.shue.kina;

/**
 * The grid's resources, in order: button and clicked drawables, then the sounds.
 */
public final class AppResources {

    /**
     * Nesting makes the ids read as AppResources.ResourceIds followed by the name.
     */
    public static final class ResourceIds {
        /**
         * The normal and the clicked image of a grid button.
         */
        public static final int button1 = R.drawable.button1;
        public static final int clicked1 = R.drawable.clicked1;
        /**
         * Sixteen sounds, numbered 1 to 16, each constant taking its id from R.raw.
         */
        public static final int sound1 = R.raw.sound1;
        public static final int sound2 = R.raw.sound2;
        public static final int sound3 = R.raw.sound3;
        public static final int sound4 = R.raw.sound4;
        public static final int sound5 = R.raw.sound5;
        public static final int sound6 = R.raw.sound6;
        public static final int sound7 = R.raw.sound7;
        public static final int sound8 = R.raw.sound8;
        public static final int sound9 = R.raw.sound9;
        public static final int sound10 = R.raw.sound10;
        public static final int sound11 = R.raw.sound11;
        public static final int sound12 = R.raw.sound12;
        public static final int sound13 = R.raw.sound13;
        public static final int sound14 = R.raw.sound14;
        public static final int sound15 = R.raw.sound15;
        public static final int sound16 = R.raw.sound16;
    }
}
