/*
 * Runs AppSource.fetchApp away from the main thread, then on the main thread reports success or
 * failure by the app's loaded flag.
 */
package org.tornetix.shue.kina;

import android.os.AsyncTask;

import com.android.crosspromote.model.App;

/**
 * Loads an app in the background and tells the listener whether it loaded.
 */
public class AppFetchTask extends AsyncTask<App, Void, App> {

    private final AppSource loader;
    private final AppListener listener;

    public AppFetchTask(AppSource loader, AppListener listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    protected App doInBackground(App... apps) {
        // Only the first app passed to execute is fetched.
        return loader.fetchApp(apps[0]);
    }

    @Override
    protected void onPostExecute(App app) {
        if (app.isLoaded()) {
            listener.onAppLoaded(app);
        } else {
            listener.onAppFailed(app);
        }
    }
}
