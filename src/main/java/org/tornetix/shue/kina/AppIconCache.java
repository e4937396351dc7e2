/*
 * Stores each app's icon as a PNG named after its package in the cache folder, and restores it
 * into the App, marking it cached.
 */
package org.tornetix.shue.kina;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.crosspromote.model.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps apps' icons as files in the app's cache folder.
 */
public class AppIconCache {

    private final Context context;

    public AppIconCache(Context context) {
        this.context = context;
    }

    private File iconFile(App app) {
        // One file per package name, so two App objects with the same package share one cached
        // icon.
        return new File(context.getCacheDir(), app.getPackageName() + ".png");
    }

    public App applyIcons(App app) {
        if (isCached(app)) {
            app.setIcon(BitmapFactory.decodeFile(iconFile(app).getPath()));
            app.setCached(true);
        }
        return app;
    }

    public boolean isCached(App app) {
        return iconFile(app).exists();
    }

    /** Whether the app holds its icon from the cache. */
    public boolean hasCachedIcons(App app) {
        return app.isCached() && app.getIcon() != null;
    }

    public void cacheIcons(App app) throws IOException {
        FileOutputStream out = new FileOutputStream(iconFile(app));
        try {
            // The quality of 100 is ignored for PNG, which is lossless.
            app.getIcon().compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // The stream is closed even if compression throws, and the app is marked cached only
            // after a write that succeeded.
            out.close();
        }
        app.setCached(true);
    }
}
