/*
 * Interstitial ad that promotes another app. load picks a random App from PromoAppSelector and
 * fetches its full data on a new thread. The fetch goes through an AppSource built from info, icon
 * and bitmap loaders, then reports onLoaded or onFailed to the ad listener. attach and the static
 * show helpers pass the App as a Parcelable extra to InterstitialActivity. The activity refreshes
 * the App, binds its details and preview pager, and opens the store listing on click. The last
 * constructed or attached instance and its listener sit in static fields, so the activity can
 * report onAdClosed when destroyed.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.crosspromote.model.App;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CrossPromoInterstitial extends AdComponents.AdComponent {

    /**
     * Null until a background load finishes; written on the worker thread and read by isReady.
     */
    private App app;

    private final AppSource loader;

    private final PromoAppSelector appSelector;

    /**
     * Shared by every instance; the most recently constructed or attached ad overwrites it.
     */
    private static AdEventListener instanceListener;

    private static CrossPromoInterstitial instance;

    private static final int layoutId = R.layout.app_interstitial_layout;

    private static final int pageMargin = 15;

    /**
     * Left and right pager padding; with clipToPadding off, neighbouring previews show in this
     * space, 15 pixels apart.
     */
    private static final int sidePadding = 100;

    private static final int maxProgress = 100;

    private static final byte[] stringData = {70, -38, 42, -41, -8, 7};

    private static int stringSeed = 225;

    public CrossPromoInterstitial(Context context) {
        super(context);
        instance = this;
        instanceListener = this.adListener;
        this.appSelector = new PromoAppSelector(context);
        AppInfoLoader infoLoader = new AppInfoLoader(context);
        AppIconCache iconLoader = new AppIconCache(context);
        CompositeAppFilter sourceProvider = new CompositeAppFilter(infoLoader, iconLoader);
        BitmapFetcher bitmaps = new BitmapFetcher();
        this.loader = new AppSource(context, sourceProvider, bitmaps);
    }

    @Override
    public boolean isReady() {
        // True only after a fetch has stored an App that reports itself loaded.
        return this.app != null && this.app.isLoaded();
    }

    @Override
    public void load() {

        final App app = this.appSelector.pickRandomApp();

        // When no app is available, load returns without calling the listener, so no onLoaded or
        // onFailed arrives.
        if(app == null) {
            return;
        }

        app.setLimit(maxProgress);

        // Both listener calls run on this worker thread, not the main thread. A listener exception
        // is caught and printed so it cannot end the thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                app.setFullLoad(true);
                // Replacing this.app here is what makes isReady turn true.
                CrossPromoInterstitial.this.app = CrossPromoInterstitial.this.loader.fetchApp(app);
                if(app.isLoaded()) {
                    try {
                        CrossPromoInterstitial.this.adListener.onLoaded(CrossPromoInterstitial.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        CrossPromoInterstitial.this.adListener.onFailed(CrossPromoInterstitial.this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void attach(Activity parent) {
        // Refreshes the statics so the activity's onDestroy reports to this instance's listener.
        instance = this;
        instanceListener = this.adListener;
        Intent interstitialIntent = new Intent(parent, InterstitialActivity.class);
        // The extra key built here must equal the key InterstitialActivity reads, or the activity
        // finishes without showing anything.
        interstitialIntent.putExtra(decode(0, (byte) 0, 0).intern(), this.app);
        this.context.startActivity(interstitialIntent);
    }

    /**
     * Arrays.asList wraps the varargs array, so the shuffle reorders the caller's array when one
     * is passed. No ids throws IndexOutOfBoundsException at get(0); a null first id returns
     * without showing.
     */
    public static void showRandomApp(Context context, String... ids) {
        List<String> idList = Arrays.asList(ids);
        Collections.shuffle(idList);
        String first = idList.get(0);
        if(first == null) {
            return;
        }
        App app = new App(first);
        showApp(context, app);
    }

    /**
     * A null pick from the selector makes showApp return without starting anything.
     */
    public static void showNextApp(Context context) {
        App app = new PromoAppSelector(context).pickRandomApp();
        showApp(context, app);
    }

    public static void showApp(final Context context, final App app) {

        final AppSource loader = new AppSource(context,
                new CompositeAppFilter(new AppInfoLoader(context),
                        new AppIconCache(context)),
                new BitmapFetcher());

        if(app == null) {
            return;
        }

        // Starts the activity from the worker thread whether or not the fetch loaded the app,
        // since the activity fetches again itself. The static instance fields are not updated
        // here.
        new Thread(new Runnable() {
            private final byte[] launcherData = {61, -99, 17, -78, 8, -7};
            private int launcherSeed = 65;

            @Override
            public void run() {
                app.setFullLoad(true);
                App loadedApp = loader.fetchApp(app);
                Intent interstitialIntent = new Intent(context, InterstitialActivity.class);
                interstitialIntent.putExtra(decodeInLauncher(0, (byte) 0, 0).intern(), loadedApp);
                context.startActivity(interstitialIntent);
            }

            // Decodes an obfuscated string constant
            private String decodeInLauncher(int index, byte shift, int count) {
                int cursor = shift * 2 + 4;
                int size = index * 3 + 3;
                int value = 97 - count * 3;
                int pos = -1;
                byte[] data = launcherData;
                byte[] out = new byte[size];
                int last = size - 1;
                if (data == null) {
                    value = value + cursor + 7;
                    cursor++;
                }
                // Each step writes one byte, then adds the next table entry plus 7 for the
                // following byte. The bytes become a String with a high byte of 0.
                while (true) {
                    pos++;
                    out[pos] = (byte) value;
                    if (pos == last) {
                        return new String(out, 0);
                    }
                    value = value + data[cursor] + 7;
                    cursor++;
                }
            }
        }).start();
    }

    // Decodes an obfuscated string constant
    private static String decode(int index, byte shift, int count) {
        int size = count * 4 + 3;
        int value = index * 4 + 97;
        int pos = 0;
        byte[] data = stringData;
        int cursor = 3 - shift * 3;
        byte[] out = new byte[size];
        if (data == null) {
            value = size + -value + 7;
        }
        while (true) {
            out[pos] = (byte) value;
            cursor++;
            if (++pos == size) {
                return new String(out, 0);
            }
            value = value + -data[cursor] + 7;
        }
    }

    /**
     * Shows one promoted app with its icon, title, rating, description and previews. Its only link
     * back to the ad is the pair of static fields in the outer class.
     */
    public static class InterstitialActivity extends Activity implements View.OnClickListener {

        private static final byte[] activityData = {31, 78, -57, 125, -8, 7};

        private static int activitySeed = 232;

        private App app;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle extras = getIntent().getExtras();
            // Without extras there is nothing to show, so the activity closes at once.
            if(extras == null) {
                finish();
            } else {
                app = extras.getParcelable(decodeInActivity(0, (short) 0, 0).intern());
                if(app == null) {
                    finish();
                    return;
                }
                // Refetches the App's data in the activity; any exception from the filter closes
                // the activity before a layout is set.
                app.setFullLoad(true);
                CompositeAppFilter sourceProvider = new CompositeAppFilter(new AppInfoLoader(this), new AppIconCache(this));
                try {
                    app = sourceProvider.transform(app);
                } catch (Exception e) {
                    finish();
                    return;
                }
                // The layout is set only after a successful transform, so bindApp always finds its
                // views.
                setContentView(layoutId);
                bindApp(app);
            }
        }

        @Override
        protected void onResume() {
            super.onResume();
            // Applied on every resume, so returning to the activity also uses these animations.
            overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out);
        }

        private void bindApp(App app) {
            TextView title = (TextView) findViewById(R.id.cp_interstitial_title);
            ImageView image = (ImageView) findViewById(R.id.cp_interstitial_image);
            RatingBar rating = (RatingBar) findViewById(R.id.cp_interstitial_rating);
            TextView description = (TextView) findViewById(R.id.cp_interstitial_description);
            Button redirectButton = (Button) findViewById(R.id.redirect);
            ViewPager pager = (ViewPager) findViewById(R.id.pager);

            title.setText(app.getTitle());
            description.setText(app.getDescription());
            image.setImageBitmap(app.getIcon());
            rating.setRating(app.getRating());
            redirectButton.setOnClickListener(this);
            image.setOnClickListener(this);

            pager.setAdapter(new PreviewPagerAdapter(this, app.getPreviews()));
            // With clipToPadding off and the side padding, the current preview sits centered and
            // its neighbours show at the edges.
            pager.setClipToPadding(false);
            pager.setPageMargin(pageMargin);
            pager.setPadding(sidePadding, 0, sidePadding, 0);
        }

        @Override
        public void finish() {
            // Asks for no transition on close, in place of the animations set in onResume.
            overridePendingTransition(0, 0);
            super.finish();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            try {
                // Runs on every destroy, including the early finish paths in onCreate, so
                // onAdClosed can arrive for an ad that never displayed. Any exception, such as one
                // from a null static listener, is caught and printed.
                instanceListener.onAdClosed(instance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick(View v) {
            // The button and the icon share this handler; both open the store page for the bound
            // app's package.
            RateHelper.openStoreListing(this, this.app.getPackageName());
        }

        // Decodes an obfuscated string constant
        private static String decodeInActivity(int index, short shift, int count) {
            int pos = 0;
            int size = index * 2 + 3;
            // Starts the running value at 97 and adds, for each next byte, 7 minus the next table
            // entry. It returns once the last slot is filled.
            int cursor = 4 - shift * 2;
            int value = 97 - count * 2;
            byte[] data = InterstitialActivity.activityData;
            byte[] out = new byte[size];
            int last = size - 1;
            if (data == null) {
                int previous = cursor;
                cursor++;
                value = previous + -last + 7;
            }
            while (true) {
                out[pos] = (byte) value;
                if (pos == last) {
                    return new String(out, 0);
                }
                pos++;
                byte step = data[cursor];
                cursor++;
                value = value + -step + 7;
            }
        }
    }

}
