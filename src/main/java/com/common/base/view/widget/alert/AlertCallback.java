package com.common.base.view.widget.alert;

/**
 * What a dialog button does; the dialog passes whatever the button yields (input text, the
 * chosen item), or nothing.
 */
public abstract class AlertCallback {

    protected abstract void callback(Object... args);

    public void call(Object... args) {
        callback(args);
    }
}
