/*
 * Loads an image URL into an ImageView with a placeholder, passing the arguments to ImageLoader in
 * its order.
 */
package com.common.base.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Another name for ImageLoader.
 */
public class ImageUtil extends ImageLoader {

    public static void loadImage(Context context, String url, int placeholderResId, ImageView imageView) {
        loadImageWithPlaceholder(context, url, imageView, placeholderResId);
    }
}
