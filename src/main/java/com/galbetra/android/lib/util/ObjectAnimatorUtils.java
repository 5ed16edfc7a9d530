package com.galbetra.android.lib.util;

/** Other name of {@link AnimatorUtils}. */
public class ObjectAnimatorUtils extends AnimatorUtils {
}
