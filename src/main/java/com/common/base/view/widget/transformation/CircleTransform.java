/*
 * A Glide bitmap transformation that crops each image to a circle with
 * TransformationUtils.circleCrop at the requested output size. All instances are equal, share one
 * hash and write the same ID into the disk cache key, so Glide treats every CircleTransform as one
 * transformation when caching.
 */
package com.common.base.view.widget.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops a picture to a circle (avatars).
 */
public class CircleTransform extends BitmapTransformation {
    /**
     * The class name as bytes, written into the disk cache key. Changing it makes Glide treat
     * cached results as coming from a different transformation.
     */
    private static final byte[] ID = "com.common.base.view.widget.transformation.CircleTransform".getBytes();

    public CircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleTransform;
    }

    @Override
    public int hashCode() {
        return CircleTransform.class.getName().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }
}
