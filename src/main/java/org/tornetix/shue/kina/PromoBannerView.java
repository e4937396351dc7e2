package org.tornetix.shue.kina;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * A banner: a view to put into a layout.
 */
public abstract class PromoBannerView extends AdComponents.BasePromo {

    public PromoBannerView(Context context) {
        super(context);
    }

    public abstract View getView();

    /**
     * The params used when the view from getView is put into a layout.
     */
    public abstract ViewGroup.LayoutParams getLayoutParams();
}
