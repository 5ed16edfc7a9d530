package com.common.base.view.widget.alert;

/**
 * Another name for AlertDialogUtil.
 */
public class AlertDialogHelper extends AlertDialogUtil {

    /**
     * Told which action of a list of actions the user picked, or the text of a scanned QR code;
     * getPreviewMode tells the dialog how the picture is shown.
     */
    public interface OnActionListener {
        void onActionSelected(String action);

        void onQrTextScanned(String qrText);

        int getPreviewMode();
    }
}
