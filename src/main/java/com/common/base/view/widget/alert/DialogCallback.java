package com.common.base.view.widget.alert;

/**
 * Another name for AlertCallback.
 */
public abstract class DialogCallback extends AlertCallback {
}
