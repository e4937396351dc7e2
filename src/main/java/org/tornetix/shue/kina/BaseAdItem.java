/*
 * Abstract base for a single ad unit. It holds the context, placement id, listener, loading flag
 * and an integer type, and leaves load and attach to subclasses.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;

public abstract class BaseAdItem {

    /**
     * Stays -1 until setItemType is called.
     */
    private int itemType = -1;

    protected String placementId;

    protected AdEventListener adListener;

    protected boolean loading;

    protected Context context;

    public abstract void load();

    public abstract void attach(Activity activity);

    public BaseAdItem(Context context) {
        this.context = context;
    }

    public void setLoading(boolean isLoading) {
        this.loading = isLoading;
    }

    public void setPlacementId(String id) {
        this.placementId = id;
    }

    public void setAdListener(AdEventListener listener) {
        this.adListener = listener;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setItemType(int type) {
        this.itemType = type;
    }

    public int getType() {
        return itemType;
    }

    /**
     * pause, resume and destroy do nothing here, so subclasses without lifecycle work need not
     * override them.
     */
    public void pause() {

    }

    public void resume() {

    }

    public void destroy() {

    }
}
