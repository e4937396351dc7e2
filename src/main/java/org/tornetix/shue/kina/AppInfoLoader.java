/*
 * Works as an AppFilter: prepare downloads the store page, lets AppIconFetcher take the icon from
 * it and saves the page's HTML; accepts tells whether that saved page exists; apply parses the
 * saved page into the App's fields.
 */
package org.tornetix.shue.kina;

import android.content.Context;

import com.android.crosspromote.model.App;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an app's store page: title, description, rating and preview images, and its icon through
 * {@link AppIconFetcher}. The page is kept in the cache folder.
 */
public class AppInfoLoader implements AppFilter {

    private final Context context;
    private final AdHook iconHook = new AppIconFetcher();

    public AppInfoLoader(Context context) {
        this.context = context;
    }

    private File pageFile(App app) {
        return new File(context.getCacheDir(), app.getPackageName() + ".html");
    }

    @Override
    public App apply(App app) throws Exception {
        // Reads only the cached copy, so prepare must have run for this package first, or parsing
        // throws on the missing file.
        Document doc = Jsoup.parse(pageFile(app), "UTF-8");
        // If no element has itemprop=name, first() returns null and this line throws, failing the
        // whole apply.
        app.setTitle(doc.select("[itemprop=name]").first().text());
        app.setDescription(doc.select("[itemprop=description]").text());
        // A missing rating attribute gives an empty string, which parseFloat rejects with a
        // NumberFormatException.
        app.setRating(Float.parseFloat(doc.select("[itemprop=ratingValue]").attr("content")));
        List<String> previews = new ArrayList<String>();
        for (Element image : doc.select("img[itemprop=screenshot]")) {
            previews.add(image.attr("src"));
        }
        app.setPreviewUrls(previews);
        return app;
    }

    @Override
    public boolean accepts(App app) {
        return pageFile(app).exists();
    }

    @Override
    public void prepare(App app) throws Exception {
        Document doc = Jsoup.connect(RateHelper.getStoreUrl(context, app.getPackageName())).get();
        // The icon is taken from the live document before the page is written out.
        iconHook.loadIcon(doc, app);
        FileOutputStream out = new FileOutputStream(pageFile(app));
        try {
            out.write(doc.outerHtml().getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
