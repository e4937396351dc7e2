package org.tornetix.shue.kina;

import android.app.Activity;

import java.util.List;

/**
 * The grid's items and the width of its tiles.
 */
public class GridHelper<T> extends UnlockStore<T> {

    /**
     * Static, so apply() on any instance sets the width limit for every caller of getImageWidth.
     * Until apply() runs, the limit is Integer.MAX_VALUE and the column share always wins.
     */
    private static int maxTileSize = Integer.MAX_VALUE;
    private int tileSize = Integer.MAX_VALUE;

    public GridHelper(Activity activity) {
        super(activity);
    }

    public GridHelper<T> setItems(List<T> items) {
        this.items = items;
        return this;
    }

    public GridHelper<T> setTileSize(int tileSize) {
        this.tileSize = tileSize;
        return this;
    }

    /** The tile size becomes the largest width of a tile. */
    public void apply() {
        maxTileSize = tileSize;
    }

    /** A tile's width: the screen's width shared by the columns, at most the tile size. */
    public static int getImageWidth(Activity activity) {
        int columns = activity.getResources().getInteger(R.integer.numColumns);
        // Integer division drops the remainder. For example, 1080 px over 3 columns gives 360, and
        // after a tile size of 300 is applied it gives 300. A numColumns of 0 throws
        // ArithmeticException.
        return Math.min(activity.getResources().getDisplayMetrics().widthPixels / columns, maxTileSize);
    }
}
