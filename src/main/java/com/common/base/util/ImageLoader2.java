package com.common.base.util;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * Another name for ImageLoader, under the method names its callers use.
 */
public class ImageLoader2 extends ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        loadImageSafely(context, url, imageView);
    }

    public static void display(Context context, String url, ImageView imageView) {
        loadImageSafely(context, url, imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        loadImageSafely(context, url, imageView);
    }

    /**
     * With a drawable's id, that drawable is the placeholder; a small number is a corner radius
     * in dp.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int placeholderOrRadius) {
        if (placeholderOrRadius > 0xFFFF) {
            loadImageWithPlaceholder(context, url, imageView, placeholderOrRadius);
        } else {
            int radiusPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, placeholderOrRadius,
                    context.getResources().getDisplayMetrics());
            loadCornersImageWithRadius(context, url, imageView, radiusPx);
        }
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        loadImageFromResId(context, resId, imageView);
    }

    public static void loadWithPlaceholder(Context context, String url, ImageView imageView, int placeholderResId) {
        loadImageWithPlaceholder(context, url, imageView, placeholderResId);
    }

    public static void loadImageUri(Context context, Uri uri, ImageView imageView) {
        loadImageFromUri(context, uri, imageView);
    }

    public static void loadResource(Context context, int resId, ImageView imageView) {
        loadImageFromResId(context, resId, imageView);
    }
}
