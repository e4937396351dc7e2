package org.tornetix.shue.kina;

import com.android.crosspromote.model.App;

/**
 * Prepares an app's details once, and applies them to the app.
 */
public interface AppFilter {

    App apply(App app) throws Exception;

    boolean accepts(App app);

    /**
     * In AppInfoLoader, accepts is true once prepare has saved the page that apply reads.
     */
    void prepare(App app) throws Exception;
}
