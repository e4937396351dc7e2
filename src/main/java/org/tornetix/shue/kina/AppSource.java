package org.tornetix.shue.kina;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.crosspromote.model.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads promoted apps: from their store pages once, then from the cache.
 */
public class AppSource {

    private final CompositeAppFilter filter;
    private final BitmapFetcher bitmaps;

    /**
     * context is not kept; only the filter and the fetcher are used.
     */
    public AppSource(Context context, CompositeAppFilter filter, BitmapFetcher bitmaps) {
        this.filter = filter;
        this.bitmaps = bitmaps;
    }

    public AppSource(Context context) {
        this(context, new CompositeAppFilter(new AppInfoLoader(context), new AppIconCache(context)), new BitmapFetcher());
    }

    /**
     * Fetches and caches the app's store page unless it is cached, then returns the app with its details,
     * icon and, for a full load, its preview images; loaded unless one of them could not be read.
     */
    public App fetchApp(App app) {
        if (app == null) {
            return null;
        }
        try {
            // The page is fetched only when it is not cached; later calls skip the network.
            if (!filter.accepts(app)) {
                filter.cacheIcons(app);
            }
            app = filter.transform(app);
            if (app.isFullLoad()) {
                List<Bitmap> previews = new ArrayList<Bitmap>();
                // A preview that cannot be downloaded throws, and the whole app is marked not
                // loaded.
                for (String url : app.getPreviewUrls()) {
                    previews.add(bitmaps.fetch(url));
                }
                app.setPreviews(previews);
            }
            app.setLoaded(true);
        } catch (Exception e) {
            app.setLoaded(false);
        }
        return app;
    }
}
