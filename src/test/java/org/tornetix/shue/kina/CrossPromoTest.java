/*
 * Exercises cross-promotion against a local PromoServer. That server answers every app id with
 * "Title of <id>", "About <id>", a 4.5 rating, a 20×20 icon and one preview 20 pixels high. It
 * returns 404 when the id contains "missing" and a 40×20 icon when it contains "wide". The tests
 * cover AppSource fetching and caching, the interstitial and its activity, the paging list
 * adapter, and the row arithmetic, cache filter and Parcel round trip of App. Each test starts its
 * own server and stops it, some midway so that later steps can only succeed from the cache.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.crosspromote.model.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrossPromoTest {

    private final Application context = RuntimeEnvironment.getApplication();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * True when the package id is one of the R.array.promo_apps entries.
     */
    private boolean promoted(String id) {
        return Arrays.asList(context.getResources().getStringArray(R.array.promo_apps)).contains(id);
    }

    @Test
    public void fetchAppLoadsAndCachesTheStorePage() throws Exception {
        PromoServer server = new PromoServer().use(context);
        AppSource source = new AppSource(context);
        App app = new PromoAppSelector(context).pickRandomApp();
        String id = app.getPackageName();
        assertTrue(promoted(id));
        // With full load set, the fetch is expected to bring back previews as well as the icon, as
        // the preview assertions below require.
        app.setFullLoad(true);
        app = source.fetchApp(app);
        assertTrue(app.isLoaded());
        assertEquals("Title of " + id, app.getTitle());
        assertEquals("About " + id, app.getDescription());
        assertEquals(4.5f, app.getRating(), 0);
        assertEquals(20, app.getIcon().getWidth());
        assertEquals(1, app.getPreviews().size());
        assertEquals(20, app.getPreviews().get(0).getHeight());
        // A 404 page and a non-square 40×20 icon both leave the app unloaded.
        assertFalse(source.fetchApp(new App("org.example.missing")).isLoaded());
        assertFalse(source.fetchApp(new App("org.example.wide")).isLoaded());
        // With the server gone, the next fetch for the same id can only succeed from what the
        // first fetch cached, including the icon.
        server.stop();
        App cached = source.fetchApp(new App(id));
        assertTrue(cached.isLoaded());
        assertEquals("Title of " + id, cached.getTitle());
        assertEquals(20, cached.getIcon().getHeight());
    }

    @Test
    public void interstitialShowsTheAppAndOpensItsListing() throws Exception {
        PromoServer server = new PromoServer().use(context);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final CrossPromoInterstitial ad = new CrossPromoInterstitial(activity);
        final AtomicInteger loaded = new AtomicInteger();
        // Load events add 1 and close adds 10, so the final 11 proves exactly one load and one
        // close.
        ad.setAdListener(new AbstractAdListener() {
            @Override
            public void onEvent(AdDisplay display) {
                loaded.incrementAndGet();
            }

            @Override
            public void onClosed(AdDisplay display) {
                loaded.addAndGet(10);
            }
        });
        ad.load();
        // Loading is asynchronous; waiting for exactly one event also catches a double load
        // notification.
        PromoServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return loaded.get() == 1;
            }
        });
        assertTrue(ad.isReady());
        ad.show(activity);
        // show starts InterstitialActivity through an intent; the activity is then built by hand
        // from that intent, because Robolectric does not launch it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Class<CrossPromoInterstitial.InterstitialActivity> type = CrossPromoInterstitial.InterstitialActivity.class;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<CrossPromoInterstitial.InterstitialActivity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity shown = controller.get();
        // The page title is "Title of <id>", so removing the prefix recovers which promoted app
        // was chosen.
        String id = text(shown, R.id.cp_interstitial_title).replace("Title of ", "");
        assertTrue(promoted(id));
        assertEquals("About " + id, text(shown, R.id.cp_interstitial_description));
        ImageView icon = (ImageView) shown.findViewById(R.id.cp_interstitial_image);
        assertEquals(20, ((BitmapDrawable) icon.getDrawable()).getBitmap().getWidth());
        // The rating is compared with a small tolerance rather than exactly.
        assertEquals(4.5f, ((RatingBar) shown.findViewById(R.id.cp_interstitial_rating)).getRating(), 0.05f);
        ViewPager pager = (ViewPager) shown.findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
        // The pager's first child is the ImageView of the single 20-pixel-high preview.
        assertEquals(20, ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap().getHeight());
        shown.findViewById(R.id.redirect).performClick();
        Intent store = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The redirect opens the store_url written by use(), with the package id appended.
        assertEquals(server.base() + "details?id=" + id, store.getDataString());
        // Destroying the activity is what delivers onClosed, bringing the count from 1 to 11.
        controller.destroy();
        assertEquals(11, loaded.get());
        server.stop();
    }

    @Test
    public void showRandomAppOpensTheInterstitialOnceLoaded() throws Exception {
        PromoServer server = new PromoServer().use(context);
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CrossPromoInterstitial.showRandomApp(activity, "org.example.one");
        PromoServer.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Done once the loaded app has started its interstitial activity.
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(CrossPromoInterstitial.InterstitialActivity.class, intent).setup().get();
        assertEquals("Title of org.example.one", text(shown, R.id.cp_interstitial_title));
        // Deleting the cached page for the app makes the same intent open with nothing to show.
        new File(context.getCacheDir(), "org.example.one.html").delete();
        shown = Robolectric.buildActivity(CrossPromoInterstitial.InterstitialActivity.class, intent).setup().get();
        // Without the cached page, the activity finishes at once and never inflates its layout.
        assertTrue(shown.isFinishing());
        assertNull(shown.findViewById(R.id.cp_interstitial_title));
        server.stop();
    }

    @Test
    public void appListShowsLoadedAppsInWholeRows() throws Exception {
        PromoServer server = new PromoServer().use(context);
        AdListAdapter adapter = new AdListAdapter(context);
        adapter.setApps(Arrays.asList(new App("org.example.one"), new App("org.example.two"),
                new App("org.example.missing")));
        adapter.setLoader(new AppSource(context));
        // Page size 3, at most one page, and pagination on.
        adapter.setPageSize(3);
        adapter.setMaxCount(1);
        adapter.setPaginate(true);
        // One counter is shared by both adapters below; it is reset to zero before the second one
        // loads.
        final AtomicInteger completed = new AtomicInteger();
        CompletionListener counter = new CompletionListener() {
            @Override
            public void onComplete() {
                completed.incrementAndGet();
            }
        };
        adapter.setCompletionListener(counter);
        final AtomicReference<App> clicked = new AtomicReference<App>();
        adapter.setClickListener(new AppClickListener() {
            @Override
            public void onAppClick(App app) {
                clicked.set(app);
            }
        });
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 3));
        list.setAdapter(adapter);
        adapter.startLoading();
        Callable<Boolean> anyCompleted = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return completed.get() > 0;
            }
        };
        PromoServer.await(anyCompleted);
        // Lets the layout pass that follows the adapter's update run, so the children can be
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, completed.get());
        // Of the three apps, the 404 one fails, so two rows are laid out, for one and two in that
        // order.
        assertEquals(2, list.getChildCount());
        ImageView icon = (ImageView) list.getChildAt(1).findViewById(R.id.imageButton);
        assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
        icon.performClick();
        assertEquals("org.example.two", clicked.get().getPackageName());

        AdListAdapter cached = new AdListAdapter(context);
        cached.setApps(Arrays.asList(new AppSource(context).fetchApp(new App("org.example.one")), clicked.get(),
                new App("org.example.three")));
        // This loader marks every app loaded without going to the network.
        cached.setLoader(new AppSource(context) {
            @Override
            public App fetchApp(App app) {
                app.setLoaded(true);
                return app;
            }
        });
        cached.setCompletionListener(counter);
        completed.set(0);
        cached.startLoading();
        PromoServer.await(anyCompleted);
        assertEquals(1, completed.get());
        // Of the three apps, only two end up as items, and completion still fires only once.
        assertEquals(2, cached.getItemCount());
        server.stop();
    }

    @Test
    public void rules() throws Exception {
        // roundToRows rounds down to a multiple of the row width. 7 in rows of 3 gives 6, and 2
        // gives 0 because no full row fits.
        assertEquals(6, CountCalculator.roundToRows(7, 3));
        assertEquals(0, CountCalculator.roundToRows(2, 3));
        // limitRows caps the count at rows × width: 9 is cut to 2 × 3 = 6, and 4 is under the cap
        // and left unchanged without rounding.
        assertEquals(6, CountCalculator.limitRows(9, 3, 2));
        assertEquals(4, CountCalculator.limitRows(4, 3, 2));

        PromoServer server = new PromoServer().use(context);
        CompositeAppFilter filter = new CompositeAppFilter(new AppInfoLoader(context), new AppIconCache(context));
        App app = new App("org.example.one");
        // Preparing fetches the page, but accepts stays false until cacheIcons has also run.
        new AppInfoLoader(context).prepare(app);
        assertFalse(filter.accepts(app));
        // transform reads the title, yet the result is not valid before the icons are cached.
        App plain = filter.transform(new App("org.example.one"));
        assertEquals("Title of org.example.one", plain.getTitle());
        assertFalse(filter.isValid(plain));
        filter.cacheIcons(app);
        // Stopping the server first proves that accepts, transform and isValid below work from the
        // cache alone.
        server.stop();
        assertTrue(filter.accepts(new App("org.example.one")));
        App cached = filter.transform(new App("org.example.one"));
        assertTrue(filter.isValid(cached));
        assertEquals("Title of org.example.one", cached.getTitle());

        cached.setLoaded(true);
        Intent intent = new Intent().putExtra("app", cached);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // Without this class loader the unparceled extras cannot resolve App.
        copy.setExtrasClassLoader(App.class.getClassLoader());
        App back = copy.getParcelableExtra("app");
        assertEquals("About org.example.one", back.getDescription());
        assertEquals(4.5f, back.getRating(), 0);
        // The icon bitmap, ready flag and cached flag survive the parcel, as well as the text
        // fields.
        assertEquals(20, back.getIcon().getWidth());
        assertTrue(back.isReady());
        assertTrue(back.isCached());
    }
}
