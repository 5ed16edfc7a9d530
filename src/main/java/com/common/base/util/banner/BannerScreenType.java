package com.common.base.util.banner;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Supported screen size types for banner image selection.
 * Used to determine which image dimensions to display.
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BannerScreenType {
    /**
     * Standard small screen layout
     */
    String TYPE_SMALL_SCREEN = "SMALL_SCREEN";

    /**
     * Alternative small screen layout (v1)
     */
    String TYPE_SMALL_SCREEN_V1 = "SMALL_SCREEN_V1";
}
