package com.common.base.view.widget.alert;

/**
 * Another name for AlertDialogUtil.
 */
public class AlertDialogHelper extends AlertDialogUtil {

    /**
     * Told which action of a list of actions the user picked.
     */
    public interface OnActionListener {
        void onActionSelected(String action);
    }
}
