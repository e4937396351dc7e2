/*
 * Serves a list of bitmaps as pager pages, one ImageView per bitmap. The object instantiateItem
 * returns is the page view itself. isViewFromObject can therefore compare by identity, and
 * destroyItem can cast the object back to a View to remove it from the container.
 */
package org.tornetix.shue.kina;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * The pages of an app's preview images.
 */
public class PreviewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<Bitmap> previews;

    public PreviewPagerAdapter(Context context, List<Bitmap> previews) {
        this.context = context;
        this.previews = previews;
    }

    @Override
    public int getCount() {
        return previews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        // position indexes the list directly, from 0 to getCount() - 1.
        image.setImageBitmap(previews.get(position));
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
