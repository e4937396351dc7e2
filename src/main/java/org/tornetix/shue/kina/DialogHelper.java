/*
 * Runs a two-step exit flow: show opens an exit confirmation, and declining it leads to a rating
 * prompt. Both dialogs are built with DialogBuilder from resource ids with the custom-image button
 * type. Their buttons either finish the activity or send the user on to rating.
 */
package org.tornetix.shue.kina;

import android.app.Activity;

public class DialogHelper {

    private static boolean dialogShown = false;

    public static void show(final Activity activity) {
        showExitDialog(activity);
    }

    private static void showExitDialog(final Activity activity) {

        // Static, so once any exit dialog is shown the flag stays true for every later call in the
        // process.
        dialogShown = true;

        // icon, title and button texts are resource ids
        new DialogBuilder(activity)
                .setType(PromptDialog.ButtonType.CUSTOM_IMAGE_TYPE)
                .setIcon(R.drawable.dialog_icon)
                .setTitle(R.string.exit_title)
                .setPositiveText(R.string.exit_yes)
                .setNegativeText(R.string.exit_no)
                .setCancelable(true)
                .setPositiveCallback(new PromptDialog.PositiveCallback() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        // Confirming exit dismisses the dialog before finishing the activity.
                        dialog.dismiss();
                        activity.finish();
                    }
                }).setNegativeCallback(new PromptDialog.NegativeCallback() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        // Declining exit does not finish; it replaces this dialog with the rating
                        // prompt.
                        dialog.dismiss();
                        showRateDialog(activity);
                    }
                }).show();
    }

    private static void showRateDialog(final Activity activity) {

        new DialogBuilder(activity)
                .setType(PromptDialog.ButtonType.CUSTOM_IMAGE_TYPE)
                .setIcon(R.drawable.dialog_icon)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveText(R.string.rate_later)
                .setNegativeText(R.string.rate_now)
                .setCancelable(true)
                .setPositiveCallback(new PromptDialog.PositiveCallback() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        // The positive slot carries the rate-later text and finishes the activity
                        // without recording anything.
                        dialog.dismiss();
                        activity.finish();
                    }
                }).setNegativeCallback(new PromptDialog.NegativeCallback() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        // The negative slot is the rate-now choice: it records the rating in
                        // RatePrefs before opening the rating page, and leaves the activity
                        // running.
                        RatePrefs.markRated(activity);
                        RateHelper.openRating(activity);
                        dialog.dismiss();
                    }
                }).show();
    }

}
