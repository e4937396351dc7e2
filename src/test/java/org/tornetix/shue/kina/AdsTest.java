/*
 * Robolectric tests of the sound grid activity's ads: the overlay interstitial, the exit ad on
 * back, the banner, the native grid tile, the native adapter's slot, activity events, and the
 * listener and factory classes. A PromoServer bound to the application is created for every test
 * and stopped after it. Most tests launch the activity through PromoServer.launch; the
 * week-dependent ones pass true for after the first week and false for within it. Results are read
 * from started intents, from messages logged under the InterstitialAd tag, and from the delegate's
 * private fields through reflection.
 */
package org.tornetix.shue.kina;

import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.crosspromote.model.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    private final PromoServer server;

    /**
     * JUnit builds a new instance for each test, so every test gets its own server, and stopServer
     * ends it.
     */
    public AdsTest() throws Exception {
        server = new PromoServer().use(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static Object field(Object target, String name) throws Exception {
        // getDeclaredField finds only fields declared on the object's own runtime class, not
        // inherited ones.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    static boolean logged(String message) {
        // Messages must match exactly; ShadowLog keeps all of a test's log lines for this lookup.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialAd")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the next started activity, and answers its class's simple name. */
    static String nextStarted(final SoundGridActivity activity) throws Exception {
        // A one-element array lets the anonymous Callable pass the intent out, because a captured
        // local must be final.
        final Intent[] started = new Intent[1];
        PromoServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        // The short class name is relative to the package, hence the leading dot in the expected
        // names.
        return started[0].getComponent().getShortClassName();
    }

    @Test
    public void afterTheFirstWeekTheOverlayShowsAndTheExitAdLoads() throws Exception {
        SoundGridActivity activity = PromoServer.launch(true).get();
        assertEquals(".CrossPromoInterstitial$InterstitialActivity", nextStarted(activity));
        assertTrue(logged("loaded kina-interstitial"));
    }

    @Test
    public void inTheFirstWeekNeitherLoads() throws Exception {
        final SoundGridActivity activity = PromoServer.launch(false).get();
        // Waiting until the overlay ad is ready shows that no activity was started even though the
        // ad had time to load.
        PromoServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return ((AdComponents.AdComponent) field(activity.delegate, "overlayAd")).isReady();
            }
        });
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(logged("loaded kina-interstitial"));
    }

    @Test
    public void showOverlayShowsOneOverlayOnce() throws Exception {
        SoundGridActivity activity = PromoServer.launch(false).get();
        // Showing the overlay in the first week must still start the interstitial activity.
        activity.delegate.showOverlay();
        assertEquals(".CrossPromoInterstitial$InterstitialActivity", nextStarted(activity));
        ((AdComponents.AdComponent) field(activity.delegate, "overlayAd")).load();
        // The overlay is loaded again after it was shown. The sleep and the main looper idle give
        // any second start the chance to happen before the check that none did.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backShowsTheReadyExitAdWhoseClosingFinishes() {
        // The rated flag is set before launch, so back is tested with the user already marked as
        // having rated.
        RatePrefs.markRated(RuntimeEnvironment.getApplication());
        SoundGridActivity activity = PromoServer.launch(true).get();
        SoundGridTest.pressBack(activity);
        // A ready exit ad must be shown on back, and closing it leaves the activity finishing.
        assertTrue(logged("shown kina-interstitial"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutAReadyExitAdFinishes() {
        RatePrefs.markRated(RuntimeEnvironment.getApplication());
        // Going offline before launch keeps the exit ad from loading, so back must finish without
        // showing it.
        SoundGridTest.goOffline();
        SoundGridActivity activity = PromoServer.launch(true).get();
        SoundGridTest.pressBack(activity);
        assertFalse(logged("shown kina-interstitial"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerShowsAPromotedAppThatOpensItsStorePage() throws Exception {
        SoundGridActivity activity = PromoServer.launch(false).get();
        final ViewGroup container = (ViewGroup) activity.findViewById(R.id.adContainer);
        PromoServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The banner is the container's first child and is hidden until a promoted app is
                // bound to it.
                return container.getChildAt(0).getVisibility() == View.VISIBLE;
            }
        });
        View banner = container.getChildAt(0);
        String title = ((TextView) banner.findViewById(R.id.tv_title)).getText().toString();
        assertTrue(title.startsWith("Title of org.tornetix.shue."));
        banner.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The intent data must end with the package name taken from the title, which fits the
        // prefix-plus-package form of RateHelper.getStoreUrl.
        assertTrue(store.getDataString().endsWith(title.substring("Title of ".length())));
    }

    @Test
    public void nativeTileStandsAtPosition13AndTheTilesAroundItPlayTheirSounds() throws Exception {
        List<MediaPlayer> players = SoundGridTest.recordPlayers();
        // Sixteen unlocked sounds plus one native tile give the grid the 17 children awaited
        // below.
        PrefsUtil.putInt(RuntimeEnvironment.getApplication(), "unlocked", 16);
        SoundGridActivity activity = PromoServer.launch(false).get();
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.row_container);
        PromoServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getChildCount() == 17;
            }
        });
        // An exact width of 300 px lets the widths be checked: plain tiles take 100 px, a third of
        // the row, while the native tile spans the full 300 px.
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 300, grid.getMeasuredHeight());
        assertTrue(grid.getChildAt(13).findViewById(R.id.tv_title) != null);
        assertEquals(300, grid.getChildAt(13).getWidth());
        assertEquals(100, grid.getChildAt(12).getWidth());
        // Child 12 is the thirteenth sound and child 14, after the ad, the fourteenth, so the ad
        // tile shifts no sound; the players are checked in the order they were recorded.
        grid.getChildAt(12).performClick();
        grid.getChildAt(14).performClick();
        assertEquals(R.raw.sound13, shadowOf(players.get(0)).getSourceResId());
        assertEquals(R.raw.sound14, shadowOf(players.get(1)).getSourceResId());
    }

    @Test
    public void anExpiredNativeSlotShowsTheNextQueuedApp() throws Exception {
        SoundGridActivity activity = PromoServer.launch(false).get();
        AdComponents.AdapterHost host = (AdComponents.AdapterHost) new AdLoaderImpl().create(activity, 8);
        host.createRecycler();
        host.setAdapter(new AdListAdapter(activity));
        // The adapter used below is the one createRecycler returns after setAdapter.
        NativeAdapter ads = (NativeAdapter) host.createRecycler();
        ads.setFrequency(1);
        ads.setLifetimeMs(1);
        App first = new App("org.example.one");
        first.setTitle("One");
        App next = new App("org.example.two");
        next.setTitle("Two");
        ads.onAppLoaded(first);
        // Position 1 must be an ad slot, view type 1, once the first app has loaded.
        assertEquals(1, ads.getItemViewType(1));
        ads.onAppLoaded(next);
        // The sleep outlasts the 1 ms lifetime set above, so the first app has expired by the time
        // the slot is bound.
        Thread.sleep(5);
        assertEquals(1, ads.getItemViewType(1));
        RecyclerView.ViewHolder holder = ads.onCreateViewHolder(new FrameLayout(activity), 1);
        ads.onBindViewHolder(holder, 1);
        // The expired slot must show the queued second app rather than the first.
        assertEquals("Two", ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void interstitialLoaderLoadsAndShowsTheInterstitialAndLeavesTheExitAdReady() throws Exception {
        SoundGridActivity activity = PromoServer.launch(true).get();
        InterstitialLoader.showInterstitial(activity);
        // Idling the main looper runs the work posted by showInterstitial before the log and field
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(logged("loaded kina-interstitial"));
        assertTrue(logged("shown kina-interstitial"));
        // Showing the interstitial must not use up the exit ad, which stays ready.
        assertTrue(((AdComponents.AdComponent) field(activity.delegate, "exitAd")).isReady());
    }

    @Test
    public void intentEventsReachTheListenersAndAFinishedDelegateShowsNoAds() {
        RatePrefs.markRated(RuntimeEnvironment.getApplication());
        ActivityController<SoundGridActivity> controller = PromoServer.launch(true);
        final List<Enum> events = new ArrayList<Enum>();
        controller.get().delegate.addListener(new ActivityListener() {
            @Override
            public void onActivityEvent(Enum event) {
                events.add(event);
            }
        });
        // An intent carrying the rci extra must reach the added listener as
        // EventType.NOTIFICATION.
        controller.newIntent(new Intent().putExtra("rci", 1));
        assertEquals(EventType.NOTIFICATION, events.get(0));
        // Once the delegate is marked finished, back must show no exit ad, yet the activity still
        // finishes.
        controller.get().delegate.setFinished(true);
        SoundGridTest.pressBack(controller.get());
        assertFalse(logged("shown kina-interstitial"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void anActivityLackingAPermissionIsClosed() {
        // Built directly rather than through PromoServer.launch, the activity lacks a requested
        // permission and must finish during setup.
        assertTrue(Robolectric.buildActivity(SoundGridActivity.class).setup().get().isFinishing());
    }

    @Test
    public void listenerRoutesLoadedToOnEventAndClosedToOnClosed() throws Exception {
        final List<String> calls = new ArrayList<String>();
        AbstractAdListener listener = new AbstractAdListener() {
            @Override
            public void onEvent(AdDisplay display) {
                calls.add("event");
            }

            @Override
            public void onClosed(AdDisplay display) {
                calls.add("closed");
            }
        };
        listener.onLoaded(null);
        listener.onAdLoaded(null);
        listener.onAdShown(null);
        listener.onAdClosed(null);
        // onLoaded and onAdLoaded both route to onEvent, onAdShown to neither and onAdClosed to
        // onClosed, which gives three calls in this order.
        assertEquals("[event, event, closed]", calls.toString());
    }

    @Test
    public void anAdBuiltForATypeAnswersThatType() {
        SoundGridActivity activity = PromoServer.launch(false).get();
        AdLoaderImpl factory = new AdLoaderImpl();
        for (int type : new int[]{0, 2, 5, 6, 7, 11}) {
            // Each supported type number must come back from getType of the built ad.
            assertEquals(type, factory.create(activity, type).build().getType());
        }
        // Type 3 is not supported, so create returns null for it.
        assertNull(factory.create(activity, 3));
    }
}
