/*
 * A SweetAlertDialog whose alert style comes from a ButtonType constant. It also declares two
 * callback interfaces, each taking the dialog.
 */
package org.tornetix.shue.kina;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * A dialog of {@link DialogBuilder}, drawn with SweetAlertDialog.
 */
public class PromptDialog extends SweetAlertDialog {

    public enum ButtonType {
        CUSTOM_IMAGE_TYPE(SweetAlertDialog.CUSTOM_IMAGE_TYPE);

        final int alertType;

        ButtonType(int alertType) {
            this.alertType = alertType;
        }
    }

    public interface PositiveCallback {
        void onClick(PromptDialog dialog);
    }

    public interface NegativeCallback {
        void onClick(PromptDialog dialog);
    }

    public PromptDialog(Context context, ButtonType type) {
        // The enum's stored SweetAlertDialog constant picks the alert type; CUSTOM_IMAGE_TYPE is
        // the only value defined.
        super(context, type.alertType);
    }
}
