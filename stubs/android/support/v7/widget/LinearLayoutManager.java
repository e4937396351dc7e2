/*
 * Stand-in for the old support library's LinearLayoutManager, which no registry serves:
 * one item a row in the stand-in RecyclerView.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
