/*
 * Glide bitmap transformation that rounds a picture's corners by a fixed pixel radius using
 * TransformationUtils.roundedCorners. equals, hashCode and the disk cache key depend only on the
 * class and the radius, so instances with the same radius share cached results and different radii
 * never do.
 */
package com.common.base.view.widget.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners: by radius pixels, or 8dp.
 */
public class CornersTransform extends BitmapTransformation {
    private static final byte[] ID = "com.common.base.view.widget.transformation.CornersTransform".getBytes();
    private final int radius;

    public CornersTransform(Context context) {
        // 8dp in pixels, truncated: at density 3.0 the radius is 24px, at 1.5 it is 12px.
        this(context, (int) (8 * context.getResources().getDisplayMetrics().density));
    }

    public CornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornersTransform && ((CornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return CornersTransform.class.getName().hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius is added as four big-endian bytes after the class ID, so a radius of 24 adds
        // 00 00 00 18.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
