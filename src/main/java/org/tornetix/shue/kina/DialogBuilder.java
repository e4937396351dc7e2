/*
 * Collects resource ids, a button type, whether the dialog can be cancelled and two callbacks
 * through chained setters; show then builds, sets up and displays a new PromptDialog from them in
 * one step. Each call to show makes a new dialog from the current values.
 */
package org.tornetix.shue.kina;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Builds a {@link PromptDialog} from resource ids.
 */
public class DialogBuilder {

    private final Context context;
    private PromptDialog.ButtonType type;
    /**
     * title, positiveText and negativeText must be real string ids, because show passes them to
     * getString, which throws for 0; only message may stay 0.
     */
    private int icon;
    private int title;
    private int message;
    private int positiveText;
    private int negativeText;
    private boolean cancelable;
    private PromptDialog.PositiveCallback positiveCallback;
    private PromptDialog.NegativeCallback negativeCallback;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setType(PromptDialog.ButtonType type) {
        this.type = type;
        return this;
    }

    public DialogBuilder setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public DialogBuilder setTitle(int title) {
        this.title = title;
        return this;
    }

    public DialogBuilder setMessage(int message) {
        this.message = message;
        return this;
    }

    public DialogBuilder setPositiveText(int positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    public DialogBuilder setNegativeText(int negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setPositiveCallback(PromptDialog.PositiveCallback positiveCallback) {
        this.positiveCallback = positiveCallback;
        return this;
    }

    public DialogBuilder setNegativeCallback(PromptDialog.NegativeCallback negativeCallback) {
        this.negativeCallback = negativeCallback;
        return this;
    }

    public PromptDialog show() {
        final PromptDialog dialog = new PromptDialog(context, type);
        dialog.setCustomImage(icon);
        dialog.setTitleText(context.getString(title));
        // A message left at 0 leaves the dialog's content text untouched.
        if (message != 0) {
            dialog.setContentText(context.getString(message));
        }
        dialog.setConfirmText(context.getString(positiveText));
        dialog.setCancelText(context.getString(negativeText));
        // The cancel button is always shown, so the negative text and callback must both be set.
        dialog.showCancelButton(true);
        dialog.setCancelable(cancelable);
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // Both listeners hand the PromptDialog, not the SweetAlertDialog argument, to the
                // callback, and a callback left unset throws on click.
                positiveCallback.onClick(dialog);
            }
        });
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sDialog) {
                negativeCallback.onClick(dialog);
            }
        });
        // The dialog is returned after it is shown, so the caller can still dismiss it.
        dialog.show();
        return dialog;
    }
}
