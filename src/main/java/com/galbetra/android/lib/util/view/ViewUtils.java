package com.galbetra.android.lib.util.view;

import android.view.View;

/**
 * Visibility of views.
 */
public class ViewUtils {

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Hides the progress and shows the reload button in its place. */
    public static void showReloadButton(View progress, View reload) {
        setVisibility(progress, View.GONE);
        setVisibility(reload, View.VISIBLE);
    }
}
