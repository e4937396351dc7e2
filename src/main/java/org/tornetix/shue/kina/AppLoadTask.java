/*
 * Picks a random promo app and fetches its data on a background thread, then reports the result to
 * an AppListener on the main thread. The loader, selector and listener are each held through a
 * WeakReference. If the loader or selector has been collected, the result is null. If the listener
 * has been collected, the result is dropped.
 */
package org.tornetix.shue.kina;

import android.os.AsyncTask;

import com.android.crosspromote.model.App;

import java.lang.ref.WeakReference;

public class AppLoadTask extends AsyncTask<Void, Void, App> {

    private final WeakReference<AppSource> loader;
    private final WeakReference<PromoAppSelector> provider;
    private final WeakReference<AppListener> listener;

    public AppLoadTask(AppSource loader, PromoAppSelector provider, AppListener listener) {
        this.loader = new WeakReference<>(loader);
        this.provider = new WeakReference<>(provider);
        this.listener = new WeakReference<>(listener);
    }

    protected App loadApp(Void... unused) {

        AppSource loader = this.loader.get();
        PromoAppSelector provider = this.provider.get();

        // Either dependency being collected counts as failure, and the listener is later told
        // onAppFailed with null.
        if (loader == null || provider == null) {
            return null;
        }

        App app = provider.pickRandomApp();
        return loader.fetchApp(app);
    }

    protected void deliverResult(App app) {

        AppListener listener = this.listener.get();

        if (listener == null) {
            return;
        }

        // Listeners must accept a null app in onAppFailed. An app that came back but is not loaded
        // also counts as a failure.
        if (app == null || !app.isLoaded()) {
            listener.onAppFailed(app);
        } else {
            listener.onAppLoaded(app);
        }
    }

    @Override
    protected App doInBackground(Void... params) {
        return loadApp(params);
    }

    @Override
    protected void onPostExecute(App app) {
        deliverResult(app);
    }
}
