/*
 * Robolectric tests that drive the sound grid activity through its tiles, dialogs, menu and back
 * key, and check which sounds play, which tiles are locked and which intents start. Each test
 * launches the activity with PromoServer.launch(false). Before that, setUp installs a media info
 * provider and a create listener on ShadowMediaPlayer, so every MediaPlayer made during the test
 * lands in players in creation order, and tests index into that list. Static helpers find a tile
 * by its child index, read its title and lock view, and click the latest dialog's confirm or
 * cancel button before idling the main looper.
 */
package org.tornetix.shue.kina;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.SkippableVideoCallbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoundGridTest {

    /**
     * Players in the order they were created during this test; index 0 is the first sound the test
     * starts.
     */
    private List<MediaPlayer> players;

    @Before
    public void setUp() {
        players = recordPlayers();
    }

    /** Lets the media player play the sounds, and keeps every player that is created. */
    static List<MediaPlayer> recordPlayers() {
        final List<MediaPlayer> players = new ArrayList<MediaPlayer>();
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                // A 100 ms duration and zero preparation delay for every data source, so players
                // can be prepared and started without real media.
                return new ShadowMediaPlayer.MediaInfo(100, 0);
            }
        });
        ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
            @Override
            public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
                // The listener holds this list, so it keeps growing for players created later in
                // the test.
                players.add(player);
            }
        });
        return players;
    }

    static View tile(SoundGridActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.row_container)).getChildAt(position);
    }

    static String title(View tile) {
        return ((TextView) tile.findViewById(R.id.title)).getText().toString();
    }

    static boolean locked(View tile) {
        return tile.findViewById(R.id.lockedView).getVisibility() == View.VISIBLE;
    }

    static SweetAlertDialog dialog() {
        // Throws ClassCastException if the latest dialog is not a SweetAlertDialog.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, boolean confirm) {
        dialog.findViewById(confirm ? cn.pedant.SweetAlert.R.id.confirm_button : cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        // Idling runs whatever the click posted to the main looper, so the caller's next dialog()
        // call sees the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void pressBack(SoundGridActivity activity) {
        // Both halves of a key press are sent, so the activity gets the down event and the up
        // event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void launchShowsATileForEverySound() {
        SoundGridActivity activity = PromoServer.launch(false).get();
        assertFalse(activity.isFinishing());
        assertEquals(16, ((RecyclerView) activity.findViewById(R.id.row_container)).getChildCount());
        assertEquals("Air horn", title(tile(activity, 0)));
        assertEquals("Drum roll", title(tile(activity, 5)));
        List<SoundItem> items = ButtonResources.buildItems(activity);
        // The sixteenth item is expected to pair sound16 with the first button and pressed icons.
        assertEquals(R.raw.sound16, items.get(15).getSoundId());
        assertEquals(R.drawable.button1, items.get(15).getIcon());
        assertEquals(R.drawable.clicked1, items.get(15).getPressedIcon());
    }

    @Test
    public void tapPlaysTheSoundAndEveryFifthTapAsksForAnOverlay() {
        SoundGridActivity activity = PromoServer.launch(false).get();
        final int[] overlays = {0};
        final ActivityCallbacks delegate = activity.delegate;
        // A dynamic proxy counts showOverlay calls instead of passing them on, and forwards every
        // other method to the original delegate, so overlays are counted without being shown.
        activity.delegate = (ActivityCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{ActivityCallbacks.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("showOverlay")) {
                            overlays[0]++;
                            return null;
                        }
                        return method.invoke(delegate, args);
                    }
                });
        tile(activity, 2).performClick();
        // Tile 2 plays sound3, so sound numbers start at 1 while positions start at 0.
        assertEquals(R.raw.sound3, shadowOf(players.get(0)).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        tile(activity, 0).performClick();
        // The second tap is expected to release the first player (END) and create a new one at
        // index 1.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(R.raw.sound1, shadowOf(players.get(1)).getSourceResId());
        // These 18 taps bring the total to 20 since the proxy went in, and they are expected to
        // reach showOverlay three times.
        for (int i = 0; i < 18; i++) {
            tile(activity, 1).performClick();
        }
        assertEquals(3, overlays[0]);
    }

    @Test
    public void rewardedVideoUnlocksTheNextSound() throws Exception {
        SoundGridActivity activity = PromoServer.launch(false).get();
        // Tiles 0 to 7 start unlocked; unlockCount below expects 8 unlocked at first.
        assertFalse(locked(tile(activity, 7)));
        assertTrue(locked(tile(activity, 8)));
        tile(activity, 8).performClick();
        assertEquals(activity.getString(R.string.welcome_title), dialog().getTitleText());
        click(dialog(), true);
        tile(activity, 9).performClick();
        assertEquals(activity.getString(R.string.video_text), dialog().getContentText());
        click(dialog(), true);
        assertFalse(locked(tile(activity, 8)));
        assertTrue(locked(tile(activity, 9)));
        // Advancing the looper 500 ms runs tasks posted with delays up to then; the unlocked
        // dialog is expected only after that.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(activity.getString(R.string.unlocked_title), dialog().getTitleText());
        // A new activity is expected to still see tile 8 unlocked, so the count outlives the
        // activity.
        activity = PromoServer.launch(false).get();
        assertFalse(locked(tile(activity, 8)));
        Field registered = Appodeal.class.getDeclaredField("skippableVideoCallbacks");
        registered.setAccessible(true);
        SkippableVideoCallbacks skippable = (SkippableVideoCallbacks) registered.get(null);
        skippable.onSkippableVideoShown();
        skippable.onSkippableVideoFinished();
        skippable.onSkippableVideoClosed(true);
        assertFalse(locked(tile(activity, 9)));
    }

    static void goOffline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, 0, 0, false, android.net.NetworkInfo.State.DISCONNECTED));
    }

    @Test
    public void withoutAVideoTheErrorDialogShows() {
        goOffline();
        SoundGridActivity activity = PromoServer.launch(false).get();
        // The first tap brings the welcome dialog; the second asks for a video, which is expected
        // to show the error text because nothing loaded.
        tile(activity, 8).performClick();
        click(dialog(), true);
        tile(activity, 8).performClick();
        assertEquals(activity.getString(R.string.video_error), dialog().getContentText());
    }

    @Test
    public void unlockCount() {
        SoundGridActivity activity = PromoServer.launch(false).get();
        // Starts at 8; unlockNext adds one and raises the new unlock flag. At 16, stored under the
        // key unlocked, nothing stays locked, and unlockNext is expected to change neither the
        // count nor the flag.
        assertEquals(8, UnlockStore.getUnlockedCount(activity));
        UnlockStore.unlockNext(activity);
        assertEquals(9, UnlockStore.getUnlockedCount(activity));
        assertTrue(UnlockStore.hasNewUnlock(activity));
        PrefsUtil.putInt(activity, "unlocked", 16);
        assertFalse(UnlockStore.hasLockedItems(activity));
        UnlockStore.unlockNext(activity);
        assertEquals(16, UnlockStore.getUnlockedCount(activity));
        assertFalse(UnlockStore.hasNewUnlock(activity));
    }

    @Test
    public void tileWidthComesFromTheScreenAndColumnsAtMostTheTileSize() {
        SoundGridActivity activity = PromoServer.launch(false).get();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // Integer division by 3, so a 1080-pixel screen gives 360; after apply(), getImageWidth is
        // expected to return the set tile size.
        assertEquals(width / 3, GridHelper.getImageWidth(activity));
        new GridHelper<SoundItem>(activity).setTileSize(20).apply();
        assertEquals(20, GridHelper.getImageWidth(activity));
    }

    @Test
    public void menuSharesTheStoreLinkAndOpensTheLegalText() {
        SoundGridActivity activity = PromoServer.launch(false).get();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share item is expected to start a chooser wrapping an intent whose text ends with
        // the store details path for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=org.tornetix.shue.kina"));
        shadowOf(activity).clickMenuItem(R.id.action_legal);
        Intent legal = shadowOf(activity).getNextStartedActivity();
        assertEquals(LegalActivity.class.getName(), legal.getComponent().getClassName());
        // Opening the legal screen is expected to finish the grid activity.
        assertTrue(activity.isFinishing());
        LegalActivity screen = org.robolectric.Robolectric.buildActivity(LegalActivity.class, legal).setup().get();
        // The legal activity is built from the captured intent, and the first view in its content
        // frame is read as the legal text.
        View text = ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.legal_text), ((TextView) text).getText().toString());
    }

    @Test
    public void backAsksToExitOrRate() {
        SoundGridActivity activity = PromoServer.launch(false).get();
        pressBack(activity);
        assertEquals(activity.getString(R.string.exit_title), dialog().getTitleText());
        click(dialog(), true);
        assertTrue(activity.isFinishing());

        // Cancelling the exit dialog is expected to bring a rate dialog; confirming it finishes
        // the activity without marking the app rated.
        activity = PromoServer.launch(false).get();
        pressBack(activity);
        click(dialog(), false);
        assertEquals(activity.getString(R.string.rate_title), dialog().getTitleText());
        click(dialog(), true);
        assertTrue(activity.isFinishing());
        assertFalse(RatePrefs.isRated(activity));

        // Cancelling both dialogs marks the app rated and starts a VIEW intent, leaving the
        // activity running.
        activity = PromoServer.launch(false).get();
        pressBack(activity);
        click(dialog(), false);
        click(dialog(), false);
        assertTrue(RatePrefs.isRated(activity));
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());

        // Once the app is rated, back is expected to finish the activity on the first press.
        activity = PromoServer.launch(false).get();
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }
}
