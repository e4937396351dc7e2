/*
 * Shows SweetAlert dialogs that lead up to showing a ConfiguredBase ad. On first run a welcome
 * dialog appears; on later runs a confirm dialog appears if the ad is ready, or an error dialog if
 * it is not. Each button closes its dialog before reporting through DialogCallback. The confirm
 * dialog's watch button hands control to the ad instead of calling onConfirm. A flag in default
 * shared preferences records that the welcome was shown.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class AlertDialogs {

    /**
     * Only the image varies; the title and button texts are fixed string resources.
     */
    public static void showCustomAlert(final Context context, int imgRes, final DialogCallback callback) {
        new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setCustomImage(imgRes)
                .setTitleText(context.getString(R.string.unlocked_title))
                .setConfirmText(context.getString(R.string.unlocked_ok))
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        // Closes the dialog before notifying, so the callback runs with this
                        // dialog already dismissed.
                        sDialog.cancel();
                        callback.onConfirm();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        callback.onCancel();
                    }
                })
                .show();
    }

    /**
     * Receives the user's choice from the dialogs; which buttons lead to which method differs per
     * dialog.
     */
    public interface DialogCallback {
        void onCancel();
        void onConfirm();
    }

    public static void showWelcomeDialog(final Context context, final DialogCallback callback) {
        new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(context.getString(R.string.welcome_title))
                .setContentText(context.getString(R.string.welcome_text))
                .setConfirmText(context.getString(R.string.welcome_ok))
                .setCustomImage(R.drawable.dialog_icon)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        callback.onConfirm();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        callback.onCancel();
                    }
                })
                .show();
    }

    /**
     * contains tests for the key only, so any stored value marks the intro as done. The flag is
     * written before the dialog shows, so the welcome appears at most once even if the user leaves
     * it open. Example: first call shows the welcome and ignores ad; every later call goes to
     * showOptionalDialog.
     */
    public static void showIntroIfFirstRun(final Context context, final DialogCallback callback, AdComponents.ConfiguredBase ad) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        if(!preferences.contains("introduced")) {
            preferences.edit().putBoolean("introduced", true).apply();
            showWelcomeDialog(context, callback);
        } else {
            showOptionalDialog(context, callback, ad);
        }
    }

    public static void showOptionalDialog(final Context context, final DialogCallback callback, final AdComponents.ConfiguredBase ad) {
        // A null ad and an ad that is not ready both lead to the error dialog.
        if(ad != null && ad.isReady()) {
            showConfirmDialog(context, callback, ad);
        } else {
            showErrorDialog(context, callback);
        }
    }

    /**
     * Watching does not call onConfirm; the outcome is left to the ad. Cancel calls onCancel.
     */
    public static void showConfirmDialog(final Context context, final DialogCallback callback, final AdComponents.ConfiguredBase ad) {
        new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(context.getString(R.string.video_title))
                .setContentText(context.getString(R.string.video_text))
                .setConfirmText(context.getString(R.string.video_watch))
                .setCustomImage(R.drawable.dialog_icon)
                .setCancelText(context.getString(R.string.video_cancel))
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        callback.onCancel();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        // The cast requires context to be an Activity; any other Context throws
                        // ClassCastException here.
                        if(ad != null) ad.show((Activity) context);
                    }
                })
                .show();
    }

    /**
     * Both listeners report onCancel, so this dialog never produces onConfirm.
     */
    public static void showErrorDialog(final Context context, final DialogCallback callback) {
        SweetAlertDialog alert = new SweetAlertDialog(context, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText(context.getString(R.string.video_title))
                .setContentText(context.getString(R.string.video_error))
                .setConfirmText(context.getString(R.string.video_error_ok))
                .setCustomImage(R.drawable.dialog_icon)
                .showCancelButton(false)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        callback.onCancel();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                        callback.onCancel();
                    }
                });

        alert.show();

    }
}
