package com.common.base.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Another name for ImageLoader, under the method names its callers use.
 */
public class ImageLoaderUtil extends ImageLoader {

    public static void displayImage(Context context, String url, ImageView imageView) {
        loadImageSafely(context, url, imageView);
    }
}
