package org.tornetix.shue.kina;

import android.app.Activity;

public class DialogHelper {

    private static boolean dialogShown = false;

    public static void show(final Activity activity) {
        showExitDialog(activity);
    }

    private static void showExitDialog(final Activity activity) {

        dialogShown = true;

        // icon, title and button texts are resource ids
        new DialogBuilder(activity)
                .setType(PromptDialog.ButtonType.CUSTOM_IMAGE_TYPE)
                .setIcon(2130837634)
                .setTitle(2131099759)
                .setPositiveText(2131099756)
                .setNegativeText(2131099757)
                .setCancelable(true)
                .setPositiveCallback(new PromptDialog.PositiveCallback() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        dialog.dismiss();
                        activity.finish();
                    }
                }).setNegativeCallback(new PromptDialog.NegativeCallback() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        dialog.dismiss();
                        showRateDialog(activity);
                    }
                }).show();
    }

    private static void showRateDialog(final Activity activity) {

        new DialogBuilder(activity)
                .setType(PromptDialog.ButtonType.CUSTOM_IMAGE_TYPE)
                .setIcon(2130837634)
                .setTitle(2131099703)
                .setMessage(2131099767)
                .setPositiveText(2131099768)
                .setNegativeText(2131099769)
                .setCancelable(true)
                .setPositiveCallback(new PromptDialog.PositiveCallback() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        dialog.dismiss();
                        activity.finish();
                    }
                }).setNegativeCallback(new PromptDialog.NegativeCallback() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        RatePrefs.markRated(activity);
                        RateHelper.openRating(activity);
                        dialog.dismiss();
                    }
                }).show();
    }

}
