package com.common.base.view.widget.alert;

/**
 * Another name for AlertDialogUtil.
 */
public class AlertDialogUtils extends AlertDialogUtil {
}
