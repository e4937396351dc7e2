/*
 * Checks the feedback list built from the app's sound items. Item 1's name is set to null, and row
 * 15 is the selected row. Unselected rows show a name or number, the sound's icon and an Options
 * menu; the menu opens a dialog whose buttons share, open the maker's store page or send an email.
 * The selected row shows a play icon and a Play label, and its menu goes straight to the click
 * listener.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private Activity activity;
    private RecyclerView rows;
    /**
     * Collects the positions the adapter reports as clicked; only the selected row's menu adds to
     * it.
     */
    private final List<Integer> clicked = new ArrayList<Integer>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<SoundItem> items = ButtonResources.buildItems(activity);
        // A null name makes the row show its position plus one, so row 1 reads "2".
        items.get(1).setName(null);
        rows = new RecyclerView(activity);
        rows.setAdapter(new FeedbackAdapter(activity, items, new ItemClickListener<SoundItem>() {
            @Override
            public void onItemClick(int position, SoundItem item, boolean isLocked) {
                clicked.add(position);
            }
        }, true, 15));
        rows.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(rows);
    }

    private View row(int position, int id) {
        return rows.getChildAt(position).findViewById(id);
    }

    private Dialog options(int position) {
        // Taps a row's menu and returns the dialog it opened, if any.
        row(position, R.id.feedback_menu).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private int iconRes(int position) {
        ImageView icon = (ImageView) row(position, R.id.feedback_icon);
        // getCurrent resolves a state-based drawable to the one showing, whose source resource is
        // then compared.
        return shadowOf(icon.getDrawable().getCurrent()).getCreatedFromResId();
    }

    @Test
    public void rowsShowNameOrNumberAndIconAndTheSelectedOnePlay() {
        assertEquals("Air horn", ((TextView) row(0, R.id.feedback_label)).getText().toString());
        assertEquals("2", ((TextView) row(1, R.id.feedback_label)).getText().toString());
        assertEquals(R.drawable.button1, iconRes(0));
        assertEquals(R.drawable.ic_play, iconRes(15));
        assertEquals("Options", ((TextView) row(0, R.id.feedback_menu_label)).getText().toString());
        assertEquals("Play", ((TextView) row(15, R.id.feedback_menu_label)).getText().toString());
    }

    @Test
    public void menuOfAnUnselectedRowOpensTheOptions() {
        Dialog dialog = options(0);
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.option_send_feedback).isShown());
        assertTrue(clicked.isEmpty());
    }

    @Test
    public void shareStartsAChooser() {
        options(0).findViewById(R.id.option_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getPackageName()));
    }

    @Test
    public void followOpensTheMakersPage() {
        Dialog dialog = options(0);
        dialog.findViewById(R.id.option_follow_us).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Tornetix", page.getDataString());
        // Choosing follow also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateReportAndFeedbackEmailTheirActionAndTheSound() {
        int[] buttons = {R.id.option_rate_app, R.id.option_report_abuse, R.id.option_send_feedback};
        String[] subjects = {"Rate this sound", "Report abuse", "Send feedback"};
        String[] toasts = {"Thank you for rating!", "Thank you, we will look into it.", "Thank you for your feedback!"};
        for (int i = 0; i < buttons.length; i++) {
            // Each pass opens a new dialog on row 2, whose sound is named "sound3" in the subject.
            // Each action also shows its own thank-you toast.
            options(2).findViewById(buttons[i]).performClick();
            Intent mail = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:feedback@tornetix.org", mail.getDataString());
            assertEquals(subjects[i] + ": sound3", mail.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void menuOfTheSelectedRowReachesTheClickListener() {
        row(15, R.id.feedback_menu).performClick();
        assertEquals(1, clicked.size());
        assertEquals(Integer.valueOf(15), clicked.get(0));
        // No dialog was opened at all, not just none left showing.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
