package com.galbetra.android.lib.util;

/** Other name of {@link AnimatorUtils}. */
public class BannerLiveItemHelper extends AnimatorUtils {
}
