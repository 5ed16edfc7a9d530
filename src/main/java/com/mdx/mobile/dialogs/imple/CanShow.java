package com.mdx.mobile.dialogs.imple;

/** A pop-up that can be shown and hidden, in one of several kinds. */
public interface CanShow {
    void setType(int type);

    void show();

    void hide();

    boolean isShow();
}
