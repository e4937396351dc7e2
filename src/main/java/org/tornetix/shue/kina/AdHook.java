package org.tornetix.shue.kina;

import com.android.crosspromote.model.App;

import org.jsoup.nodes.Document;

/**
 * Loads an app's icon from its store page.
 */
public interface AdHook {

    /**
     * doc is the parsed store page; the default leaves the app unchanged.
     */
    default void loadIcon(Document doc, App app) throws Exception {
    }
}
