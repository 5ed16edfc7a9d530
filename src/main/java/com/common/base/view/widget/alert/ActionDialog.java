package com.common.base.view.widget.alert;

/**
 * A list dialog whose picked item is handed on as an action (AlertDialogUtil.showListDialog).
 */
public class ActionDialog extends AlertDialogUtil {

    /**
     * Told the text of the item the user picked and sent.
     */
    public interface OnActionListener {
        void onSendTextFromWeb(String text);
    }
}
