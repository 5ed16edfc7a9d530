package com.mdx.mobile.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.mdx.mobile.Frame;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** An image view that setUrlObj fills from a URL (moved to the server setting's host), scaled to a size when one is given. */
public class UILImageView extends ImageView {

    public UILImageView(Context context) {
        super(context);
    }

    public UILImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrlObj(String url) {
        MImageView.loader(getContext()).displayImage(Frame.url(url), this);
    }

    public void setUrlObj(String url, ImageSize size) {
        MImageView.loader(getContext()).loadImage(Frame.url(url), size, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
                setImageBitmap(bitmap);
            }
        });
    }
}
