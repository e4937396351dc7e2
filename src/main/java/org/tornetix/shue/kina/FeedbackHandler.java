package org.tornetix.shue.kina;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The feedback rows' actions: feedback on a sound goes out as an email, and "follow" opens the maker's page.
 */
public class FeedbackHandler {

    private final Context context;

    public FeedbackHandler(Context context) {
        this.context = context;
    }

    public void follow(int id) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.follow_url)));
        // NEW_TASK lets a context that is not an activity start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends an email naming the action (1 rate, 2 feedback, 4 report abuse) and the sound.
     *
     * @param id the sound's resource id
     */
    public void performAction(int action, int id) {
        // Any action other than 1 or 4 is labelled feedback, e.g. 2 or 3.
        int label = action == 1 ? R.string.option_rate_app
                : action == 4 ? R.string.option_report_abuse : R.string.option_send_feedback;
        // ACTION_SENDTO with a mailto uri offers only email apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(R.string.feedback_email)));
        // getResourceEntryName throws when id is not a resource.
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(label) + ": " + context.getResources().getResourceEntryName(id));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
