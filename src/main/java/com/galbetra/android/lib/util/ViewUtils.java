/*
 * Sets a view to GONE, so it also gives up its layout space; a null view is ignored.
 */
package com.galbetra.android.lib.util;

import android.view.View;

/**
 * Shows and hides views.
 */
public class ViewUtils {

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
