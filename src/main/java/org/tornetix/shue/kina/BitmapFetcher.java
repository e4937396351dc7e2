/*
 * Opens the URL's stream, decodes it into a bitmap and closes the stream.
 */
package org.tornetix.shue.kina;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Downloads a bitmap.
 */
public class BitmapFetcher {

    public Bitmap fetch(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            // decodeStream returns null for data it cannot decode instead of throwing.
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }
}
