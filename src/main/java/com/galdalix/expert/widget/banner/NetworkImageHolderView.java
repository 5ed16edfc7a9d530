/*
 * Supplies banner pages that show a Banner's picture. createView builds one image view and keeps
 * it, and UpdateUI points that same view at data.imageUrl, so each instance serves one page and
 * createView must run before UpdateUI.
 */
package com.galdalix.expert.widget.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galdalix.expert.aa.model.Banner;
import com.mdx.mobile.widget.MImageView;

/** A banner page that shows the banner's image from its URL. */
public class NetworkImageHolderView implements Holder<Banner> {
    private MImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new MImageView(context);
        // FIT_XY stretches the picture to fill the page in both directions, ignoring its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Banner data) {
        imageView.setObj(data.imageUrl);
    }
}
