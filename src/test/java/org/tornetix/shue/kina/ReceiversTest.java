/*
 * Tests the receivers and the availability checks against a fresh local PromoServer for each test.
 * Success is judged by how many promoted apps the cache then accepts. A positive case waits until
 * exactly one is cached. A negative case waits one second and expects none.
 */
package org.tornetix.shue.kina;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.android.crosspromote.model.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private Application context;
    private PromoServer server;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Points store_url at this test's server; tearDown stops it after each test.
        server = new PromoServer().use(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** How many promoted apps have their store page and icon in the cache. */
    private int cachedApps() {
        // An app counts only when the filter accepts it from the cache, which needs both the page
        // and the icon.
        CompositeAppFilter cache = new CompositeAppFilter(new AppInfoLoader(context), new AppIconCache(context));
        int count = 0;
        for (String name : context.getResources().getStringArray(R.array.promo_apps)) {
            if (cache.accepts(new App(name))) {
                count++;
            }
        }
        return count;
    }

    private void awaitOneCached() throws Exception {
        PromoServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return cachedApps() == 1;
            }
        });
    }

    private void assertNothingFetched() throws Exception {
        // The check is time-bounded: it gives any background fetch one second and then runs
        // pending main-looper work before counting.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, cachedApps());
    }

    private void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports the active Wi-Fi network as disconnected, which both the receiver and the ad
        // check must treat as offline.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    private static Intent replaced(String packageName) {
        return new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(packageName);
    }

    @Test
    public void ownPackageUpdateCachesAPromotedApp() throws Exception {
        // Only an update to the app's own package triggers fetching a promoted app.
        new SelfPackageReceiver().onReceive(context, replaced(context.getPackageName()));
        awaitOneCached();
    }

    @Test
    public void anotherPackagesUpdateFetchesNothing() throws Exception {
        new SelfPackageReceiver().onReceive(context, replaced("org.tornetix.shue.drums"));
        assertNothingFetched();
    }

    @Test
    public void networkChangeSyncsWhenOnline() throws Exception {
        new NetworkChangeReceiver() {
        }.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        awaitOneCached();
    }

    @Test
    public void networkChangeDoesNothingOffline() throws Exception {
        goOffline();
        new NetworkChangeReceiver() {
        }.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertNothingFetched();
    }

    @Test
    public void crossPromotionIsAvailableUnlessTurnedOff() {
        assertTrue(new CrossPromoteAvailability().isAvailable(context));
        // Setting cp_enable to false in the app's preferences turns cross-promotion off.
        PrefsUtil.getPrefs(context).edit().putBoolean("cp_enable", false).commit();
        assertFalse(new CrossPromoteAvailability().isAvailable(context));
    }

    @Test
    public void adServiceIsAvailableOnlyOnline() {
        assertTrue(new AdAvailabilityChecker().isAvailable(context));
        goOffline();
        assertFalse(new AdAvailabilityChecker().isAvailable(context));
    }

    @Test
    public void promotedAppsKnownOnceCountedAndInstalledOnceOneIs() {
        // The order of calls matters here. The first presence check returns false and the one
        // after the installed-app check returns true, so reordering these lines changes what they
        // return.
        assertFalse(new AppPresenceCheck().check(context));
        assertFalse(new InstalledAppCheck().check(context));
        assertTrue(new AppPresenceCheck().check(context));
        PackageInfo animals = new PackageInfo();
        animals.packageName = "org.tornetix.shue.animals";
        // Installing one promoted package is enough for the installed-app check to pass.
        shadowOf(context.getPackageManager()).installPackage(animals);
        assertTrue(new InstalledAppCheck().check(context));
    }
}
