package com.common.base.view.widget.alert;

/**
 * A popup dialog that can be shown and hidden again.
 */
public interface AlertPopup {

    boolean isShowing();

    void setType(int type);

    void hide();

    void show();
}
