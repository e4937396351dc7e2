package android.support.v7.widget;

import android.content.Context;

/**
 * The grid layout manager that the sound grid uses, in rows of a fixed number of columns.
 */
public class FixedGridLayoutManager extends GridLayoutManager {

    /**
     * Each row holds spanCount cells, as in GridLayoutManager.
     */
    public FixedGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
