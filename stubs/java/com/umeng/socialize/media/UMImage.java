// Stand-in for Umeng share (com.umeng.umsdk:share-core, not served): a picture to share, from a bitmap, a drawable or a URL.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class UMImage {
    public enum CompressStyle {
        SCALE, QUALITY
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;
    private final Context context;
    private Bitmap bitmap;
    private int resource;
    private String url;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public UMImage(Context context, int resource) {
        this.context = context;
        this.resource = resource;
    }

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The picture, when it is held here (a bitmap or a drawable); null for a URL. */
    public Bitmap asBitmap() {
        if (bitmap == null && resource != 0) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
        }
        return bitmap;
    }

    public String getUrl() {
        return url;
    }
}
