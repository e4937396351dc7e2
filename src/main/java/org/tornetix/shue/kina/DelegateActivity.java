/*
 * Creates an ActivityDelegate in onCreate and hands it each lifecycle step, new intents and the
 * back key; subclasses finish their setup in onCreateWithDelegate, after the delegate's own
 * onCreate.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * An activity whose ads are handled by an {@link ActivityDelegate}.
 */
public abstract class DelegateActivity extends Activity implements AdHost {

    protected ActivityCallbacks delegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = new ActivityDelegate(this, savedInstanceState);
        delegate.onCreate();
        onCreateWithDelegate(savedInstanceState, delegate);
    }

    public abstract void onCreateWithDelegate(Bundle savedInstanceState, ActivityCallbacks delegate);

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down before the activity's own onDestroy, the reverse of the other
        // steps, which call super first.
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        delegate.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // super is never called, so what the back key does is left wholly to the delegate.
        delegate.onBackPressed();
    }

    @Override
    public ActivityCallbacks getAdApplication() {
        return delegate;
    }
}
