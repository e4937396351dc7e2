package org.tornetix.shue.kina;

import android.content.Context;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * A dialog of {@link DialogBuilder}, drawn with SweetAlertDialog.
 */
public class Dialog2 extends SweetAlertDialog {

    public enum ButtonType {
        CUSTOM_IMAGE_TYPE(SweetAlertDialog.CUSTOM_IMAGE_TYPE);

        final int alertType;

        ButtonType(int alertType) {
            this.alertType = alertType;
        }
    }

    public interface PositiveCallback {
        void onClick(Dialog2 dialog);
    }

    public interface NegativeCallback {
        void onClick(Dialog2 dialog);
    }

    public Dialog2(Context context, ButtonType type) {
        super(context, type.alertType);
    }
}
