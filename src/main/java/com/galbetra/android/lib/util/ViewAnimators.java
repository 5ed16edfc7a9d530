package com.galbetra.android.lib.util;

/** Other name of {@link AnimatorUtils}. */
public class ViewAnimators extends AnimatorUtils {
}
